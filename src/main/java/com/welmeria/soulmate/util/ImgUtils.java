package com.welmeria.soulmate.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welmeria.soulmate.R;

/**
 * 图片加载（Glide）
 */
public class ImgUtils {

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.bg_place_img).error(R.drawable.bg_place_img).into(imageView);
    }

    /**
     * placeholder shows while loading and when the url is empty or fails.
     */
    public static void showImg(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 头像：round, with the default head when there is none.
     */
    public static void showImgHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().placeholder(R.drawable.ic_head_default).error(R.drawable.ic_head_default).into(imageView);
    }

    /**
     * 头像：rounded corners, with the default head when there is none.
     */
    public static void showImgRoundHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(dp(context, 7)))
                .placeholder(R.drawable.ic_head_default).error(R.drawable.ic_head_default).into(imageView);
    }

    /**
     * Corners rounded by 7dp; model is a url or a drawable id.
     */
    public static void showImgRoundX7(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(dp(context, 7)))
                .placeholder(R.drawable.bg_place_img).error(R.drawable.bg_place_img).into(imageView);
    }

    /**
     * 方图：cropped to fill the view.
     */
    public static void showImgSquare(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.bg_place_img).error(R.drawable.bg_place_img).into(imageView);
    }
}
