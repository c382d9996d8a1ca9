/*
 * Finds FontActivity's top bar, grid and loading view in the given root and assigns them to its
 * fields, then clears them on unbind.
 */
package com.elneren.font.wthree.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.view.LoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FontActivity_ViewBinding implements Unbinder {

    private FontActivity target;

    public FontActivity_ViewBinding(FontActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, instead of leaving the field null.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    }

    @Override
    public void unbind() {
        // Nulls each field and the target so no views are held after unbinding.
        target.topBar = null;
        target.list1 = null;
        target.loading_view = null;
        target = null;
    }
}
