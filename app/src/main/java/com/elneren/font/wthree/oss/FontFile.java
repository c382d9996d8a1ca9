/*
 * Parcelable record of a stored object: its full key, its last path segment as name, and an extra
 * string. The Parcel constructor and writeToParcel must read and write name, key and extra in the
 * same order, or the fields arrive swapped.
 */
package com.elneren.font.wthree.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class FontFile implements Parcelable {

    private String name;


    private String key;
    private String extra;

    public static final Creator<FontFile> CREATOR = new Creator<FontFile>() {
        @Override
        public FontFile createFromParcel(Parcel in) {
            return new FontFile(in);
        }

        @Override
        public FontFile[] newArray(int size) {
            return new FontFile[size];
        }
    };

    public FontFile() {
    }

    protected FontFile(Parcel in) {
        name = in.readString();
        key = in.readString();
        extra = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
        dest.writeString(extra);
    }
}
