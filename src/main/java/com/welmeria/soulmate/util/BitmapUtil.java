/*
 * Shrinks images in two stages. The path form reads only the bounds, picks a power-of-two sample
 * size and decodes. It then passes the result to the bitmap form, which scales the image to fit
 * the box and re-encodes it as JPEG until it fits the size limit.
 */
package com.welmeria.soulmate.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /**
     * Decodes the file at path scaled down to about width × height, then compresses it.
     */
    public static Bitmap compressBitmap(int maxKb, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubling stops once a further halving would drop below the target; for example,
        // 4000×3000 with a 1000×750 target gives sample 4 and a 1000×750 decode.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return compressBitmap(maxKb, BitmapFactory.decodeFile(path, options), width, height);
    }

    /**
     * Scales bitmap to fit width × height, then lowers the JPEG quality until it is at most maxKb.
     */
    public static Bitmap compressBitmap(int maxKb, Bitmap bitmap, int width, int height) {
        // The scale is never above 1, so small images are not enlarged.
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 each step and stops at 10, so the result can still exceed maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
