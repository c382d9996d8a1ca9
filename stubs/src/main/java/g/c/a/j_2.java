// Stand-in for XXPermissions (not served): checks the real permission state and asks the system for
// what is missing, then reports through d_2.
package g.c.a;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks each asked permission against the system, asks for the missing ones through an invisible
 * fragment and reports the outcome through d_2; XXPermissions, in debug builds, throws when an
 * asked permission is not declared in the manifest, while this stub asks without any such check.
 */
public final class j_2 {

    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void f(d_2 callback) {
        if (missing(activity, permissions).isEmpty()) {
            callback.a(permissions, true);
            return;
        }
        Request request = new Request();
        request.permissions = permissions;
        request.callback = callback;
        activity.getFragmentManager().beginTransaction().add(request, "permissions").commitAllowingStateLoss();
    }

    /** Opens the settings page where the user grants the permissions; it returns as request 1025. */
    public static void h(Activity activity, List<String> permissions) {
        activity.startActivityForResult(settingsIntent(activity, permissions.contains(MANAGE)), 1025);
    }

    private static Intent settingsIntent(Context context, boolean manage) {
        return new Intent(manage ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    private static boolean granted(Context context, String permission) {
        if (MANAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        String asked = MANAGE.equals(permission) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission;
        return context.checkSelfPermission(asked) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Invisible fragment that asks the system: the all-files page first, then the runtime dialog. */
    public static final class Request extends Fragment {
        List<String> permissions;
        d_2 callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (callback == null) {
                return;
            }
            List<String> missing = missing(context, permissions);
            if (missing.contains(MANAGE) && Build.VERSION.SDK_INT >= 30) {
                startActivityForResult(settingsIntent(context, true), 1);
            } else {
                askRuntime();
            }
        }

        private void askRuntime() {
            List<String> runtime = missing(getActivity(), permissions);
            runtime.remove(MANAGE);
            if (runtime.isEmpty()) {
                report();
            } else {
                requestPermissions(runtime.toArray(new String[0]), 2);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            askRuntime();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            report();
        }

        private void report() {
            Activity activity = getActivity();
            List<String> denied = missing(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                never |= !MANAGE.equals(permission) && !activity.shouldShowRequestPermissionRationale(permission);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.a(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.b(denied, never);
            }
        }
    }
}
