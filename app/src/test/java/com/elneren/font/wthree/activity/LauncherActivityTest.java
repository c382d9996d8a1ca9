/*
 * Robolectric tests of LauncherActivity: each test builds the main screen afresh, finds a tab's
 * view by its fragment class, clicks its controls, then reads the next started activity from the
 * shadow to check the target class and its int "type" extra. Since the pager keeps all five pages,
 * every tab's fragment is already in the fragment manager without swiping. Lists are tapped
 * through TestSupport.clickItem, which lays them out first, and the main looper is idled before
 * each started intent is read.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.elneren.font.wthree.common.NoticeSettings;
import com.elneren.font.wthree.fragment.CategoryFragment;
import com.elneren.font.wthree.fragment.ImageFrament;
import com.elneren.font.wthree.fragment.MemeFrament;
import com.elneren.font.wthree.fragment.SettingFragment;
import com.elneren.font.wthree.fragment.Tab3Frament;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The main screen, its five tabs and what their taps open. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private LauncherActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Returns the view of the first fragment of that class; fails the test if the pager has not
     * created one.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Idles the main looper first so clicks that post their work have started their activity;
     * getNextStartedActivity also removes the intent it returns, so each call yields the next one.
     */
    private Intent opened() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensImages(int type) {
        Intent intent = opened();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching a real type such
        // as 0.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    /**
     * Tapping a picture row must start an ACTION_VIEW intent whose data string is the adapter's
     * item at that position.
     */
    private void assertPreviews(RecyclerView list, int position) {
        TestSupport.clickItem(list, position);
        Intent preview = opened();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(((com.elneren.font.wthree.adapter.ImageAdapter) list.getAdapter()).getItem(position), preview.getDataString());
    }

    @Test
    public void mainScreenHoldsTheFiveTabs() {
        QMUIViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((QMUITabSegment) activity.findViewById(R.id.main_tabs)).getTabCount());
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // The first and last fragments must be the home and settings tabs.
        assertTrue(tabs.get(0) instanceof CategoryFragment && tabs.get(4) instanceof SettingFragment);
    }

    @Test
    public void homeFontButtonsOpenTheirCategoryAndArticlesCopyOnTap() throws Exception {
        tab(CategoryFragment.class).findViewById(R.id.fontButton3).performClick();
        Intent font = opened();
        assertEquals(FontActivity.class.getName(), font.getComponent().getClassName());
        assertEquals(3, font.getIntExtra("type", -1));

        CategoryFragment home = (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The home tab hosts a child fragment whose list holds the copyable lines; it loads
        // asynchronously, hence the wait for five rows.
        RecyclerView lines = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        TestSupport.waitFor(() -> lines.getAdapter().getItemCount() == 5);
        TestSupport.clickItem(lines, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping row 1 must put that row's text on the clipboard and show a copy dialog.
        assertEquals("星光不问赶路人，时光不负有心人。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog()).contains("复制成功"));
    }

    @Test
    public void avatarTabListsHotAndMoreAndOpensPreviewOrGrid() {
        View view = tab(ImageFrament.class);
        RecyclerView hot = view.findViewById(R.id.list1);
        // The avatar tab splits its pictures into 8 hot ones and 92 more.
        assertEquals(8, hot.getAdapter().getItemCount());
        assertEquals(92, ((RecyclerView) view.findViewById(R.id.list2)).getAdapter().getItemCount());
        assertPreviews(hot, 2);
        // img2 must open the picture grid with type 2.
        view.findViewById(R.id.img2).performClick();
        assertOpensImages(2);
    }

    @Test
    public void memeTabListsMemesAndOpensCategoriesAndPreview() {
        View view = tab(MemeFrament.class);
        RecyclerView grid = view.findViewById(R.id.list1);
        assertEquals(100, grid.getAdapter().getItemCount());
        // The second entry of the category strip opens type 5, and the more button opens type 3.
        TestSupport.clickItem(view.findViewById(R.id.tabList), 1);
        assertOpensImages(5);
        view.findViewById(R.id.more).performClick();
        assertOpensImages(3);
        assertPreviews(grid, 4);
    }

    @Test
    public void categoryEntriesOpenTheirPictureGrid() {
        View view = tab(Tab3Frament.class);
        view.findViewById(R.id.img2).performClick();
        assertOpensImages(1);
        // bg6 opens type 5, the same type as the meme tab's second category entry.
        view.findViewById(R.id.bg6).performClick();
        assertOpensImages(5);
    }

    @Test
    public void settingsFlipTheNoticeSwitchAndOpenFeedbackAndPolicies() {
        View view = tab(SettingFragment.class);
        View notice = view.findViewById(R.id.qib_user_notice);
        // The switch row must be shown; NoticeSettings defaults to true, so the first click turns
        // it off and the second back on.
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        assertFalse(NoticeSettings.isNoticeOpen());
        // Idled between clicks so any work a click posts runs before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        notice.performClick();
        assertTrue(NoticeSettings.isNoticeOpen());
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), opened().getComponent().getClassName());
        // policy opens PrivacyActivity as the user agreement (1), and layoutPrivacy opens it as
        // the privacy policy (0).
        view.findViewById(R.id.policy).performClick();
        assertEquals(1, opened().getIntExtra("type", -1));
        view.findViewById(R.id.layoutPrivacy).performClick();
        assertEquals(0, opened().getIntExtra("type", -1));
    }
}
