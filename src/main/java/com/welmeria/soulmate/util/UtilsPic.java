package com.welmeria.soulmate.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件
 */
public class UtilsPic {

    public static void deletePic(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Saves bitmap as a JPEG named fileName in the app's picture folder (sd card /soul/imgs/).
     */
    public static boolean saveFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(UtilsDir.getExternalSdCardPath() + "/soul/imgs/");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * The file path of a picked image: the media store's path, or the uri's own path.
     */
    public static String getRealPathFromURI(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
