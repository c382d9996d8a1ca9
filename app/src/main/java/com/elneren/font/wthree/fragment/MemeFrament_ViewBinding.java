/*
 * Butter Knife binding for MemeFrament. The constructor fills tabList, list1 and topBar from the
 * inflated view and forwards clicks on more to onClick through a debouncing listener. unbind nulls
 * those fields, clears the one listener it set, and drops its references to the fragment and the
 * view.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MemeFrament_ViewBinding implements Unbinder {

    private MemeFrament target;
    private View source;

    public MemeFrament_ViewBinding(MemeFrament target, View source) {
        this.target = target;
        this.source = source;
        // Each lookup throws if the id is missing or the view is not of the requested type, so
        // layout mismatches fail at bind time.
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        target.tabList = null;
        target.list1 = null;
        target.topBar = null;
        // more is looked up again because the constructor did not keep the view.
        for (int id : new int[]{R.id.more}) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
        target = null;
    }

}
