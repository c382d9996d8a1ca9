package com.elneren.font.wthree.util;

import android.content.Context;

import kotlin.text.Charsets;

import java.io.InputStream;

public class AssetUtils {

    /**
     * @param fileNameFromAssets 参数为文件路径名  例如：sample/a.txt
     * @description 读取assets文件下文本文件内容
     */

    public static String readAssetText(Context context, String fileNameFromAssets) {
        // Stays empty when the asset cannot be opened or read, so callers get "" rather than null
        // on failure.
        String result = "";
        try {
            InputStream is = context.getResources().getAssets().open(fileNameFromAssets);
            // available() is taken as the whole asset length; the single read below fills at most
            // that many bytes.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            System.out.println(is.read(buffer));
            is.close();

            // Convert the buffer into a string.
            result = new String(buffer, Charsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
