/*
 * Generated ButterKnife binding for NewTab01Fragment. The constructor fills its status bar image,
 * list, pull-to-refresh layout and coupon view fields from the layout and routes coupon clicks to
 * onViewClicked. unbind clears those fields and the click listener.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewTab01Fragment_ViewBinding implements Unbinder {

    private NewTab01Fragment target;

    /**
     * Kept only so that unbind can detach the coupon click listener.
     */
    private View ivCouponView;

    public NewTab01Fragment_ViewBinding(NewTab01Fragment target, View source) {
        this.target = target;

        target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
        // The iv_coupon view is bound as a TextView; findRequiredView and castView throw if it is
        // missing or of another type.
        target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", TextView.class);
        ivCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewTab01Fragment target = this.target;
        // Unbinding twice throws because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statueBar = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.ivCoupon = null;

        ivCouponView.setOnClickListener(null);
        ivCouponView = null;

    }
}
