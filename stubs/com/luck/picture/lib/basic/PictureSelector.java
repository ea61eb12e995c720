// Stand-in for PictureSelector v3 (not served): the device's picker. It picks the files that the run names in the system property soul.pick (comma-separated paths; those that exist, up to the maximum) and cancels when it names none.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public class PictureSelector {
    private int maxSelectNum = Integer.MAX_VALUE;

    private PictureSelector() {
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector();
    }

    public PictureSelector openGallery(int selectMimeType) {
        return this;
    }

    public PictureSelector setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector setImageEngine(ImageEngine engine) {
        return this;
    }

    /** Answers on the main thread, after the caller's code has run, as the picker screen would on its return. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : System.getProperty("soul.pick", "").split(",")) {
            if (picked.size() < maxSelectNum && !path.trim().isEmpty() && new File(path.trim()).isFile()) {
                picked.add(new LocalMedia(path.trim()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked.isEmpty()) listener.onCancel();
            else listener.onResult(picked);
        });
    }
}
