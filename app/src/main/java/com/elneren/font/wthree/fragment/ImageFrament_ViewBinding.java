/*
 * Butter Knife binding for ImageFrament. The constructor fills list1, list2 and topBar from the
 * inflated view and routes clicks on more, img1 and img2 to onClick. unbind reverses this: it
 * nulls those fields, removes the three listeners and drops its own references to the fragment and
 * the view.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageFrament_ViewBinding implements Unbinder {

    private ImageFrament target;
    private View source;

    public ImageFrament_ViewBinding(ImageFrament target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change surfaces here at bind time.
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // clicking, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        target.list2 = null;
        target.list1 = null;
        target.topBar = null;
        // The views are looked up again from source because the constructor kept no references to
        // them. Each id must still be in the layout, or findViewById returns null.
        for (int id : new int[]{R.id.more, R.id.img1, R.id.img2}) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
        target = null;
    }

}
