/*
 * Converts between comma-separated strings and lists, and reads asset text files line by line
 * through App.getInstance(). joinCsv drops "0" entries, so splitCsv(joinCsv(list)) does not always
 * give back the original list.
 */
package com.elneren.font.wthree.util;

import android.text.TextUtils;

import com.elneren.font.wthree.App;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class StringListUtils {

    public static List<String> splitCsv(String text) {
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty items, so "a,b," gives [a, b] and "" gives [""]. A
        // null text throws NullPointerException.
        String[] items = text.split(",");
        for (String item : items) {
            list.add(item);
        }
        return list;
    }

    public static String joinCsv(List<String> list) {
        String csv = "";
        for (String item : list) {
            // "0" items are skipped, so [a, 0, b] joins to "a,b". While csv is still empty, an
            // empty item leaves it empty, so leading empty items disappear.
            if ("0".equals(item)) continue;
            if (TextUtils.isEmpty(csv)) {
                csv = item;
            } else csv += "," + item;
        }
        return csv;
    }

    public static ArrayList<String> readAssetLines(String filePathFromAssets) {
        ArrayList<String> lines = new ArrayList<>();
        // Every line is kept, including empty ones. A read error is logged, and the lines read
        // before it are returned.
        try (InputStream dbid = App.getInstance().getAssets().open(filePathFromAssets)) {
            InputStreamReader inputStreamReader = new InputStreamReader(dbid);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

}
