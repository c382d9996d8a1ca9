/*
 * Robolectric tests of FontActivity against the local MockWebServer that TestSupport starts, whose
 * bucket holds one font file, 中楷简, with a preview copy. Each test opens the activity with a "type"
 * extra, runs the main looper until the list or a dialog appears, and checks what lands under the
 * app's font and theme folders. All-files access is left at MODE_DEFAULT by setUp and allowed only
 * where a test calls grantStorage, so the order of grant and tap decides whether the activity
 * downloads or asks for permission.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.view.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The font library lists its category from the bucket, downloads a font and packs the theme. */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private FontActivity open(int type) {
        // setup() drives the activity through create, start and resume, so the list load has
        // already been started when this returns.
        return Robolectric.buildActivity(FontActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * The row is tapped first and the main looper idled, then the row's load view is looked up
     * again and clicked directly.
     */
    private void tapLoad(RecyclerView list) {
        TestSupport.clickItem(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.load).performClick();
    }

    @Test
    public void downloadsTheTappedFontAndPacksTheTheme_andAnInstalledFontGoesStraightToTheDialog() throws Exception {
        FontActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.list1);
        // Type 1 lists exactly the one font in the bucket.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.clickItem(list, 0);
        assertEquals("中楷简", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());

        // Granted before the tap, so the tap downloads instead of opening the permission screen.
        TestSupport.grantStorage();
        tapLoad(list);
        File hwt = new File(App.getInstance().getThemeDir(), "中楷简.hwt");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestSupport.texts(ShadowDialog.getLatestDialog()).contains("安装完成"));
        File font = new File(App.getInstance().getFontDir(), "中楷简.ttf");
        // The downloaded font must have the source font's exact byte length.
        assertTrue(Files.isSameFile(font.toPath(), font.toPath()) && font.length() == new File(TestSupport.FONT).length());
        try (ZipFile zip = new ZipFile(hwt)) {
            // The theme archive must carry the font as fonts/DroidSansChinese.ttf with the
            // downloaded file's size, plus a preview picture, a default picture and a
            // description.xml naming the font and the app.
            assertEquals(font.length(), zip.getEntry("fonts/DroidSansChinese.ttf").getSize());
            assertNotNull(zip.getEntry("preview/preview_fonts_0_50.png"));
            assertNotNull(zip.getEntry("fonts/pic_font_default.jpg"));
            String description = new String(zip.getInputStream(zip.getEntry("description.xml")).readAllBytes(), "UTF-8");
            assertTrue(description.contains("<title>中楷简</title>") && description.contains(activity.getString(R.string.app_name)));
        }

        // Cleared so the wait below only sees a dialog raised by the second tap.
        ShadowDialog.reset();
        long packed = hwt.lastModified();
        tapLoad(list);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog()).contains("安装完成"));
        // An unchanged modification time shows the second tap reused the existing .hwt rather than
        // packing it again.
        assertEquals(packed, hwt.lastModified());
    }

    @Test
    public void aDownloadCutOffMidwayIsReportedAndLeavesNoFont() throws Exception {
        FontActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.list1);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.grantStorage();
        // The server's current dispatcher is read by reflection so each reply can be built by it
        // and then cut off; it is put back in finally so later tests get whole replies again.
        Field field = MockWebServer.class.getDeclaredField("dispatcher");
        field.setAccessible(true);
        Dispatcher standIn = (Dispatcher) field.get(TestSupport.server);
        TestSupport.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // DISCONNECT_DURING_RESPONSE_BODY sends the headers and part of the body, then
                // drops the connection.
                return standIn.dispatch(request).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
            }
        });
        try {
            tapLoad(list);
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestSupport.texts(ShadowDialog.getLatestDialog()).contains("下载失败"));
        } finally {
            TestSupport.server.setDispatcher(standIn);
        }
        // No partial file may remain in the font folder after the failed download.
        assertFalse(new File(App.getInstance().getFontDir(), "中楷简.ttf").exists());
    }

    @Test
    public void anEmptyCategoryShowsTheNetworkTip() throws Exception {
        // Type 7 lists nothing, and the test expects an empty list to show the same tip as a
        // network failure.
        FontActivity activity = open(7);
        LoadingView loading = activity.findViewById(R.id.loading_view);
        TextView tip = loading.findViewById(R.id.mediaPicker_tip);
        TestSupport.waitFor(() -> tip.getText().toString().equals("网络异常，加载失败"));
    }

    @Test
    public void aDeniedPermissionAsksToGrantItAndDownloadsNothing() throws Exception {
        FontActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.list1);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // No grantStorage here, so access stays at MODE_DEFAULT and the tap starts the all-files
        // access settings screen for a result.
        tapLoad(list);
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Returning result code 0 with no data while access is still not allowed must bring up the
        // not-granted dialog.
        shadowOf(activity).receiveResult(settings, 0, null);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog()).contains("未授予相关权限"));
        assertTrue(!new File(App.getInstance().getFontDir(), "中楷简.ttf").exists());
    }
}
