/*
 * Common base for the app's fragments. N inflates getLayoutId's layout and binds it with
 * ButterKnife. Y runs initViews on each call, but loadFirstData only on its first call for this
 * instance. It also offers a self-dismissing success tip, routes request code 1025 to
 * onSystemPermissionBack, and on destroy unregisters from EventBus and cancels its dialogs.
 */
package com.elneren.font.wthree.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends c {

    /**
     * Cleared after the first loadFirstData, so later calls of Y skip loading while initViews
     * still runs each time.
     */
    private boolean needsFirstLoad = true;
    protected Context context;

    private QMUITipDialog tipDialog;

    private QMUITipDialog progressDialog;

    @Override
    protected View N() {
        getActivity();
        context = getContext();
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // any container.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void Y(View view) {
        super.Y(view);
        initViews();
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

    /**
     * Runs the action behind a tap; the ad that sat in between is an outside service, so the
     * action runs at once.
     */
    protected void startAction() {
        applyPendingSelection();
    }

    /**
     * Empty hook that startAction runs.
     */
    protected void applyPendingSelection() {
    }

    protected void showSuccessTip(View v, String txt) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(txt);
        tipDialog = builder.create();
        tipDialog.show();
        // Like the activity's tips, it dismisses itself about 1000 ms later through a post on v.
        v.postDelayed(this::dismissTipDialog, 1000);

    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in BaseActivity, only request code 1025 reaches onSystemPermissionBack.
        if (1025 == requestCode) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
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
