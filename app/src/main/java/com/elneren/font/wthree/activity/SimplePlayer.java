/*
 * Plays a single video: the launching intent's "title" extra labels both the top bar and the
 * player controller, and its "rawId" extra is passed to the player. A right-hand top-bar button
 * closes the screen. Back presses are offered to the player first, and onDestroy makes a call on
 * f_2 before the base teardown.
 */
package com.elneren.font.wthree.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void onBackClicked(View v) {
        finish();
    }
    // 初始化播放器
    private void initPlayer() {

        // getStringExtra returns null for a missing extra, and that null is passed on to the title
        // and the player as is.
        String title=getIntent().getStringExtra("title");
        String rawId=getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The exit button sits on the right and uses the back icon; tapping it only finishes the
        // activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);

        // 设置播放类型
        videoPlayer.setPlayerType(222);

        // 设置视频源
        videoPlayer.l(rawId, null);

        // 控制器内容
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);

        // 开始播放
        videoPlayer.start();

        // 广告
        setupBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When videoPlayer.b() returns true, back calls videoPlayer.c() and the activity stays
        // open; otherwise the base back handling runs.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            return;
        }
        super.doOnBackPressed();
    }
}
