/*
 * Pairs a Typeface with two strings, name and dname. The constructor takes the two strings first
 * and the typeface last, and all three can be replaced later through setters. No value is checked,
 * so any of them may be null.
 */
package com.elneren.font.wthree.entity;

import android.graphics.Typeface;

import java.io.Serializable;

public class Typefacemomdel implements Serializable {
    private Typeface typeface;
    private  String name;
    private  String dname;
    public Typefacemomdel(String name, String dname, Typeface typeface){
        this.typeface = typeface;
        this.name =name;
        this.dname = dname;
    }

    public String getDname() {
        return dname;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
