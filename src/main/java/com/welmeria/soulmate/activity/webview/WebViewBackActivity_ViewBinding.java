/*
 * Wires WebViewBackActivity's three bound views from a view tree and routes clicks on the back
 * header to its onViewClicked. unbind undoes all of it and may be called only once.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class WebViewBackActivity_ViewBinding implements Unbinder {
    private WebViewBackActivity target;

    private View headBackClickView;

    public WebViewBackActivity_ViewBinding(WebViewBackActivity target) {
        // Uses the window's decor view, so ids are looked up across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewBackActivity_ViewBinding(final WebViewBackActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without head_back fails here with an error naming both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        headBackClickView = view;
        // The debounced listener lets a burst of taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WebViewBackActivity target = this.target;
        // Guards against a second unbind; target is nulled first, so any later call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.lineLayout = null;
        target.headTitle = null;

        // The listener is detached from the saved view, because the field that also points at it
        // was just cleared.
        headBackClickView.setOnClickListener(null);
        headBackClickView = null;
    }
}
