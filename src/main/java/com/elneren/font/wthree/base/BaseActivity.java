package com.elneren.font.wthree.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import g.d.a.p.l_2;

/**
 * Base activity: sets status bar style, transitions, layout, view binding, and owns the tip and
 * progress dialogs.
 */
public abstract class BaseActivity extends b {

    protected Context context;
    protected Activity activity;
    private e_2 tipDialog;

    private e_2 progressDialog;

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected void onPreCreate() {
    }

    /**
     * Each tip replaces the stored tipDialog and dismisses itself after 1000 ms through the given
     * view; an earlier tip is no longer tracked.
     */
    protected void showFailTip(View v, String txt) {
        e_2.a builder = new e_2.a(this);
        builder.f(3);
        builder.g(txt);
        tipDialog = builder.a();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showLoadingDialog(String loadingMessage) {
        // Only one progress dialog is tracked; a new one replaces the reference without dismissing
        // the old.
        progressDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(loadingMessage);
        progressDialog = builder.a();
        progressDialog.show();
    }

    protected void showLoadingDialogNotCancelable(String loadingMessage) {
        progressDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(loadingMessage);
        progressDialog = builder.b(false);
        progressDialog.show();
    }

    protected void showInfoTip(View v, String txt) {
        e_2.a builder = new e_2.a(this);
        builder.f(4);
        builder.g(txt);
        tipDialog = builder.a();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showSuccessTip(View v, String txt) {
        e_2.a builder = new e_2.a(this);
        builder.f(2);
        builder.g(txt);
        tipDialog = builder.a();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);

    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Status bar style must be set before the layout is inflated.
        if (isTransparentStatusBar()) {
            l_2.m(this);
        } else {
            l_2.l(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Hook for work that must happen before setContentView.
        onPreCreate();
        setContentView(getLayoutId());
        // Binding follows setContentView so the views exist; initView runs after binding so the
        // fields are filled.
        ButterKnife.a(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus only if registered, since unregistering an unregistered
        // subscriber is an error.
        if (org.greenrobot.eventbus.c.c().j(this)) {
            org.greenrobot.eventbus.c.c().r(this);
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        // Exceptions from the superclass teardown are logged and swallowed so destroy always
        // completes.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
