package com.welmeria.soulmate.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

/**
 * Base of the centred confirm dialogs. The view is built on the first show(): getLayoutView()
 * inflates it, then initView() fills it from the values the setters stored before.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        // x576 of the 720 design width
        getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.x576),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.animationScale);
        initView();
    }

    /**
     * 返回对话框的布局，并找到其中的控件
     */
    protected abstract View getLayoutView();

    /**
     * 布局创建后调用，设置文字与点击事件
     */
    protected abstract void initView();
}
