package com.elneren.font.wthree.entity;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;

import i.m;
import i.r.z;

import java.util.HashMap;

/**
 * Maps the build's channel string resource to a numeric channel id.
 */
public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE=new ChannelIdConfig();
    /**
     * Keys must match the channel resource text exactly, spelling included.
     */
    private static final HashMap<String,Integer> values=z.e(
            m.a("huawei",8),
            m.a("vivo",9),
            m.a("xiaomi",11),
            m.a("oppo", 12),
            m.a("tecent",13),
            m.a("wandoujia",14),
            m.a("three",15),
            m.a("baidu",16),
            m.a("meizu",17)
    );
    private ChannelIdConfig(){}
    /**
     * Returns null for any channel not listed, so callers must handle null before unboxing.
     */
    public static final Integer getValue(){
        return values.get(App.b().getString(R.string.channel));
    }
}
