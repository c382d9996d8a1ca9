package com.elneren.font.wthree.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.e_2;

/**
 * Base fragment: inflates and binds its layout and runs loadFirstData once per instance on its
 * first view.
 */
public abstract class BaseFragment extends c {

    private boolean needsFirstLoad = true;
    protected Context context;

    private e_2 tipDialog;

    private e_2 progressDialog;

    @Override
    protected View N() {
        getActivity();
        context = getContext();
        // Inflated without a parent, so layout params from the root tag are not applied.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.b(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    protected void Y(View view) {
        super.Y(view);
        // The flag keeps reloading from happening when the view is recreated.
        if (needsFirstLoad) {
            loadFirstData();
            needsFirstLoad = false;
        }
    }

    protected void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void loadFirstData() {
    }

    protected void showSuccessTip(View v, String txt) {
        e_2.a builder = new e_2.a(getActivity());
        builder.f(2);
        builder.g(txt);
        tipDialog = builder.a();
        tipDialog.show();
        v.postDelayed(this::dismissTipDialog, 1000);

    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1025 is routed to onSystemPermissionBack for subclasses to override.
        if (1025 == i) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.c.c().j(this)) {
            org.greenrobot.eventbus.c.c().r(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


}
