/*
 * Wires an AudioIntroduceActivity to its layout. The constructor looks up five views and stores
 * them in the activity's fields. It then attaches click listeners to four more views, and each
 * listener forwards to the activity's onViewClicked, which tells them apart by the clicked view.
 * Those four views are kept in this object's own fields so unbind can detach them later. Every
 * lookup is required, so construction must come after the layout is set. Unbind is the matching
 * teardown and may run only once.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.audiohz.AudioChartView;

public class AudioIntroduceActivity_ViewBinding implements Unbinder {
    private AudioIntroduceActivity target;

    /**
     * Views that received click listeners, held only so unbind can clear those listeners.
     */
    private View view215b, view20cc, view348e, view1c29;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity window.
     */
    public AudioIntroduceActivity_ViewBinding(AudioIntroduceActivity target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    public AudioIntroduceActivity_ViewBinding(AudioIntroduceActivity target, View source) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(source,
                                                         R.id.head_title,
                                                         "field 'mHeadTitle'",
                                                         TextView.class);
        target.mAudioChartView = Utils.findRequiredViewAsType(source,
                                                              R.id.audio_view,
                                                              "field 'mAudioChartView'",
                                                              AudioChartView.class);
        target.tvPlayTxt = Utils.findRequiredViewAsType(source, R.id.tv_play_txt, "field 'tvPlayTxt'", TextView.class);
        target.tvTimeShow = Utils.findRequiredViewAsType(source,
                                                         R.id.tv_time_show,
                                                         "field 'tvTimeShow'",
                                                         TextView.class);
        target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
        // The description string appears in the exception raised when this id is missing from the
        // layout.
        view215b = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        // Debouncing drops extra clicks that arrive before the listener re-arms, so a double tap
        // calls onViewClicked once.
        view215b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view20cc = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onViewClicked'");
        view20cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view348e = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClicked'");
        view348e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1c29 = Utils.findRequiredView(source, R.id.ll_public, "method 'onViewClicked'");
        view1c29.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AudioIntroduceActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.mAudioChartView = null;
        target.tvPlayTxt = null;
        target.tvTimeShow = null;
        target.mIvVoice = null;

        // Listeners are removed and not only dereferenced, because each anonymous listener
        // captures target and would keep the activity reachable from its view.
        view215b.setOnClickListener(null);
        view215b = null;
        view20cc.setOnClickListener(null);
        view20cc = null;
        view348e.setOnClickListener(null);
        view348e = null;
        view1c29.setOnClickListener(null);
        view1c29 = null;
    }
}
