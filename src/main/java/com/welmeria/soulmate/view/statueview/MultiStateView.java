package com.welmeria.soulmate.view.statueview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 多状态布局：内容 / 加载中 / 空数据 / 加载失败 / 无网络 / 前往商店。
 * The children from the layout are the content. Each other state has a layout that is inflated
 * the first time it is shown and laid over the hidden content. A tap on the failure or no-network
 * view asks for a reload, a tap on the go-shop view calls onGoShop; the empty view takes no taps.
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NONET = 4;
    public static final int STATE_GOSHOP = 5;

    private final SparseIntArray stateLayouts = new SparseIntArray();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = STATE_CONTENT;
    private onGoShoplistener goShoplistener;
    private onReLoadlistener reLoadlistener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the layout of a state. A view already made from an older layout is dropped, and the
     * state is redrawn if it is the one showing.
     */
    protected void setStateLayout(int state, int layoutId) {
        if (stateLayouts.get(state) == layoutId) {
            return;
        }
        stateLayouts.put(state, layoutId);
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
            stateViews.remove(state);
            if (viewState == state) {
                showState(state);
            }
        }
    }

    /**
     * Shows one state and hides the others. Returns false, showing the content instead, when
     * the state has no layout.
     */
    protected boolean showState(int state) {
        View stateView = state == STATE_CONTENT ? null : getStateView(state);
        if (stateView == null) {
            state = STATE_CONTENT;
        }
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (stateViews.indexOfValue(child) >= 0) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else {
                child.setVisibility(stateView == null ? VISIBLE : GONE);
            }
        }
        return stateView != null;
    }

    private View getStateView(final int state) {
        View view = stateViews.get(state);
        int layoutId = stateLayouts.get(state);
        if (view != null || layoutId == 0) {
            return view;
        }
        view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (state == STATE_ERROR || state == STATE_NONET) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reLoadlistener != null) {
                        reLoadlistener.onReload();
                    }
                }
            });
        } else if (state == STATE_GOSHOP) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goShoplistener != null) {
                        goShoplistener.onGoShop();
                    }
                }
            });
        }
        stateViews.put(state, view);
        addView(view);
        return view;
    }

    public MultiStateView setonGoShoplistener(onGoShoplistener goShoplistener) {
        this.goShoplistener = goShoplistener;
        return this;
    }

    public MultiStateView setonReLoadlistener(onReLoadlistener reLoadlistener) {
        this.reLoadlistener = reLoadlistener;
        return this;
    }

    public interface onGoShoplistener {
        void onGoShop();
    }

    public interface onReLoadlistener {
        void onReload();
    }
}
