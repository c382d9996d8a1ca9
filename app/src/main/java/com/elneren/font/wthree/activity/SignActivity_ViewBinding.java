/*
 * Connects SignActivity's view fields to the views in its layout and sends clicks on four views to
 * its single onClick method. The constructor looks up each id under the root view, assigns the
 * fields and attaches debouncing listeners. unbind reverses this by nulling the fields, detaching
 * the four listeners and dropping both references.
 */
package com.elneren.font.wthree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind clears them through it.
     */
    private SignActivity target;
    /**
     * Root view kept so that unbind can find the clickable views again and detach their listeners.
     */
    private View source;

    public SignActivity_ViewBinding(SignActivity SignActivity, View view) {
        this.target = SignActivity;
        this.source = view;
        // input
        SignActivity.input = Utils.findRequiredViewAsType(view, R.id.input, "field 'input'", EditText.class);

        // view2 -> onClick
        View viewView2 = Utils.findRequiredView(view, R.id.view2, "field 'view2' and method 'onClick'");
        SignActivity.view2 = viewView2;
        // img, start and change forward to the same onClick, which tells the views apart by id;
        // the debouncing wrapper drops a quick repeat tap.
        viewView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // img -> onClick
        View img = Utils.findRequiredView(view, R.id.img, "field 'img' and method 'onClick'");
        // The view is looked up once as a plain View for the listener and cast separately to
        // ImageView for the field.
        SignActivity.img = Utils.castView(img, R.id.img, "field 'img'", ImageView.class);
        img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // list
        SignActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);

        // tv1
        SignActivity.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);

        // topbar
        SignActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

        // bannerView
        SignActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        // start -> onClick
        Utils.findRequiredView(view, R.id.start, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // change -> onClick
        Utils.findRequiredView(view, R.id.change, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SignActivity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // start and change were never stored as fields, so they are only reached through source in
        // the loop below.
        target.input = null;
        target.view2 = null;
        target.img = null;
        target.list = null;
        target.tv1 = null;
        target.topbar = null;
        target.bannerView = null;
        // Each id is looked up again under source, so this has to run before source is set to
        // null.
        for (int id : new int[]{R.id.view2, R.id.img, R.id.start, R.id.change}) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
        target = null;
    }
}
