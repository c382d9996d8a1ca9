/*
 * Checks shared parts apart from their screens, using a bare Activity built in setUp. The dialogs
 * must pass the entered text to their listeners, LoadingView must show one state at a time, and
 * ProgressView must paint its share of the width. The tests also cover the adapters' rows, the
 * model lists' drawables, StringListUtils and BitmapUtils on zero, empty and null input, and how
 * SpacingItemDecoration splits the gap between columns.
 */
package com.elneren.font.wthree.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.adapter.ColorAdapter;
import com.elneren.font.wthree.adapter.TextAdapter;
import com.elneren.font.wthree.decoration.SpacingItemDecoration;
import com.elneren.font.wthree.entity.FontModel;
import com.elneren.font.wthree.entity.TabModel;
import com.elneren.font.wthree.entity.VideoModel;
import com.elneren.font.wthree.util.BitmapUtils;
import com.elneren.font.wthree.util.StringListUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** The parts other callers use, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void dialogsHandTheirInputToTheirListeners() {
        // One slot per dialog, each written by its own listener, so each assertion shows which
        // listener ran and with what text.
        String[] got = new String[3];
        InputDialog input = new InputDialog(activity).setDialogTitle("名称").setDialogContent("旧")
                .setOnSureListener((dialog, text) -> got[0] = text);
        input.show();
        EditText field = input.findViewById(R.id.et_dialog);
        // setDialogContent prefills the field, but the sure button must hand the edited text, not
        // the prefilled one, to the listener.
        assertEquals("旧", field.getText().toString());
        field.setText("新名称");
        input.findViewById(R.id.qtv_dialog_sure).performClick();
        assertEquals("新名称", got[0]);

        PicEditorDialog editor = new PicEditorDialog(activity).setTitle("放弃编辑？").setOnClickBtnListener(new PicEditorDialog.OnClickBtnListener() {
            @Override
            public void onTrueClick(Dialog dialog) {
                got[1] = "true";
            }

            @Override
            public void onFalseClick(Dialog dialog) {
                got[1] = "false";
            }
        });
        editor.show();
        assertEquals("放弃编辑？", ((TextView) editor.findViewById(R.id.title)).getText().toString());
        editor.findViewById(R.id.atv_true).performClick();
        assertEquals("true", got[1]);

        PictureEditWrittenDialog written = new PictureEditWrittenDialog(activity).setContentColor(Color.RED)
                .setOnClickBottomListener(text -> got[2] = text);
        written.show();
        EditText content = written.findViewById(R.id.et_picture_edit_written);
        assertEquals(Color.RED, content.getCurrentTextColor());
        content.setText("你好");
        written.findViewById(R.id.tv_picture_edit_written_sure).performClick();
        assertEquals("你好", got[2]);
        // The sure button also dismisses the written dialog after passing on its text.
        assertFalse(written.isShowing());

        PrivacyDialog single = new PrivacyDialog(activity).setSingle(true);
        single.show();
        // setSingle(true) hides the negative button and leaves only the positive one.
        assertEquals(View.GONE, single.findViewById(R.id.negtive).getVisibility());
        assertEquals(View.VISIBLE, single.findViewById(R.id.positive).getVisibility());
    }

    @Test
    public void loadingViewShowsOneStateAtATime() {
        LoadingView loading = new LoadingView(activity);
        loading.showPermission();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.mediaPicker_permission).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.mediaPicker_progress).getVisibility());
        loading.showLoading();
        assertEquals(View.GONE, loading.findViewById(R.id.mediaPicker_permission).getVisibility());
        assertEquals("正在加载", ((TextView) loading.findViewById(R.id.mediaPicker_tip)).getText().toString());
        loading.hide();
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void progressViewFillsItsShareOfTheWidth() {
        ProgressView progress = new ProgressView(activity);
        progress.layout(0, 0, 250, 10);
        // With a maximum of 100, 37 percent of 250 pixels is 92.5, so x = 91 is filled red and x =
        // 93 is still transparent; pixel 92, on the partial edge, is not checked.
        progress.setProgress(37);
        Bitmap bitmap = Bitmap.createBitmap(250, 10, Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(91, 5));
        assertEquals(0, bitmap.getPixel(93, 5));
    }

    @Test
    public void adaptersBindTheirRowsAndSelectionMovesOnlyOnChange() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TextAdapter(Arrays.asList("一", "二")));
        assertEquals("二", ((TextView) TestSupport.item(list, 1).findViewById(R.id.tv_text)).getText().toString());
        ColorAdapter colors = new ColorAdapter(Arrays.asList(Color.WHITE, Color.BLACK));
        // Selecting position 0, which is already selected, returns false; moving to 1 returns
        // true, so callers can refresh only on a real change.
        assertFalse(colors.setSelectedPosition(0));
        assertTrue(colors.setSelectedPosition(1));
    }

    @Test
    public void dataListsPointAtExistingResources() {
        for (FontModel font : FontModel.getData()) {
            // Each font's image must resolve to a drawable, and its item type must lie between 1
            // and 4.
            assertTrue(activity.getDrawable(font.img) != null && font.getItemType() >= 1 && font.getItemType() <= 4);
        }
        for (VideoModel video : VideoModel.getVideos()) {
            assertTrue(activity.getDrawable(video.icon) != null && activity.getDrawable(video.bg) != null);
        }
        assertEquals("搞笑表情包", TabModel.getData().get(0).title);
    }

    @Test
    public void csvListsSkipZeroEntries() {
        // Zero entries are dropped when joining and empty ones when splitting: ["1", "0", "2"]
        // becomes "1,2" and "a,b,," becomes [a, b].
        assertEquals("1,2", StringListUtils.joinCsv(Arrays.asList("1", "0", "2")));
        assertEquals(Arrays.asList("a", "b"), StringListUtils.splitCsv("a,b,,"));
    }

    @Test
    public void overlayIsStretchedOverTheBackground() {
        Bitmap background = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        Bitmap overlay = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(Color.BLUE);
        Bitmap merged = BitmapUtils.overlayBitmaps(background, overlay);
        // The 20×10 overlay is stretched over the 40×40 background, so even the far corner (39,
        // 39) is blue.
        assertEquals(Color.BLUE, merged.getPixel(39, 39));
        // A null overlay gives back the background object itself, and a null background gives
        // null.
        assertSame(background, BitmapUtils.overlayBitmaps(background, null));
        assertNull(BitmapUtils.overlayBitmaps(null, overlay));
    }

    @Test
    public void aPictureThatCannotBeWrittenGivesNoPath() {
        File missing = new File(activity.getCacheDir(), "missing");
        // The target directory does not exist, so the save must return null rather than a path.
        assertNull(BitmapUtils.savePngToDirectory(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), missing.getPath()));
    }

    @Test
    public void gridSpacingSplitsEvenlyAndSkipsTheFirstRowTop() {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(new TextAdapter(Arrays.asList("0", "1", "2", "3")));
        new FrameLayout(activity).addView(grid);
        // With 3 columns and a horizontal gap of 30, each item gives up 30×2/3 = 20 pixels: column
        // 0 gets left 0 and right 20, and column 1 gets left 10 and right 10. Position 3 starts
        // the second row, so it alone gets the top offset of 8, and the first row gets none.
        SpacingItemDecoration spacing = new SpacingItemDecoration(3, 8, 30);
        Rect first = new Rect(), second = new Rect(), fourth = new Rect();
        spacing.getItemOffsets(first, TestSupport.item(grid, 0), grid, new RecyclerView.State());
        spacing.getItemOffsets(second, TestSupport.item(grid, 1), grid, new RecyclerView.State());
        spacing.getItemOffsets(fourth, TestSupport.item(grid, 3), grid, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 20, 0), first);
        assertEquals(new Rect(10, 0, 10, 0), second);
        assertEquals(new Rect(0, 8, 20, 0), fourth);
    }
}
