/*
 * Maps the build's channel string resource to a numeric channel id through a fixed table. getValue
 * reads the string from the App instance on each call, so App must be initialised first.
 */
package com.elneren.font.wthree.entity;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE=new ChannelIdConfig();
    private static final HashMap<String,Integer> values=MapsKt.hashMapOf(
            TuplesKt.to("huawei",8),
            TuplesKt.to("vivo",9),
            TuplesKt.to("xiaomi",11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent",13),
            TuplesKt.to("wandoujia",14),
            TuplesKt.to("three",15),
            TuplesKt.to("baidu",16),
            TuplesKt.to("meizu",17)
    );
    private ChannelIdConfig(){}
    /**
     * Returns null when the channel string matches none of the nine table keys, so callers must
     * not unbox the result blindly.
     */
    public static final Integer getValue(){
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
