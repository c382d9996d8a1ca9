/*
 * Fills SimplePlayer's three view fields from the layout root and clears them again in unbind; no
 * listeners are attached, so there is nothing to detach.
 */
package com.elneren.font.wthree.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneren.font.wthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {
    private SimplePlayer target;

    public SimplePlayer_ViewBinding(SimplePlayer SimplePlayer, View view) {
        // Each lookup is required, so a missing id or a view of the wrong type throws here instead
        // of leaving a null field.
        this.target = SimplePlayer;
        SimplePlayer.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        SimplePlayer.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        SimplePlayer.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.videoPlayer = null;
        target.bannerView = null;
        target = null;
    }
}
