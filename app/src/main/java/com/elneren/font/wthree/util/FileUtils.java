/*
 * Copies assets to files, creates or overwrites files and directories, and builds the timestamped
 * random names that BitmapUtils uses. The asset copies read through App.getInstance(), so they
 * only work after that instance exists. Failures are logged, and callers learn about them only
 * from the boolean results; createFile and writeTextFile return the File object whether or not
 * they succeeded.
 */
package com.elneren.font.wthree.util;

import android.text.TextUtils;

import com.elneren.font.wthree.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    /**
     * Returns true only after every chunk is written; any exception logs and returns false,
     * possibly leaving a partial file. Both streams are closed either way.
     */
    public static boolean copyAssetToFile(String assetsName, String fileFullPath) {
        // Reads through App.getInstance(), so this works only once that instance exists.
        try (InputStream is = App.getInstance().getAssets().open(assetsName);
             FileOutputStream fos = new FileOutputStream(fileFullPath)) {
            // The loop reads 1024-byte chunks and writes only len bytes each time, so the last
            // short chunk does not copy stale buffer bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same copy as copyAssetToFile: the output is flushed, then both streams are closed.
     */
    public static boolean copyAssetToFileFlushed(String assetsName, String fileFullPath) {
        try (InputStream is = App.getInstance().getAssets().open(assetsName);
             FileOutputStream fos = new FileOutputStream(fileFullPath)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            // 关闭流
            fos.flush();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any existing file is deleted first so that the result starts empty. A failed delete or
     * create is only printed, and the File is returned either way.
     */
    public static File createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            boolean delete = file.delete();
            System.out.println("createFile: exists-delete=" + delete);
        }
        try {
            boolean create = file.createNewFile();
            System.out.println("createFile: create=" + create);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * getBytes uses the platform default charset, which is UTF-8 on Android. The File is returned
     * even if writing failed.
     */
    public static File writeTextFile(String path, String text) {
        File file = createFile(path);
        try {
            FileOutputStream os = new FileOutputStream(file);
            os.write(text.getBytes());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns true only when nothing was at the path and mkdirs created the directories now. An
     * existing directory gives false, so false does not mean the directory is missing.
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        } else if (file.isFile()) {
            return file.mkdirs();
        }
        return false;
    }

    public static String getTimestampName() {
        // A result looks like "<yyyyMMdd>_<HHmmss>_<five digits>". The random suffix makes a clash
        // within the same second unlikely.
        return getFormattedTimestampName("yyyyMMdd_HHmmss");
    }

    public static String getFormattedTimestampName(String format) {
        // A null or empty format falls back to "yyyyMMdd".
        if (TextUtils.isEmpty(format)) format = "yyyyMMdd";
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        String now = formatter.format(Calendar.getInstance().getTime());
        Random random = new Random();
        // nextDouble is in [0,1), so the truncated product is 0 to 89999, and adding 10000 gives
        // 10000 to 99999, which is always five digits. For example, 0.5 gives 45000 + 10000 =
        // 55000.
        int r = (int) (random.nextDouble() * 90000) + 10000;
        return now + "_" + r;
    }
}
