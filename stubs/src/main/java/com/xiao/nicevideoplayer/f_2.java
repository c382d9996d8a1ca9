// Stand-in for NiceVideoPlayer (not served): the manager of the player that plays now.
package com.xiao.nicevideoplayer;

public final class f_2 {

    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the player that plays now. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
