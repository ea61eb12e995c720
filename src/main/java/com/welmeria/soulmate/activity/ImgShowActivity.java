/*
 * Shows one image full screen in a zoomable PhotoView, with a fade on both open and close. launch
 * passes the URL as an extra, and initView reads it back. doWhat loads imgFile with Glide when
 * that file exists on disk. Otherwise it downloads the URL into the sd-card image folder with OkGo
 * and loads the downloaded file. Every download callback returns early when activity is null.
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.util.UtilsDir;
import com.welmeria.soulmate.util.UtilsSnack;
import com.lidroid.xutils.HttpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class ImgShowActivity extends TranslucentBarBaseActivity {

    /**
     * Starts the viewer without expecting a result and applies the fade transition right after.
     */
    public static void launch(Activity context, String url){
        Intent intent = new Intent(context, ImgShowActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @BindView(R.id.iv_show)
    PhotoView ivShow;
    private String imgUrl;
    /**
     * Download folder, built once when the activity instance is created.
     */
    private String parent = UtilsDir.getExternalSdCardPath() + "/soul/imgs/";
    private String imgName = "";
    /**
     * When imgFile is null or missing on disk, doWhat downloads the image instead.
     */
    private File imgFile,imgParent;
    private HttpUtils mHttpUtils;
    /**
     * True between the download's onStart and its onSuccess or onError.
     */
    private boolean isLoading =false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_show;
    }

    @Override
    protected void initView() {
        mHttpUtils = new HttpUtils();
        // Must use the same extra key as launch, or imgUrl ends up null.
        imgUrl = getIntent().getStringExtra("/Timer/filter");
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade on close that launch applies on open.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Show the local copy if present, otherwise download into the image folder
        if (imgFile != null && imgFile.exists()) {
            Glide.with(context)
                    .load(imgFile)
                    .into(ivShow);
        } else {
            OkGo.<File>get(imgUrl)
                    .execute(new FileCallback(parent, imgName) {

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            // Returning early when activity is null skips all state and view work
                            // for that callback.
                            if (activity == null) return;
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            if (activity == null) return;
                            isLoading = false;
                            // response.body() is the downloaded file, which Glide loads into the
                            // zoomable view.
                            Glide.with(context)
                                    .load(response.body())
                                    .into(ivShow);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            if (activity == null) return;
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            if (activity == null) return;
                            isLoading = false;
                            // A failed download shows an error snackbar, and the view stays empty.
                            UtilsSnack.getInstance(activity).showError("图片加载失败！");
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
