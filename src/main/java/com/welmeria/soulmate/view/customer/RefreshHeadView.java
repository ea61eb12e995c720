/*
 * A header view for the com.ajguan.library refresh layout that shows a frame animation from
 * R.layout.refresh_header. The animation starts in the constructor and keeps running in every
 * state, while the state callbacks only log or do nothing.
 */
package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ajguan.library.IRefreshHeader;
import com.ajguan.library.State;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.L;

public class RefreshHeadView extends FrameLayout implements IRefreshHeader {

    private ImageView loadImg;
    private AnimationDrawable animationDrawable;

    public RefreshHeadView(Context context){
        this(context,null);
    }

    public RefreshHeadView(Context context, AttributeSet attrs){
        super(context,attrs);
        inflate(context, R.layout.refresh_header,this);
        loadImg = (ImageView)findViewById(R.id.load_img);
        // The load_img background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable)loadImg.getBackground();
        animationDrawable.start();
    }

    /**
     * Pull distance and state are ignored, so the header looks the same at any drag position.
     */
    @Override
    public void onPositionChange(float currentPosition, float startPosition, float pullDistance, boolean isMakeTarget, State state) {

    }

    @Override
    public void reset() {
        L.d("msg","reset");
    }

    @Override
    public void pull() {
        L.d("msg","pull");

    }

    @Override
    public void refreshing() {
        L.d("msg","refreshing");
    }

    @Override
    public void complete() {
    }
}
