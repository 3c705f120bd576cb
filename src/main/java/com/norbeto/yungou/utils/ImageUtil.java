/*
 * Prepares photos for upload. compressImage decodes a file subsampled so its longer side comes to
 * MAX_SIZE or below, and saveImage writes a bitmap as a JPEG into the app cache directory. The
 * bitmap returned by compressImage can be passed straight to saveImage.
 */
package com.norbeto.yungou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.lib.app.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageUtil {

    private static final int MAX_SIZE = 1280; // 最长边像素
    private static final int QUALITY = 80; // JPEG压缩质量

    /**
     * 按最长边采样解码图片
     */
    public static Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the power-of-two sample until the longer side fits. For a 4000 px side: 4000/1
        // and 4000/2 are too large, 4000/4 = 1000 fits, so sampleSize is 4. If the bounds pass
        // fails, both dimensions are -1 and sampleSize stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        // Must be reset before the second decode, or it would again return no pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // A null bitmap from a missing or undecodable file becomes an exception instead of a
            // null return.
            throw new IllegalArgumentException("cannot decode image: " + path);
        }
        return bitmap;
    }

    /**
     * 保存为临时jpg文件，调用者上传后删除
     */
    public static File saveImage(Bitmap bitmap) throws IOException {
        // createTempFile puts a random part between the prefix and the suffix, so repeated calls
        // never overwrite each other.
        File file = File.createTempFile("upload_", ".jpg", BaseApp.getAppContext().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } finally {
            // Runs in finally, so the stream is released even if compress or flush throws.
            out.close();
        }
        return file;
    }
}
