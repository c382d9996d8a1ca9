package com.elneren.font.wthree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import server.StandInServer;

/** Starts the stand-in server once, points the app's addresses at it, and waits on the main looper. */
public final class TestSupport {

    public static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
    public static File bucket;
    public static MockWebServer server;

    /** For each test: the stand-in server (started once) and the app's package known for its uid. */
    public static synchronized void setUp() throws Exception {
        // AppOps checks pass the uid together with the package name. Mapping the uid to this
        // package makes that pair match.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName());
        ShadowEnvironment.addExternalDir("storage");
        // This is reset before the early return, so every test starts at the default mode and has
        // to call grantStorage itself.
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        // Everything below runs once per JVM. The bucket, the server and the system properties are
        // shared by all tests.
        if (bucket != null) {
            return;
        }
        bucket = Files.createTempDirectory("example-bucket").toFile();
        // A single font plus a preview copy in the sibling folder. The font tests expect exactly
        // one list row, named after this file.
        Path font = bucket.toPath().resolve("字体/书法体/中楷简.ttf");
        Files.createDirectories(font.getParent());
        Files.copy(Paths.get(FONT), font);
        Files.createDirectories(font.resolveSibling("预览"));
        Files.copy(Paths.get(FONT), font.resolveSibling("预览/中楷简.ttf"));
        // Port 0 picks a free port. The properties are set after start so they carry the real
        // port.
        server = StandInServer.start(0, bucket);
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("oss.endpoint", base);
        System.setProperty("sign.url", base + "/a/re22.php");
        System.setProperty("api.baseUrl", base + "/m/");
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 20 ms, so 20000 / 20 gives about 1000 checks. Idling every round lets
        // background work post its results to the main looper.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The user allows all-files access. */
    public static void grantStorage() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    private static void allFilesAccess(int mode) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    /** All the text a dialog shows. */
    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    public static String texts(View view) {
        // Depth-first, with each child's text after a space. Views that are not TextViews add an
        // empty string, so the result is only useful for contains checks.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Lays the list out and taps the row at the position. */
    public static void clickItem(RecyclerView list, int position) {
        item(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a large screen and returns the row at the position. */
    public static View item(RecyclerView list, int position) {
        // Measure and layout run first, because without a layout pass
        // findViewHolderForAdapterPosition returns null. The 1080x1920 size gives room for the
        // positions the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of a dialog that shows the text (or its nearest clickable parent). */
    public static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        // Walks up to the nearest clickable ancestor. If no view shows exactly the text, find
        // returns null and this throws a NullPointerException.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // The whole text must match exactly; a partial match is not enough.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
