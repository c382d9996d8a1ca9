package com.elneren.font.wthree.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elneren.font.wthree.App;

/**
 * A picture the user saved; save() keeps its path in the app's own database (app.db).
 */
public class MyModel {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void save() {
        // Opens app.db on each save and closes it in finally, even when a statement throws.
        SQLiteDatabase db = App.getInstance().openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
        try {
            db.execSQL("create table if not exists mymodel (id integer primary key autoincrement, img text)");
            // The path is bound as an argument, so quotes in it need no escaping.
            db.execSQL("insert into mymodel (img) values (?)", new Object[]{img});
        } finally {
            db.close();
        }
    }
}
