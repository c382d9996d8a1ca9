/*
 * Describes one tab card: an image URL, a title and a space-separated tag line in title2. getData
 * builds a new list of four fixed entries on each call. Every image is a remote URL, so showing it
 * needs a network load at display time.
 */
package com.elneren.font.wthree.entity;

import java.util.ArrayList;
import java.util.List;

public class TabModel {
    public String title ;
    public String title2 ;
    public String img ;

    /**
     * The argument order is img, title, title2, which differs from the order the fields are
     * declared in.
     */
    public TabModel(String img, String title, String title2) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
    }
    /**
     * Each call allocates new TabModel objects, so results from two calls never match by identity;
     * compare their fields instead.
     */
    public static List<TabModel> getData() {
        List<TabModel> list = new ArrayList<TabModel>();
        list.add(
                new TabModel(
                        "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202004%2F04%2F20200404132825_oyuos.png&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1671333214&t=74225360db5d25b450ff6bb40ac5f75d"
                        ,"搞笑表情包","恶搞 憨憨 趣味"
                ));
        list.add(
                new TabModel(
                        "https://img0.baidu.com/it/u=2082015580,2395481931&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
                        ,"可爱表情包","可爱 萌 天真"
                ));
        list.add(
                new TabModel(
                        "https://img1.baidu.com/it/u=3916047958,3430761877&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
                        ,"聊天表情包","通用 幽默 清新"
                ));
        list.add(
                new TabModel(
                        "https://img2.baidu.com/it/u=3439368931,4221769665&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"
                        ,"沙雕表情包","搞笑 头铁 "
                ));
        return list;
    }
}
