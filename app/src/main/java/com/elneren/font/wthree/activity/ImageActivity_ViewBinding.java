/*
 * Finds ImageActivity's grid, top bar and first banner container in the given root and clears
 * those fields on unbind; initViews looks up the second banner container itself.
 */
package com.elneren.font.wthree.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageActivity_ViewBinding implements Unbinder {

    private ImageActivity target;

    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Drops the view references and the target so the activity's views are not held after
        // unbinding.
        target.rv1 = null;
        target.topBar = null;
        target.bannerView = null;
        target = null;
    }
}
