package com.elneren.font.wthree.entity;

/**
 * One picture row of image.db: its address and, for avatars, its type (男生, 女生, 其他).
 */
public class DataModel {
    /**
     * Both fields stay null until their setters are called.
     */
    private String img;
    private String type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }
}
