/*
 * Decides at start-up whether to show the privacy dialog before moving on. Declining only finishes
 * this activity. Accepting, or showPrivacy returning false, makes the same call with
 * LauncherActivity.class and then finishes this activity.
 */
package com.elneren.font.wthree.activity;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.view.PrivacyDialog;

import kotlin.Pair;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // A false return from showPrivacy skips the dialog listeners and runs the branch below at
        // once.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                StartActivity.this.finish();
            }

            @Override
            public void onPositiveClick() {
                org.jetbrains.anko.b.a.c(StartActivity.this, LauncherActivity.class, new Pair[0]);
                StartActivity.this.finish();
            }
        })) {
            org.jetbrains.anko.b.a.c(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
