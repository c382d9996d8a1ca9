/*
 * Describes one entry of a font list: a drawable resource for its picture, a display title and an
 * int type. getData builds a fresh list of 24 entries on each call, cycling the four background
 * images bg_b1 to bg_b4 with types 1 to 4 in step. The type of entry i is therefore i % 4 + 1; for
 * example, entry 5 has type 2 and image bg_b2.
 */
package com.elneren.font.wthree.entity;

import com.elneren.font.wthree.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FontModel implements Serializable {
    public int type ;
    public Integer img;
    public String title ;
    public FontModel(Integer img, String title, int type) {
        this.img = img;
        this.title = title;
        this.type = type;
    }
    /**
     * Each call allocates a new ArrayList and new entries, so a caller may reorder or edit the
     * result without affecting later calls.
     */
    public static List<FontModel> getData() {
        List<FontModel> list = new ArrayList<FontModel>();
        list.add(new FontModel(R.mipmap.bg_b1,"中楷简",1));
        list.add(new FontModel(R.mipmap.bg_b2,"中隶书简",2));
        list.add(new FontModel(R.mipmap.bg_b3,"劲楷简",3));
        list.add(new FontModel(R.mipmap.bg_b4,"千图小兔体",4));
        list.add(new FontModel(R.mipmap.bg_b1,"华隶简体",1));
        list.add(new FontModel(R.mipmap.bg_b2,"小可奶酪体",2));
        list.add(new FontModel(R.mipmap.bg_b3,"文鼎特颜楷",3));
        list.add(new FontModel(R.mipmap.bg_b4,"沐瑶软笔手写体",4));
        list.add(new FontModel(R.mipmap.bg_b1,"禚效锋行草体",1));
        list.add(new FontModel(R.mipmap.bg_b2,"禹卫书法隶书",2));
        list.add(new FontModel(R.mipmap.bg_b3,"经典繁方篆",3));
        list.add(new FontModel(R.mipmap.bg_b4,"经典繁毛楷",4));
        list.add(new FontModel(R.mipmap.bg_b1,"经典细隶书简",1));
        list.add(new FontModel(R.mipmap.bg_b2,"腾祥铁山楷书繁",2));
        list.add(new FontModel(R.mipmap.bg_b3,"苏新诗柳楷简",3));
        list.add(new FontModel(R.mipmap.bg_b4,"范笑歌隶书简",4));
        list.add(new FontModel(R.mipmap.bg_b1,"许静行楷W",1));
        list.add(new FontModel(R.mipmap.bg_b2,"赤云隶W",2));
        list.add(new FontModel(R.mipmap.bg_b3,"逐浪萌芽字",3));
        list.add(new FontModel(R.mipmap.bg_b4,"铁山隶书简",4));
        list.add(new FontModel(R.mipmap.bg_b1,"铁筋隶书简体",1));
        list.add(new FontModel(R.mipmap.bg_b2,"锐字工房行草",2));
        list.add(new FontModel(R.mipmap.bg_b3,"颜楷繁",3));
        list.add(new FontModel(R.mipmap.bg_b4,"默陌纸鸢行草",4));
        return list;
    }

    /**
     * Returns the public type field unchanged. In getData each type from 1 to 4 always pairs with
     * the same background image, so a type alone is enough to pick a look.
     */
    public int getItemType() {
        return type;
    }

}
