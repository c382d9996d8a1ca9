// Stand-in for NiceVideoPlayer (not served): the controller over the picture, showing the title;
// a tap toggles full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    private final TextView title;
    NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (player.b()) {
                player.c();
            } else {
                player.enterFullScreen();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
