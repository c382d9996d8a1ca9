package com.elneren.font.wthree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds fields and click handlers for SignActivity; img, view2, start and change all send clicks
 * to the same onClick, which tells them apart by id.
 */
public class SignActivity_ViewBinding implements Unbinder {
    public SignActivity_ViewBinding(SignActivity SignActivity, View view) {
        // input
        SignActivity.input = c.c(view, R.id.input, "field 'input'", EditText.class);

        // view2 -> onClick
        View viewView2 = c.b(view, R.id.view2, "field 'view2' and method 'onClick'");
        SignActivity.view2 = viewView2;
        viewView2.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // img -> onClick
        View img = c.b(view, R.id.img, "field 'img' and method 'onClick'");
        // img's view is looked up once for both the listener and the field, and its type is
        // checked as ImageView.
        SignActivity.img = c.a(img, R.id.img, "field 'img'", ImageView.class);
        img.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // list
        SignActivity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);

        // tv1
        SignActivity.tv1 = c.c(view, R.id.tv1, "field 'tv1'", TextView.class);

        // topbar
        SignActivity.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

        // bannerView
        SignActivity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        // start -> onClick
        c.b(view, R.id.start, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                SignActivity.onClick(p0);
            }
        });

        // change -> onClick
        c.b(view, R.id.change, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                SignActivity.onClick(p0);
            }
        });
    }
}
