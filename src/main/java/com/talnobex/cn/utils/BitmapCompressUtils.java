package com.talnobex.cn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talnobex.cn.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller JPEG copy of a picture before it is uploaded.
 */
public class BitmapCompressUtils {

    /** Longest side of the copy, in pixels (the picture is halved until it fits). */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Decodes the picture at path scaled down to at most MAX_SIDE, writes it as a JPEG into the
     * cache directory and returns the copy's path. If the copy cannot be written, returns path.
     */
    public static String getCompressAddress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        File out = new File(BaseApplication.getInstance().getCacheDir(),
                "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        bitmap.recycle();
        return out.getAbsolutePath();
    }
}
