/*
 * Main screen: builds five tab fragments, gives them to the pager through FragmentTabPagerAdapter,
 * adds one titled tab per title to the tab segment, then links the segment to the pager so tab
 * taps and page swipes stay in step.
 */
package com.elneren.font.wthree.activity;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.adapter.FragmentTabPagerAdapter;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.base.BaseFragment;
import com.elneren.font.wthree.fragment.CategoryFragment;
import com.elneren.font.wthree.fragment.ImageFrament;
import com.elneren.font.wthree.fragment.MemeFrament;
import com.elneren.font.wthree.fragment.SettingFragment;
import com.elneren.font.wthree.fragment.Tab3Frament;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen: the five tabs over a pager.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new CategoryFragment(),
                new ImageFrament(), new MemeFrament(), new Tab3Frament(), new SettingFragment()));
        // Titles pair with fragments by index, so both lists must keep the same order and length;
        // the first title sits over CategoryFragment and the last over SettingFragment.
        String[] titles = {"首页", "头像", "表情", "分类", "我的"};
        QMUIViewPager pager = findViewById(R.id.main_pager);
        QMUITabSegment tabs = findViewById(R.id.main_tabs);
        pager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the fragment count keeps every page alive once created, so switching
        // tabs does not rebuild a fragment and all five stay in the fragment manager.
        pager.setOffscreenPageLimit(fragments.size());
        QMUITabBuilder builder = tabs.tabBuilder();
        for (String title : titles) {
            tabs.addTab(builder.setText(title).build(this));
        }
        tabs.notifyDataChanged();
        // The tabs were added by hand above; false tells the segment not to take titles from the
        // pager adapter, so these titles are kept.
        tabs.setupWithViewPager(pager, false);
    }
}
