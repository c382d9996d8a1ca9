/*
 * Butter Knife binding for SettingFragment. The constructor fills topBar and qib_user_notice from
 * the inflated view and sends clicks on qib_user_notice, feedback, policy and layoutPrivacy to
 * viewClick. unbind nulls both fields, removes the four listeners, and drops its references to the
 * fragment and the view.
 */
package com.elneren.font.wthree.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

    private SettingFragment target;
    private View source;

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;
        this.source = source;

        // The layout id here is topbar in lower case, unlike the topBar id the other screens use.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        View view;

        // qib_user_notice is both a field and a click target, so one lookup serves both. castView
        // then checks that it is an ImageView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debounced: a click arriving before the main thread re-enables clicking is dropped, so a
        // fast double tap toggles the flag only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.qib_user_notice = null;
        // The four views are found again by id because the constructor kept none of them.
        for (int id : new int[]{R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy}) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
        target = null;
    }

}
