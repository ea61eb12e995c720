// Stand-in for PictureSelector v3 (not served): how the picker draws an image (the app gives one built on Glide).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
