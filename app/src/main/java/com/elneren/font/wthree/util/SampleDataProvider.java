/*
 * Supplies fixed sample data: six mipmap image ids, twelve signature styles that each pair a name
 * with a number, and text lines read from assets under "wenan/". Lines read from those assets are
 * filtered and trimmed. Each call builds a new list, so callers may change the result.
 */
package com.elneren.font.wthree.util;

import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;
import com.elneren.font.wthree.entity.SignModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SampleDataProvider {

    /**
     * The ids come in the fixed order img1 to img6.
     */
    public static List<Integer> getImageResIds() {
        List<Integer> localIds = new ArrayList<>();
        localIds.add(R.mipmap.img1);
        localIds.add(R.mipmap.img2);
        localIds.add(R.mipmap.img3);
        localIds.add(R.mipmap.img4);
        localIds.add(R.mipmap.img5);
        localIds.add(R.mipmap.img6);
        return localIds;
    }

    /**
     * Each SignModel pairs a display name with an integer, and the list keeps the order written
     * here.
     */
    public static ArrayList<SignModel> getSignModels() {

        ArrayList<SignModel> list = new ArrayList<>();
        list.add(new SignModel("一笔艺术签", 901));
        list.add(new SignModel("一笔商务签", 905));
        list.add(new SignModel("连笔商务签", 904));
        list.add(new SignModel("钢笔体", 378));
        list.add(new SignModel("明星手写体", 5));
        list.add(new SignModel("真人手写", 8));
        list.add(new SignModel("手写体", 390));
        list.add(new SignModel("潦草体", 375));
        list.add(new SignModel("草书体", 7));
        list.add(new SignModel("萝莉体", 317));
        list.add(new SignModel("娃娃体", 355));
        list.add(new SignModel("火柴文", 305));
        return list;
    }

    public static ArrayList<String> readWenanLines(String filename) {
        ArrayList<String> lines = new ArrayList<>();
        // The file is opened through App.getInstance() under the "wenan/" asset folder. A missing
        // file or read error is caught, and the lines collected so far are returned.
        try (InputStream dbid = App.getInstance().getAssets().open("wenan/" + filename)) {
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputStreamReader = new InputStreamReader(dbid);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // The length check runs before trimming, so "1.ab" (length 4) is dropped, while
                // "1.abc" is kept as "abc", which is shorter than five.
                if (!line.isEmpty() && line.length() >= 5) {
                    if (line.split("\\.").length > 1) {
                        // Keeps only the text between the first and second dot, e.g.
                        // "3.Hello.World" gives "Hello"; a line whose only dot is its last
                        // character is kept whole.
                        line = line.split("\\.")[1];
                    }
                    // A line with no dot is added whole.
                    lines.add(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If reading fails partway, the list holds only the lines read before the failure.
        return lines;
    }
}
