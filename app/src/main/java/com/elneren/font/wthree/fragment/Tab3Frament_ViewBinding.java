/*
 * Binds a Tab3Frament to its layout in the manner of ButterKnife bindings. The constructor finds
 * tvTop and twelve clickable views, bg1 to bg6 and img1 to img6, in source and routes every click
 * to target.onClick. A missing id makes the findRequired calls fail while binding rather than
 * later on a click. unbind undoes this by clearing the field and the listeners, then dropping both
 * references.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    /**
     * target and source are both kept so that unbind can reach the same fragment and views the
     * constructor wired.
     */
    private Tab3Frament target;
    private View source;

    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        this.target = target;
        this.source = source;
        View view;
        // The quoted text names the field in the error raised when tv_top is absent or is not a
        // TextView.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bg1, "method 'onClick'");
        // DebouncingOnClickListener calls doClick for a click and ignores further debounced clicks
        // until its posted re-enable runs, so rapid taps do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each background and image pair shares one handler. onClick receives the tapped view, so
        // it can tell the views apart by id.
        view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears tvTop and the click listeners, so neither the old views nor the fragment are held.
     */
    @Override
    public void unbind() {
        target.tvTop = null;
        // This id list must match the twelve views wired in the constructor.
        for (int id : new int[]{R.id.bg1, R.id.img1, R.id.bg2, R.id.img2, R.id.bg3, R.id.img3, R.id.bg4, R.id.img4, R.id.bg5, R.id.img5, R.id.bg6, R.id.img6}) {
            source.findViewById(id).setOnClickListener(null);
        }
        // source is cleared only after the loop, because the loop uses it to find each view.
        source = null;
        target = null;
    }
}
