/*
 * Builds bitmaps by overlaying or by drawing a view, writes them to image files, and asks the
 * media scanner to index each saved file. Saving runs from saveJpg or savePng through the matching
 * ToDirectory method into saveBitmap. That method gets a timestamped name from
 * FileUtils.getTimestampName, compresses at quality 100, and calls scanMediaFile only when the
 * write succeeds. Bitmaps from overlayBitmaps and captureView can be passed into that save path.
 */
package com.elneren.font.wthree.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import com.elneren.font.wthree.App;

import java.io.File;
import java.io.FileOutputStream;

public class  BitmapUtils {

    //将前景图缩放到背景尺寸后叠加在背景上
    public static Bitmap overlayBitmaps(Bitmap backgroundBitmap, Bitmap overlayBitmap) {
        // A null background gives null, and a null overlay returns the background object itself
        // rather than a new bitmap.
        if (backgroundBitmap == null) return null;
        if (overlayBitmap == null) return backgroundBitmap;
        int backWidth = backgroundBitmap.getWidth();
        int backHeight = backgroundBitmap.getHeight();
        int overlayWidth = overlayBitmap.getWidth();
        int overlayHeight = overlayBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own so the overlay exactly fills the background, and its
        // aspect ratio is not kept. For example, a 200x100 background with a 50x50 overlay gives
        // factors of 4.0 and 2.0.
        float scaleWidth = ((float) backWidth) / overlayWidth;
        float scaleHeight = ((float) backHeight) / overlayHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        overlayBitmap = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), matrix, true);
        // The background is drawn first and the scaled overlay goes on top at the origin, so
        // transparent overlay pixels let the background show through.
        Bitmap bitmap = Bitmap.createBitmap(backWidth, backHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Names come out as "IMG_<yyyyMMdd_HHmmss>_<five random digits>.jpg".
     */
    public static String createJpgFileName() {
        return "IMG_" + FileUtils.getTimestampName() + ".jpg";
    }

    public static String createPngFileName() {
        return "IMG_" + FileUtils.getTimestampName() + ".png";
    }

    public static Bitmap captureView(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out. A zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void scanMediaFile(final Context context, String filePath) {
        // A null or empty path returns without scanning.
        if (TextUtils.isEmpty(filePath)) return;
        // Once the scan finishes, the callback also sends an ACTION_MEDIA_SCANNER_SCAN_FILE
        // broadcast for the resulting uri, using the captured context.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
        });
    }

    /**
     * Returns the path of the written and scanned file, or null when writing failed.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String parent, String name, int quality) {
        // An existing file with this name is truncated and overwritten. If the parent directory
        // does not exist, FileOutputStream throws, and the catch below returns null.
        File file = new File(parent, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // When compress reports failure, null is returned, but the stream is still closed and
            // the file may be left empty or partial.
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // This is reached only after try-with-resources has closed the stream, so the scanner sees
        // a complete file.
        String path = file.getAbsolutePath();
        scanMediaFile(context, path);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + path);
        return path;
    }

    public static String saveJpg(Context context, Bitmap bitmap) {
        // Saves into the directory given by App.getInstance().getImageDir().
        return saveJpgToDirectory(context, bitmap, App.getInstance().getImageDir());
    }

    public static String saveJpgToDirectory(Context context, Bitmap bitmap, String dir) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, dir, createJpgFileName(), 100);
    }

    public static String savePng(Context context, Bitmap bitmap) {
        return savePngToDirectory(context, bitmap, App.getInstance().getImageDir());
    }

    public static String savePngToDirectory(Context context, Bitmap bitmap, String dir) {
        // PNG is lossless, so Bitmap.compress ignores the quality of 100 here.
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, dir, createPngFileName(), 100);
    }
}
