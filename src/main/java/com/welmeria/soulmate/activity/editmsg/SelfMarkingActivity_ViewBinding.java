/*
 * Wires a SelfMarkingActivity to its layout: the constructor looks up each view by resource id
 * inside a root view and stores it in a field of the activity. For fourteen of those views it also
 * installs a debouncing click listener, and every one of those listeners forwards to the
 * activity's single onViewClicked method. The order of use is fixed: construct once after the
 * layout is in place, then call unbind at most once. Unbind nulls the activity's view fields and
 * detaches every listener this class installed. Any required view that is missing or of the wrong
 * type makes the constructor throw.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the Unbinder contract, so the activity can hold this object and release all bindings
 * through one unbind call.
 */
public class SelfMarkingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind runs, and unbind
     * uses that null check to refuse a second call.
     */
    private SelfMarkingActivity target;

    /**
     * Each of the fourteen View fields keeps a view that received a click listener, so unbind can
     * remove that listener later. Four of them, the last four assigned in the constructor, have no
     * matching field on the activity, so these fields are the only references kept to those views.
     */
    private View view7f090224;
    private View view7f09033e;
    private View view7f09037f;
    private View view7f0903f4;
    private View view7f09055d;
    private View view7f090907;
    private View view7f0902f1;
    private View view7f090571;
    private View view7f0905c6;
    private View view7f090576;
    private View view7f09037c;
    private View view7f090572;
    private View view7f090556;
    private View view7f0902f5;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. Call it
     * only after the activity has set its content view, or the first required lookup finds nothing
     * and throws.
     */
    public SelfMarkingActivity_ViewBinding(SelfMarkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the fields in one pass from top to bottom. If any lookup fails midway, the fields set
     * before the failure stay assigned on the target and no Unbinder is returned. Pass the root
     * that contains the activity's layout; the target is final because the anonymous listeners
     * capture it.
     */
    public SelfMarkingActivity_ViewBinding(final SelfMarkingActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message. Here it names both the field and
        // the click method, so a missing head_back view reports both uses.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout before assigning it. A layout that
        // declares head_back as another widget type fails here instead of at a later use.
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        // The view is kept here as well as on the target, so unbind can still detach its listener
        // after the target's headBack field is cleared.
        view7f090224 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself. A fast
        // double tap therefore reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view routes to this same method and passes itself as the
                // argument. The activity must tell the clicks apart by the view's id, so a new
                // clickable view needs a matching branch there.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that only need a field and get no click handling.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // Same find, cast, store and listen sequence as head_back, this time for the
        // CircleImageView avatar.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        view7f09033e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The following lookups only assign fields. They are plain display views that the activity
        // fills or shows and hides itself.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatueDivider = Utils.findRequiredViewAsType(source, R.id.tv_statue_divider, "field 'tvStatueDivider'", ImageView.class);
        target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_statue, "field 'ivStatue'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvHelpIndex = Utils.findRequiredViewAsType(source, R.id.tv_help_index, "field 'tvHelpIndex'", TextView.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
        target.tvPleaseDegree = Utils.findRequiredViewAsType(source, R.id.tv_please_degree, "field 'tvPleaseDegree'", TextView.class);
        target.llServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_layout, "field 'llServiceLayout'", LinearLayout.class);
        target.ivService0 = Utils.findRequiredViewAsType(source, R.id.iv_service0, "field 'ivService0'", ImageView.class);
        target.tvService0 = Utils.findRequiredViewAsType(source, R.id.tv_service0, "field 'tvService0'", TextView.class);
        target.ivService1 = Utils.findRequiredViewAsType(source, R.id.iv_service1, "field 'ivService1'", ImageView.class);
        target.tvService1 = Utils.findRequiredViewAsType(source, R.id.tv_service1, "field 'tvService1'", TextView.class);
        target.ivService2 = Utils.findRequiredViewAsType(source, R.id.iv_service2, "field 'ivService2'", ImageView.class);
        target.tvService2 = Utils.findRequiredViewAsType(source, R.id.tv_service2, "field 'tvService2'", TextView.class);
        target.ivService3 = Utils.findRequiredViewAsType(source, R.id.iv_service3, "field 'ivService3'", ImageView.class);
        target.tvService3 = Utils.findRequiredViewAsType(source, R.id.tv_service3, "field 'tvService3'", TextView.class);
        target.rlRefundMoney = Utils.findRequiredViewAsType(source, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
        // Click-bound container. Together with ll_wenda_more and rl_essay_more further down, it
        // follows the same pattern as head_back.
        view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onViewClicked'");
        target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'llCommentTitle'", LinearLayout.class);
        // RecyclerViews are bound here only as references. This binding sets no adapter or layout
        // manager on them.
        target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
        target.llZiLiaoLayout = Utils.findRequiredViewAsType(source, R.id.ll_ziliao_layout, "field 'llZiLiaoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_wenda_more, "field 'llWendaMore' and method 'onViewClicked'");
        target.llWendaMore = Utils.castView(view, R.id.ll_wenda_more, "field 'llWendaMore'", LinearLayout.class);
        view7f0903f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llWendaTitle = Utils.findRequiredViewAsType(source, R.id.ll_wenda_title, "field 'llWendaTitle'", LinearLayout.class);
        target.recycleviewHiufu = Utils.findRequiredViewAsType(source, R.id.recycleview_hiufu, "field 'recycleviewHiufu'", RecyclerView.class);
        target.rlWendaLayout = Utils.findRequiredViewAsType(source, R.id.rl_wenda_layout, "field 'rlWendaLayout'", RelativeLayout.class);
        target.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TextView.class);
        target.tagRecycleview = Utils.findRequiredViewAsType(source, R.id.tag_recycleview, "field 'tagRecycleview'", RecyclerView.class);
        target.tvIntroducePersonal = Utils.findRequiredViewAsType(source, R.id.tv_introduce_personal, "field 'tvIntroducePersonal'", TextView.class);
        target.ivIntroduceDivider = Utils.findRequiredViewAsType(source, R.id.iv_introduce_divider, "field 'ivIntroduceDivider'", ImageView.class);
        target.tvSkillTile = Utils.findRequiredViewAsType(source, R.id.tv_skill_tile, "field 'tvSkillTile'", TextView.class);
        target.tvIntroduceSkill = Utils.findRequiredViewAsType(source, R.id.tv_introduce_skill, "field 'tvIntroduceSkill'", TextView.class);
        target.tvHelpTile = Utils.findRequiredViewAsType(source, R.id.tv_help_tile, "field 'tvHelpTile'", TextView.class);
        target.tvIntroduceHelp = Utils.findRequiredViewAsType(source, R.id.tv_introduce_help, "field 'tvIntroduceHelp'", TextView.class);
        target.tvEducationTile = Utils.findRequiredViewAsType(source, R.id.tv_education_tile, "field 'tvEducationTile'", TextView.class);
        target.tvIntroduceEducation = Utils.findRequiredViewAsType(source, R.id.tv_introduce_education, "field 'tvIntroduceEducation'", TextView.class);
        target.tvTrainTile = Utils.findRequiredViewAsType(source, R.id.tv_train_tile, "field 'tvTrainTile'", TextView.class);
        target.tvIntroduceTrain = Utils.findRequiredViewAsType(source, R.id.tv_introduce_train, "field 'tvIntroduceTrain'", TextView.class);
        target.llIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'llIntroduceLayout'", LinearLayout.class);
        target.ivChatNew = Utils.findRequiredViewAsType(source, R.id.iv_chat_new, "field 'ivChatNew'", ImageView.class);
        // rl_chat_new gets both a field and a click listener. iv_chat_new, bound just above, only
        // gets a field.
        view = Utils.findRequiredView(source, R.id.rl_chat_new, "field 'rlChatNew' and method 'onViewClicked'");
        target.rlChatNew = Utils.castView(view, R.id.rl_chat_new, "field 'rlChatNew'", RelativeLayout.class);
        view7f09055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A TextView can act as a click target too. Its listener is installed through the same
        // debouncing path as the layout containers.
        view = Utils.findRequiredView(source, R.id.tv_shujie_now, "field 'tvShujieNow' and method 'onViewClicked'");
        target.tvShujieNow = Utils.castView(view, R.id.tv_shujie_now, "field 'tvShujieNow'", TextView.class);
        view7f090907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llShujieLayout = Utils.findRequiredViewAsType(source, R.id.ll_shujie_layout, "field 'llShujieLayout'", LinearLayout.class);
        target.tvStatueLine = Utils.findRequiredViewAsType(source, R.id.tv_statue_line, "field 'tvStatueLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
        // The resource id is starbar_num_recycle but the field is starbarNum. A rename must keep
        // the id in this call and the field name on the activity in step.
        target.starbarNum = Utils.findRequiredViewAsType(source, R.id.starbar_num_recycle, "field 'starbarNum'", RecyclerView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvShujieUnit = Utils.findRequiredViewAsType(source, R.id.tv_shujie_unit, "field 'tvShujieUnit'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvWendaNum = Utils.findRequiredViewAsType(source, R.id.tv_wenda_num, "field 'tvWendaNum'", TextView.class);
        target.recycleviewEssay = Utils.findRequiredViewAsType(source, R.id.recycleview_essay, "field 'recycleviewEssay'", RecyclerView.class);
        target.rlEssayLayout = Utils.findRequiredViewAsType(source, R.id.rl_essay_layout, "field 'rlEssayLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_essay_more, "field 'rlEssayMore' and method 'onViewClicked'");
        target.rlEssayMore = Utils.castView(view, R.id.rl_essay_more, "field 'rlEssayMore'", RelativeLayout.class);
        view7f090571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
        target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        view7f0905c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivVoiceAnimation = Utils.findRequiredViewAsType(source, R.id.iv_voice_animation, "field 'ivVoiceAnimation'", ImageView.class);
        // The resource id rl_head_share maps to the field rlShare, so the id and the field name
        // differ. The description string records the field name for error messages.
        view = Utils.findRequiredView(source, R.id.rl_head_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_head_share, "field 'rlShare'", RelativeLayout.class);
        view7f090576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here to the end of the constructor, the views are bound for clicks only. The
        // description names just the method, and nothing is assigned on the target, so the
        // activity cannot reach ll_class_layout through a field.
        view = Utils.findRequiredView(source, R.id.ll_class_layout, "method 'onViewClicked'");
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gold_renzheng_layout, "method 'onViewClicked'");
        view7f090572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_admire, "method 'onViewClicked'");
        view7f090556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last click-only binding. Its stored reference, view7f0902f5, is the final listener that
        // unbind detaches.
        view = Utils.findRequiredView(source, R.id.iv_intro_plate, "method 'onViewClicked'");
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor in two phases. First it clears the activity's view fields, then it
     * removes the click listeners and drops the stored views.
     */
    @Override
    public void unbind() {
        SelfMarkingActivity target = this.target;
        // A second call, or a call made after the target was cleared, throws instead of silently
        // doing nothing. Callers must therefore unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a failure partway through the method
        // still leaves this Unbinder marked as used.
        this.target = null;

        // Nulling the fields lets the activity outlive its views without keeping them reachable.
        // Code in the activity that runs after unbind must expect these fields to be null.
        target.headBack = null;
        target.headTitle = null;
        target.ivUserHead = null;
        target.tvName = null;
        target.tvStatueDivider = null;
        target.ivStatue = null;
        target.tvStatue = null;
        target.llNameLayout = null;
        target.tvRole = null;
        target.tvHelpIndex = null;
        target.tvAnswerNum = null;
        target.tvPleaseDegree = null;
        target.llServiceLayout = null;
        target.ivService0 = null;
        target.tvService0 = null;
        target.ivService1 = null;
        target.tvService1 = null;
        target.ivService2 = null;
        target.tvService2 = null;
        target.ivService3 = null;
        target.tvService3 = null;
        target.rlRefundMoney = null;
        target.llCommentMore = null;
        target.llCommentTitle = null;
        target.recycleviewComment = null;
        target.llZiLiaoLayout = null;
        target.llWendaMore = null;
        target.llWendaTitle = null;
        target.recycleviewHiufu = null;
        target.rlWendaLayout = null;
        target.tagTitle = null;
        target.tagRecycleview = null;
        target.tvIntroducePersonal = null;
        target.ivIntroduceDivider = null;
        target.tvSkillTile = null;
        target.tvIntroduceSkill = null;
        target.tvHelpTile = null;
        target.tvIntroduceHelp = null;
        target.tvEducationTile = null;
        target.tvIntroduceEducation = null;
        target.tvTrainTile = null;
        target.tvIntroduceTrain = null;
        target.llIntroduceLayout = null;
        target.ivChatNew = null;
        target.rlChatNew = null;
        target.tvShujieNow = null;
        target.llShujieLayout = null;
        target.tvStatueLine = null;
        target.ivHelp = null;
        target.llCommentLayout = null;
        target.starbarNum = null;
        target.tvClass = null;
        target.tvShujieUnit = null;
        target.tvCommentNum = null;
        target.tvWendaNum = null;
        target.recycleviewEssay = null;
        target.rlEssayLayout = null;
        target.rlEssayMore = null;
        target.ivHeadBg = null;
        target.rlVoice = null;
        target.ivVoiceAnimation = null;
        target.rlShare = null;

        // Each listener captured the target. Removing the listener from the view breaks the link
        // from the view back to the activity, and then the stored reference is dropped.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f09033e.setOnClickListener(null);
        view7f09033e = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f0903f4.setOnClickListener(null);
        view7f0903f4 = null;
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
        view7f090907.setOnClickListener(null);
        view7f090907 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f090571.setOnClickListener(null);
        view7f090571 = null;
        view7f0905c6.setOnClickListener(null);
        view7f0905c6 = null;
        view7f090576.setOnClickListener(null);
        view7f090576 = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f090572.setOnClickListener(null);
        view7f090572 = null;
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        // The listener removal covers all fourteen views bound for clicks, including the four that
        // never had a field on the activity.
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
    }
}
