/*
 * Binds LoadActivity's views by id, sends clicks from nine of them to its onViewClicked, and
 * undoes this on unbind. The constructor looks up each required view and casts it into the
 * matching target field where one exists. It then attaches a DebouncingOnClickListener to each
 * view; tv_pwd_load, tv_rule and tv_secret are kept only for their listeners. unbind clears the
 * target fields and detaches every listener, and it may run only once per instance.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class LoadActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings have been released.
     */
    private LoadActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View rlEscView;
    private View ivClearView;
    private View btnNextView;
    private View rlWeixinLoadView;
    private View rlQqLoadView;
    private View ivRadioView;
    private View tvPwdLoadView;
    private View tvRuleView;
    private View tvSecretView;

    public LoadActivity_ViewBinding(LoadActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoadActivity_ViewBinding(final LoadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_esc, "field 'rlEsc' and method 'onViewClicked'");
        target.rlEsc = Utils.castView(view, R.id.rl_esc, "field 'rlEsc'", RelativeLayout.class);
        rlEscView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input field gets no click listener; LoadActivity.initListener sets up its text
        // watching.
        target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", RelativeLayout.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weixin_load, "field 'rlWeixinLoad' and method 'onViewClicked'");
        target.rlWeixinLoad = Utils.castView(view, R.id.rl_weixin_load, "field 'rlWeixinLoad'", LinearLayout.class);
        rlWeixinLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_load, "field 'rlQqLoad' and method 'onViewClicked'");
        target.rlQqLoad = Utils.castView(view, R.id.rl_qq_load, "field 'rlQqLoad'", LinearLayout.class);
        rlQqLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_radio, "field 'ivRadio' and method 'onViewClicked'");
        target.ivRadio = Utils.castView(view, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
        ivRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three ids have no field in LoadActivity, so the view is only looked up, with no
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_pwd_load, "method 'onViewClicked'");
        tvPwdLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
        tvSecretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoadActivity target = this.target;
        // target is nulled right after this check, so a second call fails here instead of nulling
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEsc = null;
        target.edInput = null;
        target.ivClear = null;
        target.btnNext = null;
        target.rlWeixinLoad = null;
        target.rlQqLoad = null;
        target.ivRadio = null;

        // Detaching the listeners stops these views from holding the binding and, through it, the
        // activity.
        rlEscView.setOnClickListener(null);
        rlEscView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        rlWeixinLoadView.setOnClickListener(null);
        rlWeixinLoadView = null;
        rlQqLoadView.setOnClickListener(null);
        rlQqLoadView = null;
        ivRadioView.setOnClickListener(null);
        ivRadioView = null;
        tvPwdLoadView.setOnClickListener(null);
        tvPwdLoadView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        tvSecretView.setOnClickListener(null);
        tvSecretView = null;
    }
}
