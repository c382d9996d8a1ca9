/*
 * Opens SimplePlayer with a title and a video address in the "rawId" extra, then checks that the
 * top bar shows the title and the player's MediaPlayer is playing. The first back press must only
 * leave full screen and the second must finish the activity. setUp registers the address with
 * ShadowMediaPlayer, since it needs media info before it can prepare that source.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** The player plays the address with its title; back first leaves full screen. */
@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    private static final String VIDEO = "https://video.example/clip.mp4";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // A 60-second clip with no preparation delay, so preparation completes once the main
        // looper is idled.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(VIDEO), null),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void playsTheAddressWithItsTitleAndBackLeavesFullScreenFirst() throws Exception {
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "特殊符号").putExtra("rawId", VIDEO)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
        assertEquals("特殊符号", topBar.getTopBar().getTitleView().getText().toString());
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        // NiceVideoPlayer has no getter for its MediaPlayer, so the private mediaPlayer field is
        // read by reflection.
        Field field = NiceVideoPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        assertTrue(((MediaPlayer) field.get(player)).isPlaying());

        ((ViewGroup) player).getChildAt(1).performClick();
        assertTrue(player.b());
        // b() reports full screen; this first back press must leave it and keep the activity open.
        activity.onBackPressed();
        assertFalse(player.b());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
