package com.elneren.font.wthree.activity;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.core.SimpleBaseActivity;
import com.elneren.font.wthree.view.PrivacyDialog;

import i.i_2;

/**
 * Entry screen that shows the privacy dialog once and then opens LauncherActivity.
 */
public final class StartActivity extends SimpleBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // A false result means no dialog was shown, so the launcher opens right away; otherwise
        // the user's choice decides.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                // Declining closes the app entry without opening the launcher.
                StartActivity.this.finish();
            }

            @Override
            public void onPositiveClick() {
                org.jetbrains.anko.b.a.c(StartActivity.this, LauncherActivity.class, new i_2[0]);
                StartActivity.this.finish();
            }
        })) {
            org.jetbrains.anko.b.a.c(this, LauncherActivity.class, new i_2[0]);
            finish();
        }
    }
}
