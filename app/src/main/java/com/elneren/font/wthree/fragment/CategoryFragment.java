/*
 * Builds a home screen with a top bar, seven font buttons and a fixed row of seven tabs bound to a
 * non-swipeable pager of ArticleFragment pages, each page given an asset file name in its
 * arguments. A button click stores its number, 1 to 7, in pendingIndex and calls the inherited
 * startAction. Later, applyPendingSelection opens FontActivity with that number on a posted task
 * and sets it back to -1. All views are found through getCachedView, which remembers findViewById
 * results per id until onDestroyView empties the map.
 */
package com.elneren.font.wthree.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.FontActivity;
import com.elneren.font.wthree.adapter.FragmentTabPagerAdapter;
import com.elneren.font.wthree.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CategoryFragment extends BaseFragment {
    /**
     * Maps view ids, boxed as Integer keys, to found views. It is created lazily by getCachedView
     * and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * -1 means no button is chosen; 1 to 7 name the tapped button and are passed unchanged to
     * FontActivity.start.
     */
    private int pendingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getCachedView(R.id.topBar)).setTitle("首页");
        // The seven listeners differ only in the number they store. The number is set before
        // startAction, so a later applyPendingSelection sees it.
        getCachedView(R.id.fontButton1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 1;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 2;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 3;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 4;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton5).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 5;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton6).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 6;
                CategoryFragment.this.startAction();
            }
        });
        getCachedView(R.id.fontButton7).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryFragment.this.pendingIndex = 7;
                CategoryFragment.this.startAction();
            }
        });
        setupTabs();
    }

    // Opens the font screen for the button chosen last, then resets the choice.
    @Override
    protected void applyPendingSelection() {
        // Posting runs the check on a later pass of the main thread's message queue, after the
        // current call returns.
        getCachedView(R.id.fontButton1).post(new Runnable() {
            @Override
            public final void run() {
                if (CategoryFragment.this.pendingIndex != -1) {
                    FontActivity.start(CategoryFragment.this.context, CategoryFragment.this.pendingIndex);
                }
                // The reset runs whether or not a screen was opened, so each stored choice opens
                // FontActivity at most once.
                CategoryFragment.this.pendingIndex = -1;
            }
        });
    }

    /**
     * Only the text and colors change per call; size, typeface and icon settings made on the
     * shared builder in setupTabs carry over to every tab. The first color is for the unselected
     * state and the second for the selected one.
     */
    private final QMUITab createTabItem(QMUITabBuilder builder, String str) {
        builder.setText(str);
        builder.setColor(Color.parseColor("#666666"), Color.parseColor("#7A70DF"));
        QMUITab item = builder.build(requireContext());
        return item;
    }

    private final void setupTabs() {
        ArrayList fragments = new ArrayList();
        QMUITabBuilder builder = ((QMUITabSegment) getCachedView(R.id.tabs)).tabBuilder();
        // Text is 14sp when unselected and 16sp when selected, converted to pixels for the current
        // display.
        builder.setTextSize(QMUIDisplayHelper.sp2px(requireContext(), 14), QMUIDisplayHelper.sp2px(requireContext(), 16));
        builder.skinChangeWithTintColor(false);
        builder.setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        builder.setDynamicChangeIconColor(false);
        builder.setSelectedIconScale(1.0f);
        // titles and assetFiles are parallel arrays, so index i pairs a tab title with the file
        // name given to its page. Both must keep the same length and order.
        String[] titles = {"励志", "爱情", "搞笑", "人生", "经典", "伤感", "心情"};
        String[] assetFiles = {"lizhi.txt", "aiqing.txt", "gaoxiao.txt", "rensheng.txt", "jingdian.txt",
                "shanggan.txt", "xinqing.txt"};
        // For index 2, the third tab gets titles[2] and its page gets fileName "gaoxiao.txt". Tab
        // and page positions match because both are added in the same loop order.
        for (int index = 0; index < titles.length; index++) {
            ((QMUITabSegment) getCachedView(R.id.tabs)).addTab(createTabItem(builder, titles[index]));
            Fragment fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fileName", assetFiles[index]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        QMUITabSegment tabs = (QMUITabSegment) getCachedView(R.id.tabs);
        tabs.setMode(QMUITabSegment.MODE_FIXED);
        ((QMUITabSegment) getCachedView(R.id.tabs)).notifyDataChanged();
        // The child fragment manager ties the seven pages to this fragment rather than to the
        // activity.
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments);
        QMUIViewPager pager = (QMUIViewPager) getCachedView(R.id.pager);
        pager.setAdapter(adapter);
        // The limit equals the page count, 7, so every created page stays alive and switching tabs
        // does not recreate it.
        pager.setOffscreenPageLimit(fragments.size());
        ((QMUIViewPager) getCachedView(R.id.pager)).setSwipeable(false);
        ((QMUITabSegment) getCachedView(R.id.tabs)).setupWithViewPager((QMUIViewPager) getCachedView(R.id.pager), false);
    }


    /**
     * Does nothing before the first lookup, since the map is created lazily.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map here stops getCachedView from returning views of the destroyed layout
        // once a new one is inflated.
        clearViewCache();
    }

    /**
     * Returns the remembered view for id i, or else searches the fragment's root view and stores
     * the result. While the fragment has no view it returns null without storing anything, so a
     * call made after inflation can still succeed. An id that is not in the layout stores null and
     * is searched again on every call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
