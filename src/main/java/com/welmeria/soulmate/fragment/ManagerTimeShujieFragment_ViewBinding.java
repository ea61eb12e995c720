/*
 * Generated ButterKnife binding for ManagerTimeShujieFragment. Its constructor looks up each
 * required view by id, casts it into the matching fragment field and routes commit clicks to
 * onViewClicked, and unbind undoes all of that. The fragment creates it through ButterKnife.bind
 * in onCreateView and releases it in onDestroyView.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.SwitchView;

public class ManagerTimeShujieFragment_ViewBinding implements Unbinder {

    private ManagerTimeShujieFragment target;

    /**
     * Kept so that unbind can remove the click listener set on the commit view.
     */
    private View tvCommitView;

    public ManagerTimeShujieFragment_ViewBinding(ManagerTimeShujieFragment target, View source) {
        this.target = target;

        target.recycleviewWeek = Utils.findRequiredViewAsType(source, R.id.recycleview_week, "field 'recycleviewWeek'", RecyclerView.class);
        // The recycleview_time id fills the recycleviewHour field; a missing view or one of the
        // wrong type makes these lookups throw with the quoted field name.
        target.recycleviewHour = Utils.findRequiredViewAsType(source, R.id.recycleview_time, "field 'recycleviewHour'", RecyclerView.class);
        target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'switchOpen'", SwitchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_money, "field 'tvTypeMoney'", TextView.class);
        target.edMinDuration = Utils.findRequiredViewAsType(source, R.id.ed_min_duration, "field 'edMinDuration'", EditText.class);
        target.edUnitPrice = Utils.findRequiredViewAsType(source, R.id.ed_unit_price, "field 'edUnitPrice'", EditText.class);
    }

    @Override
    public void unbind() {
        ManagerTimeShujieFragment target = this.target;
        // A second unbind call throws, since the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleviewWeek = null;
        target.recycleviewHour = null;
        target.switchOpen = null;
        target.tvCommit = null;
        target.tvTypeMoney = null;
        target.edMinDuration = null;
        target.edUnitPrice = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

    }
}
