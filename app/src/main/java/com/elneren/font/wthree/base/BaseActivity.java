/*
 * Common base for the app's screens. onCreate sets the status bar mode and entry animation, runs
 * onPreCreate, sets the layout from getLayoutId, binds ButterKnife and then calls initViews.
 * Subclasses hook in through onPreCreate and through empty callbacks for permission results and
 * tap actions. Tip dialogs and one progress dialog are kept in fields, so they can be dismissed
 * later and are cancelled in onDestroy, which also unregisters the screen from the default
 * EventBus.
 */
package com.elneren.font.wthree.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends b {

    /**
     * Both refer to this activity and are set in onCreate; they are null before it runs.
     */
    protected Context context;
    protected Activity activity;
    /**
     * Holds only the most recent tip dialog; each show method replaces the reference.
     */
    private QMUITipDialog tipDialog;

    private QMUITipDialog progressDialog;

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void dismissTipDialog() {
        // The isShowing check turns a timer that fires after the tip has already closed into a
        // no-op.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * true selects dark status-bar mode in onCreate; false, the default, selects light mode.
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Runs after the entry animation is set and before setContentView, so the layout does not
     * exist yet here.
     */
    protected void onPreCreate() {
    }

    protected void showFailTip(View v, String txt) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(txt);
        tipDialog = builder.create();
        tipDialog.show();
        // The timer is posted on v and dismisses whatever tip the field holds about 1000 ms later.
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showLoadingDialog(String loadingMessage) {
        // Only one progress dialog is tracked, so the old one is dismissed before it is replaced.
        dismissProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(loadingMessage);
        progressDialog = builder.create();
        progressDialog.show();
    }

    protected void showLoadingDialogNotCancelable(String loadingMessage) {
        dismissProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(loadingMessage);
        // create(false) builds the same loading dialog as showLoadingDialog, but one the user
        // cannot cancel.
        progressDialog = builder.create(false);
        progressDialog.show();
    }

    protected void showInfoTip(View v, String txt) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(txt);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showSuccessTip(View v, String txt) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(txt);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> dismissTipDialog(), 1000);

    }

    /**
     * Uses the activity field, so it works only after onCreate has set it.
     */
    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Reached from onActivityResult for request code 1025; the base class only prints a line.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * The banner ad containers; ads are an outside service that is not rebuilt, so they stay empty.
     */
    protected void setupBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    /**
     * Runs the action behind a tap; the ad that sat in between is an outside service, so the
     * action runs at once.
     */
    protected void applyPendingAction() {
        onPostCreateUi();
    }

    /**
     * Empty hook that applyPendingAction runs.
     */
    protected void onPostCreateUi() {
    }

    /**
     * Runs the storage check behind a tap; as with applyPendingAction, at once.
     */
    protected void checkStoragePermission() {
        onResumeCheckPermission();
    }

    /**
     * Empty hook that checkStoragePermission runs.
     */
    protected void onResumeCheckPermission() {
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; every other code goes to super
        // alone.
        if (1025 == requestCode) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isTransparentStatusBar()) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        // Set during onCreate, so the push-left animation plays as this screen comes in.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        onPreCreate();
        setContentView(getLayoutId());
        // Binding follows setContentView so the views exist; initViews runs after binding so the
        // fields are filled.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check leaves screens that never registered with EventBus untouched.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // Both dialogs are cancelled and their fields cleared, so the destroyed activity keeps no
        // dialog reference.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        // An exception from super.onDestroy is printed and swallowed, so this method never throws.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
