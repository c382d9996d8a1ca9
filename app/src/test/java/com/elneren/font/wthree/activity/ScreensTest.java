/*
 * Drives three screens under Robolectric. ImageActivity, built with a "type" extra, must show that
 * type's title and rows and start a preview that carries the tapped picture as its data.
 * PrivacyActivity must fill its content with the text of the requested kind. FeedbackActivity must
 * refuse blank input with a dialog and finish after a real submission. The picture test ends by
 * counting this process's open descriptors on image.db, to show that the ImageDatabase queries
 * leave none open.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.adapter.ImageAdapter;
import com.elneren.font.wthree.util.ImageDatabase;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** The picture grid, the policy screen and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static String title(QMUITopBarLayout topBar) {
        return topBar.getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void pictureGridShowsTheSliceOrAvatarTypeAndPreviewsTheTappedPicture() throws Exception {
        // Type 2 is expected to show the "女生" category, so both the title and the row count are
        // checked against ImageDatabase's own query for that name.
        ImageActivity girls = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView grid = girls.findViewById(R.id.rv1);
        assertEquals("女生", title(girls.findViewById(R.id.topBar)));
        assertEquals(ImageDatabase.queryAvatarsByType("女生").size(), grid.getAdapter().getItemCount());
        TestSupport.clickItem(grid, 3);
        Intent preview = shadowOf(girls).getNextStartedActivity();
        // The preview intent carries the picture at position 3 as its data string, so the adapter
        // item and the intent data must match exactly.
        assertEquals(((ImageAdapter) grid.getAdapter()).getItem(3), preview.getDataString());

        // Type 7 is a fixed slice of the meme list rather than a category: 40 rows starting at
        // meme index 280, so row 0 must be meme 280 and the last row would be meme 319.
        ImageActivity memes = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("type", 7)).setup().get();
        RecyclerView slice = memes.findViewById(R.id.rv1);
        assertEquals(40, slice.getAdapter().getItemCount());
        assertEquals(ImageDatabase.queryMemes().get(280).getImg(), ((ImageAdapter) slice.getAdapter()).getItem(0));

        // These queries run only so the descriptor count below also covers the all-avatars and
        // "男生" paths; any query that leaves its file open makes the count non-zero.
        ImageDatabase.queryAvatars();
        ImageDatabase.queryAvatarsByType("男生");
        assertEquals(0, openImageDb());
    }

    /** How many files this process holds open on image.db. */
    private static long openImageDb() throws Exception {
        // /proc/self/fd exists only on Linux, so this check depends on the test host; each entry
        // is a symbolic link to whatever that descriptor has open.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString().endsWith("/image.db");
                } catch (Exception gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void policyScreenShowsTheFetchedTextOfItsKind() throws Exception {
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        TextView content = policy.findViewById(R.id.content);
        // The policy text arrives asynchronously, so the test waits for the content to begin with
        // its heading; type 0 gives the privacy policy and type 1 the user agreement.
        TestSupport.waitFor(() -> content.getText().toString().startsWith("隐私政策"));
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        TextView text = agreement.findViewById(R.id.content);
        TestSupport.waitFor(() -> text.getText().toString().startsWith("用户协议"));
        assertEquals("用户协议", title(agreement.findViewById(R.id.topBar)));
    }

    @Test
    public void feedbackRefusesEmptyInputAndClosesOnceSubmitted() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = feedback.findViewById(R.id.input);
        // Whitespace alone counts as empty: the screen must stay open and show a dialog asking for
        // content.
        input.setText("   ");
        feedback.findViewById(R.id.submit).performClick();
        assertFalse(feedback.isFinishing());
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog()).contains("请输入反馈内容"));
        input.setText("希望增加更多字体");
        feedback.findViewById(R.id.submit).performClick();
        // Idling the main looper lets the posted work run before the finish and the toast are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("提交成功"));
    }
}
