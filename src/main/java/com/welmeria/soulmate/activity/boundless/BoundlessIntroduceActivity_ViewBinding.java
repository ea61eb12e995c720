/*
 * Connects BoundlessIntroduceActivity to its layout for ButterKnife. The constructor looks up the
 * RecyclerView and twelve ImageViews by id, checks each one's type and writes it into the
 * activity's field. Only the time-limit diagnose image gets a debouncing click listener, which
 * calls the activity's no-argument onViewClicked. unbind clears the target, every field and that
 * one listener. A second call to unbind throws.
 */
package com.welmeria.soulmate.activity.boundless;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class BoundlessIntroduceActivity_ViewBinding implements Unbinder {

    /**
     * The target is null after unbind, which marks the bindings as already cleared.
     */
    private BoundlessIntroduceActivity target;

    /**
     * This is the only clickable view, kept so unbind can remove its listener.
     */
    private View ivTimeLimitDiagnoseView;

    public BoundlessIntroduceActivity_ViewBinding(BoundlessIntroduceActivity activity) {
        // The decor view is the search root, so the lookup covers the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    public BoundlessIntroduceActivity_ViewBinding(BoundlessIntroduceActivity boundlessIntroduceActivity, View view) {
        this.target = boundlessIntroduceActivity;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout
        // mismatch fails here at bind time.
        boundlessIntroduceActivity.boundlessRecycleView = Utils.findRequiredViewAsType(view, R.id.recycleview, "field 'boundlessRecycleView'", RecyclerView.class);
        boundlessIntroduceActivity.ivIntroduce01 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_01, "field 'ivIntroduce01'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce02 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_02, "field 'ivIntroduce02'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce03 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_03, "field 'ivIntroduce03'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce04 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_04, "field 'ivIntroduce04'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce05 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_05, "field 'ivIntroduce05'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce06 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_06, "field 'ivIntroduce06'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce08 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_08, "field 'ivIntroduce08'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce09 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_09, "field 'ivIntroduce09'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce10a = Utils.findRequiredViewAsType(view, R.id.iv_introduce_10a_01, "field 'ivIntroduce10a'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce10a2 = Utils.findRequiredViewAsType(view, R.id.iv_introduce_10a_02, "field 'ivIntroduce10a2'", ImageView.class);
        boundlessIntroduceActivity.ivIntroduce10b = Utils.findRequiredViewAsType(view, R.id.iv_introduce_10b, "field 'ivIntroduce10b'", ImageView.class);

        // Lookup and cast are split so the view can be kept for unbind, as well as stored in the
        // field.
        View ivTimeLimitDiagnose = Utils.findRequiredView(view, R.id.iv_time_limit_diagnose, "field 'ivTimeLimitDiagnose' and method 'onViewClicked'");
        boundlessIntroduceActivity.ivTimeLimitDiagnose = Utils.castView(ivTimeLimitDiagnose, R.id.iv_time_limit_diagnose, "field 'ivTimeLimitDiagnose'", ImageView.class);
        this.ivTimeLimitDiagnoseView = ivTimeLimitDiagnose;
        // Rapid repeat taps are dropped by the debouncing listener, which reduces duplicate
        // diagnose requests.
        ivTimeLimitDiagnose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is discarded because the handler takes no arguments.
                boundlessIntroduceActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

        BoundlessIntroduceActivity boundlessIntroduceActivity = this.target;
        // The guard turns a second unbind into an IllegalStateException instead of a null
        // dereference below.
        if (boundlessIntroduceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the views be released even though the activity object may still
        // be referenced.
        boundlessIntroduceActivity.boundlessRecycleView = null;
        boundlessIntroduceActivity.ivIntroduce01 = null;
        boundlessIntroduceActivity.ivIntroduce02 = null;
        boundlessIntroduceActivity.ivIntroduce03 = null;
        boundlessIntroduceActivity.ivIntroduce04 = null;
        boundlessIntroduceActivity.ivIntroduce05 = null;
        boundlessIntroduceActivity.ivIntroduce06 = null;
        boundlessIntroduceActivity.ivIntroduce08 = null;
        boundlessIntroduceActivity.ivIntroduce09 = null;
        boundlessIntroduceActivity.ivIntroduce10a = null;
        boundlessIntroduceActivity.ivIntroduce10a2 = null;
        boundlessIntroduceActivity.ivIntroduce10b = null;
        boundlessIntroduceActivity.ivTimeLimitDiagnose = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        this.ivTimeLimitDiagnoseView.setOnClickListener(null);
        this.ivTimeLimitDiagnoseView = null;
    }
}
