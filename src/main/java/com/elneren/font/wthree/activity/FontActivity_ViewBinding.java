package com.elneren.font.wthree.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.view.LoadingView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds FontActivity's views by id; each lookup is given the field name and expected type.
 */
public class FontActivity_ViewBinding implements Unbinder {

    /**
     * All three ids must exist in the inflated layout.
     */
    public FontActivity_ViewBinding(FontActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.loading_view = c.c(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    }
}
