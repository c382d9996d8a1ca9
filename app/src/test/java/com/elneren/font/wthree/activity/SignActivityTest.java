/*
 * Runs SignActivity with a name and checks SignAdapter's rows. Each style row fetches its
 * signature image over the network and shows it as a black-on-transparent silhouette, the preview
 * shows a row's bitmap, and a tapped row is saved into App's image directory after a confirmation
 * dialog. The tall screen qualifier keeps rows 0 to 4 laid out, so their holders exist. The second
 * test points the "sign.url" system property at a delayed MockWebServer, so a recycled holder gets
 * an old answer after its new one and must still show the newer style.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.adapter.SignAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A name makes every style row fetch its signature; a row or the preview can be saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SignActivityTest {

    /**
     * Built fresh in setUp for every test, so each test starts with an empty name and no fetched
     * rows.
     */
    private SignActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        activity = Robolectric.buildActivity(SignActivity.class).setup().get();
    }

    private ImageView row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
        // callers may only pass positions that are on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item);
    }

    @Test
    public void aNameFetchesEachStyleAsSilhouetteAndATappedRowIsSaved() throws Exception {
        ((EditText) activity.findViewById(R.id.input)).setText("Li Lei");
        activity.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        // A row's image view turns visible once its signature has arrived, so the visibility of
        // rows 0 and 4 signals that both requests are done.
        TestSupport.waitFor(() -> row(list, 0).getVisibility() == View.VISIBLE && row(list, 4).getVisibility() == View.VISIBLE);
        Bitmap sign = ((BitmapDrawable) row(list, 0).getDrawable()).getBitmap();
        boolean black = false;
        // Every pixel must be fully transparent (0) or opaque black (0xff000000), so any grey or
        // coloured pixel fails; at least one black pixel is also required, so an empty bitmap
        // fails too.
        for (int x = 0; x < sign.getWidth(); x++) {
            for (int y = 0; y < sign.getHeight(); y++) {
                int pixel = sign.getPixel(x, y);
                assertTrue(pixel == 0 || pixel == 0xff000000);
                black |= pixel == 0xff000000;
            }
        }
        assertTrue(black);
        ImageView preview = activity.findViewById(R.id.img);
        // Bitmap does not override equals, so this asserts that the preview holds the very same
        // instance as row 4.
        assertEquals(((BitmapDrawable) row(list, 4).getDrawable()).getBitmap(), ((BitmapDrawable) preview.getDrawable()).getBitmap());

        TestSupport.grantStorage();
        // The file count before the save; tapping and confirming must add exactly one file.
        File[] before = new File(App.getInstance().getImageDir()).listFiles();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row opens a confirmation dialog; only its "确定" button starts the save, which
        // reports "保存成功" in a toast.
        TestSupport.clickText(ShadowDialog.getLatestDialog(), "确定");
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before.length + 1, new File(App.getInstance().getImageDir()).listFiles().length);
    }

    @Test
    public void aRecycledRowShowsItsNewStyleWhenTheOldRequestAnswersLate() throws Exception {
        ((EditText) activity.findViewById(R.id.input)).setText("Li Lei");
        activity.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        TestSupport.waitFor(() -> row(list, 0).getVisibility() == View.VISIBLE && row(list, 1).getVisibility() == View.VISIBLE);
        SignAdapter adapter = (SignAdapter) list.getAdapter();
        // The bitmaps from before the rebinding; the wait below needs both items to hold new
        // instances, which shows that both requests answered.
        Bitmap first = adapter.getItem(0).getBitmapt(), second = adapter.getItem(1).getBitmapt();
        // A holder outside the list, bound twice by hand the way a recycled row is rebound.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        String url = System.getProperty("sign.url");
        try (MockWebServer late = new MockWebServer()) {
            // The late server holds its headers for one second, then answers with an img tag whose
            // src is the normal server's picture for style 0, so the answer is valid but lands
            // after the second binding's.
            late.enqueue(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS)
                    .setBody("<img src=\"" + url.replace("/a/re22.php", "/sign.png?name=Li&style=0") + "\"/>"));
            late.start();
            // The URL is taken from the property when a row is bound, so row 0 is bound while it
            // points at the late server and row 1 after it is restored, sending the two requests
            // to different servers.
            System.setProperty("sign.url", late.url("/a/re22.php").toString());
            adapter.bindViewHolder(holder, 0);
            System.setProperty("sign.url", url);
            adapter.bindViewHolder(holder, 1);
            TestSupport.waitFor(() -> adapter.getItem(0).getBitmapt() != first && adapter.getItem(1).getBitmapt() != second);
        }
        ImageView shown = holder.itemView.findViewById(R.id.iv_item);
        // The holder was last bound to row 1, so it must show row 1's bitmap even though row 0's
        // answer came later.
        assertEquals(adapter.getItem(1).getBitmapt(), ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void anEmptyNameIsRefusedAndChangePicksTheStyle() {
        // With the name left empty, start must refuse with a "请输入姓名" toast.
        activity.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking "连笔商务签" in the change dialog must put that name, wrapped in 【】, into tv1.
        TestSupport.clickText(ShadowDialog.getLatestDialog(), "连笔商务签");
        assertEquals("【连笔商务签】", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
