/*
 * Settings screen that sets the top bar title, shows a switch icon for the recommendation flag
 * held in NoticeSettings, and opens feedback or the two privacy pages on click. initViews draws
 * the icon from the stored flag and shows the switch only for one build channel. viewClick flips
 * the flag, swaps the icon and shows a toast, keeping the icon and the stored value in step.
 */
package com.elneren.font.wthree.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.activity.FeedbackActivity;
import com.elneren.font.wthree.activity.PrivacyActivity;
import com.elneren.font.wthree.base.BaseFragment;
import com.elneren.font.wthree.common.NoticeSettings;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");

        if (NoticeSettings.isNoticeOpen()) {
            // The icon reflects the stored flag at creation, and viewClick keeps it matching after
            // each toggle.
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // channel is a string resource, so the result is fixed per build. With any other value the
        // switch is GONE and receives no clicks.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // The stored flag, not the icon, decides which way the toggle goes.
                if (NoticeSettings.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticeSettings.setNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticeSettings.setNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // PrivacyActivity tells the two entries apart by the number: 1 comes from policy
                // and 0 from layoutPrivacy.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
