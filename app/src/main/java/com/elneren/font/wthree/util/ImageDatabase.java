/*
 * Serves image records from a bundled SQLite file named image.db. The first open copies the asset
 * into the app's databases folder, and later opens reuse that copy. Each static query creates an
 * ImageDatabase, opens the file through App.getInstance(), reads every matching row of
 * touxiangmodel or mememodel into DataModel objects, and closes the cursor and the database before
 * returning. No connection is kept open between calls.
 */
package com.elneren.font.wthree.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageDatabase {

     public static   List<DataModel> queryAvatars() {

        // Each query opens the database again and closes the cursor and the db once read.
        SQLiteDatabase db = new ImageDatabase().openImageDatabase(App.getInstance());
        // This relies on openImageDatabase returning a database; it returns null when the asset
        // copy fails.
        Cursor cursor = db.rawQuery("select * from touxiangmodel", null);
        List<DataModel> models = new ArrayList<>();
        // moveToFirst is false for an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // Columns are looked up by name, so their order in the table does not matter.
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    public static List<DataModel> queryMemes() {
        SQLiteDatabase db = new ImageDatabase().openImageDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from mememodel", null);
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // Only img is set on meme rows, and type keeps whatever default DataModel has.
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    public static ArrayList<DataModel> queryAvatarsByType(String type) {
        SQLiteDatabase db = new ImageDatabase().openImageDatabase(App.getInstance());
        // The type is bound as an argument inside % wildcards, so it is matched as a substring.
        // For example, "cat" matches "cute cat". An empty type becomes "%%" and matches every
        // non-null type. SQLite LIKE ignores case for ASCII letters.
        Cursor cursor = db.rawQuery("select * from touxiangmodel where type like ?", new String[]{"%" + type + "%"});
        ArrayList<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;

    }

    public SQLiteDatabase openImageDatabase(Context context) {

//        获取当前app的 database文件夹下的image.db，如果不存在，则从Asset中获取 image.db
        String pathStr = context.getApplicationInfo().dataDir + "/databases";
        // The file goes in <dataDir>/databases/image.db.
        String pathImg = pathStr + "/image.db";
        File file = new File(pathImg);
        // The existence check comes first, so openOrCreateDatabase never creates an empty database
        // in place of the bundled one.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            return db;
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir creates only the last level, which is enough because dataDir already exists.
            // It returns false when the folder is already there, and the copy goes ahead anyway.
            boolean mkdir = pathFile.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            try {
                //得到资源
                AssetManager am = context.getAssets();
                //得到数据库的输入流
                InputStream is = am.open("image.db");
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                //开始复制
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
                // After the copy the file exists, so this recursive call takes the open branch and
                // goes at most one level deep.
                return openImageDatabase(context);
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed so that the next call copies again.
                file.delete();
            }
            // This is reached only after an IOException, so the caller receives null.
            return null;
        }
    }
}
