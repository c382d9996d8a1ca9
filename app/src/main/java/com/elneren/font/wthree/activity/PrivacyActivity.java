/*
 * Policy screen: start() opens it with an int "type" extra, and initViews titles the top bar from
 * that type and asks the policy address under ApiConfig for the text of that type and of
 * ChannelIdConfig's channel, then shows the parsed content or a failure tip under the text view.
 */
package com.elneren.font.wthree.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.base.BaseActivity;
import com.elneren.font.wthree.entity.ApiConfig;
import com.elneren.font.wthree.entity.ChannelIdConfig;
import com.elneren.font.wthree.entity.PolicyInfoModel;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import l.f.i.p;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 0) fetched for this channel.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, and any value other than 1 is titled as the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        TextView content = findViewById(R.id.content);
        p.o(ApiConfig.baseUrl + ApiConfig.getPolicyInfo)
                .r("type", type)
                .r("channelId", ChannelIdConfig.getValue())
                .d().g(com.rxjava.rxlife.i_2.c(content))
                .a((String s) -> content.setText(new Gson().fromJson(s, PolicyInfoModel.class).getObj().getPrivContent()),
                        (Throwable throwable) -> showFailTip(content, "网络异常，加载失败"));
    }

    /**
     * Callers pass 1 for the user agreement and 0 for the privacy policy; the settings tab buttons
     * are tested against exactly these values.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
