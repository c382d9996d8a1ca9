/*
 * Serves a fixed list of BaseFragment pages to a FragmentPagerAdapter, with the page count and
 * each page taken directly from that list by position.
 */
package com.elneren.font.wthree.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elneren.font.wthree.base.BaseFragment;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> pageTitles;


    public FragmentTabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one per page; otherwise the superclass
        // default title is returned.
        if (pageTitles != null && pageTitles.size() == fragments.size()) {
            return pageTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
