package com.elneren.font.wthree.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * The callback runs only when the request reports all as granted; any other outcome shows the
     * dialog instead.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new d_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                // When not all are granted, some permissions are lacking, so the user is asked to
                // grant them.
                if (all) {
                    if (callback != null) callback.onGranted();
                } else {
                    showPermissionDialog(activity, permissions);
                }
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                showPermissionDialog(activity, permissions);
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder dlg = new QMUIDialog.MessageDialogBuilder(activity);
        dlg.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        dlg.addAction("否", (dialog, which) -> dialog.dismiss());
        // "Yes" dismisses first, then hands the permission list to j_2.h for the user to grant.
        dlg.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            j_2.h(activity, permissions);
        });
        dlg.show();
    }
}
