// Stand-in for Banner 1.4.x (not served): a ViewPager of images, drawn by the given ImageLoader, that turns to the next one every delay (without sliding) and reports taps on the shown one.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws no indicator or titles over the images, unlike Banner, whose default style shows
 * circle indicators.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Pages change with no slide animation, and the last image jumps straight back to
                // the first, unlike Banner, which scrolls to each next page and loops around
                // seamlessly.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), false);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images from the first and starts turning them. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), image);
                image.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
