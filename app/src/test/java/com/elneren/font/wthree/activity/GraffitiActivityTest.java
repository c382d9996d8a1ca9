/*
 * Robolectric tests of GraffitiActivity opened with a "picturePath" extra, with all-files access
 * allowed in setUp. One test draws on a 200×100 PNG with the second palette colour, erases, picks
 * a random word and saves, then reads the saved path back from app.db's mymodel table. The other
 * opens a file that does not exist and checks that loading and saving both report errors and the
 * screen stays open.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.util.StringListUtils;
import com.elneren.font.wthree.view.GraffitiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Draw on a picture in the chosen colour, add a line of text and save the overlay. */
@RunWith(RobolectricTestRunner.class)
public class GraffitiActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.grantStorage();
    }

    private GraffitiActivity open(String path) {
        return Robolectric.buildActivity(GraffitiActivity.class, new Intent().putExtra("picturePath", path)).setup().get();
    }

    /**
     * A press at (5,5), a move to (40,40) and a release there; the segment between them passes
     * through (20,20), the pixel the test reads.
     */
    private static void stroke(GraffitiView view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 40, 0));
    }

    private static String tip() {
        return TestSupport.texts(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawsInTheChosenColourAndSavesTheOverlayAsRecordedJpg() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An all-transparent 200×100 picture; only its size and that it decodes matter here.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GraffitiActivity activity = open(picture.getAbsolutePath());
        ImageView image = activity.findViewById(R.id.iv_image);
        // The picture loads asynchronously, so the test waits until the ImageView holds a bitmap.
        TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        GraffitiView graffiti = activity.findViewById(R.id.graffiti_view);

        // Saving before any stroke must be refused, since isPaint is still false.
        activity.findViewById(R.id.qib_save).performClick();
        assertTrue(tip().contains("未涂鸦，无需保存"));

        // Palette position 1 is expected to be black, as the pixel check below asserts.
        TestSupport.clickItem(activity.findViewById(R.id.recycler_graffiti), 1);
        stroke(graffiti);
        assertTrue(graffiti.isPaint());
        // getPixel returns packed ARGB, so an opaque black pixel equals Color.BLACK.
        assertEquals(Color.BLACK, graffiti.getPaintBit().getPixel(20, 20));

        activity.findViewById(R.id.ib_graffiti_rubber).performClick();
        assertTrue(graffiti.isEraser());
        stroke(graffiti);
        // The eraser's CLEAR mode leaves the pixel fully transparent, 0, while isPaint stays true
        // from the earlier stroke.
        assertEquals(0, graffiti.getPaintBit().getPixel(20, 20));

        activity.findViewById(R.id.ib_random_word).performClick();
        // The shown word must be one of the lines of the word.txt asset.
        assertTrue(StringListUtils.readAssetLines("word.txt").contains(((TextView) activity.findViewById(R.id.word)).getText().toString()));

        activity.findViewById(R.id.qib_save).performClick();
        // The save finishes asynchronously; the toast text is the signal, and by then the activity
        // must be finishing.
        TestSupport.waitFor(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        try (SQLiteDatabase db = App.getInstance().openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
             Cursor saved = db.rawQuery("select img from mymodel", null)) {
            // The newest row is the one this save added; its path must end in .jpg and point at a
            // non-empty file.
            assertTrue(saved.moveToLast());
            assertTrue(saved.getString(0).endsWith(".jpg") && new File(saved.getString(0)).length() > 0);
        }
    }

    @Test
    public void aPictureNeverLoadedIsReportedAndCannotBeSaved() throws Exception {
        GraffitiActivity activity = open(new File(App.getInstance().getCacheDir(), "missing.png").getAbsolutePath());
        // A missing file must bring up the load-failure dialog; the dialog record is then reset so
        // the next check reads only the save tip.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && tip().contains("图片加载失败！"));
        ShadowDialog.reset();
        GraffitiView graffiti = activity.findViewById(R.id.graffiti_view);
        // Drawing still works without a picture, since the view makes its own surface on first
        // touch, yet the save must be refused with a picture error and the screen must stay open.
        stroke(graffiti);
        activity.findViewById(R.id.qib_save).performClick();
        assertTrue(tip().contains("图片错误"));
        assertFalse(activity.isFinishing());
    }
}
