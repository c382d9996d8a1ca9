package com.elneren.font.wthree;

import android.app.Application;
import android.os.Environment;

import com.elneren.font.wthree.util.FileUtils;
import com.elneren.font.wthree.util.HttpInitializer;

import java.io.File;

/**
 * The application: the instance, the folders on external storage (downloaded fonts, the Huawei
 * theme folder where the theme app looks for .hwt files, saved pictures) and the HTTP set-up.
 */
public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below, so getInstance is non-null for the rest of onCreate.
        instance = this;
        FileUtils.ensureDirectory(getFontDir());
        FileUtils.ensureDirectory(getThemeDir());
        FileUtils.ensureDirectory(getImageDir());
        HttpInitializer.initHttp(this);
    }

    public String getFontDir() {
        return new File(Environment.getExternalStorageDirectory(), "Fonts").getAbsolutePath();
    }

    public String getThemeDir() {
        // Example: with a storage root of /storage/emulated/0 this yields
        // /storage/emulated/0/Huawei/Themes.
        return new File(Environment.getExternalStorageDirectory(), "Huawei/Themes").getAbsolutePath();
    }

    public String getImageDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
