/*
 * Binds an activity's layout views to that activity's fields and routes their clicks to its one
 * click handler, and can later undo all of it. The constructor looks up each resource id under a
 * root view, casts the view to the field's type, and stores it on the target. For fourteen
 * clickable views it also keeps the raw view in a private field and installs a debouncing listener
 * that passes the clicked view to target.onViewClicked. unbind may run only once, after
 * construction: it clears the target's fields, detaches every listener and drops its own
 * references.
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
 * One instance serves one activity for one bind/unbind cycle; the private view fields exist only
 * so unbind can later find and detach the listeners it installed.
 */
public class SelfMarkingGoldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and then uses that null to
   * reject a second call.
   */
  private SelfMarkingGoldActivity target;

  /**
   * These fourteen fields hold each view that got a click listener. Ten of them are also stored on
   * the target, but the last four are stored only here, so these fields are the only way unbind
   * can reach all fourteen.
   */
  private View headBackView;
  private View ivUserHeadView;
  private View llCommentMoreView;
  private View llWendaMoreView;
  private View rlChatNewView;
  private View tvShujieNowView;
  private View ivHelpView;
  private View rlEssayMoreView;
  private View rlVoiceView;
  private View rlShareView;
  private View llClassLayoutView;
  private View rlGoldRenzhengLayoutView;
  private View rlAdmireView;
  private View ivIntroPlateView;

  /**
   * Uses the window's decor view as the search root, so the whole view tree is searched. It must
   * run after the activity has set its content view, or the required lookups below find nothing
   * and throw.
   */
  public SelfMarkingGoldActivity_ViewBinding(SelfMarkingGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in this order. If one id is missing or has the wrong type, the library
   * throws partway through. The earlier fields and listeners stay set, and no Unbinder is returned
   * for them.
   */
  public SelfMarkingGoldActivity_ViewBinding(final SelfMarkingGoldActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable views, which need the raw View both to cast and to
    // attach a listener.
    View view;
    // The description string names the field and the method that caused the lookup. The library
    // puts that text in its error when the id is absent, which tells you which binding broke.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and reports a type mismatch with the
    // same kind of description, rather than failing later with a plain cast error.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // Kept only so unbind can remove this listener; the field on the target may be changed by the
    // activity, but this copy is not.
    headBackView = view;
    // The debouncing listener drops a burst of repeated clicks and calls doClick once. Each
    // anonymous listener captures the final target parameter, so the activity stays reachable for
    // as long as the listener stays on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so the shared handler can tell the fourteen sources
        // apart by id; for example, a tap on the share header arrives with getId() equal to
        // R.id.rl_head_share.
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling use the single find-and-cast call, because nothing here needs
    // the uncast View afterwards.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatueDivider = Utils.findRequiredViewAsType(source, R.id.tv_statue_divider, "field 'tvStatueDivider'", ImageView.class);
    // Binds to whatever class the field declares. The id and name come from the layout and the
    // activity, so a change of widget type in either must be matched here, or castView fails at
    // bind time.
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
    // Same find, cast, keep and listen pattern as the header back button. Every clickable view in
    // this constructor goes to the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onViewClicked'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    llCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'llCommentTitle'", LinearLayout.class);
    // Only the RecyclerView is bound here; adapters and layout managers are not set in this class,
    // so the activity must set them after binding.
    target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
    target.llZiLiaoLayout = Utils.findRequiredViewAsType(source, R.id.ll_ziliao_layout, "field 'llZiLiaoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wenda_more, "field 'llWendaMore' and method 'onViewClicked'");
    target.llWendaMore = Utils.castView(view, R.id.ll_wenda_more, "field 'llWendaMore'", LinearLayout.class);
    llWendaMoreView = view;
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
    // The chat entry's container is clickable, while the icon inside it, bound just above, gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_chat_new, "field 'rlChatNew' and method 'onViewClicked'");
    target.rlChatNew = Utils.castView(view, R.id.rl_chat_new, "field 'rlChatNew'", RelativeLayout.class);
    rlChatNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A TextView that gets a click listener, stored both on the target and in tvShujieNowView like
    // the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_shujie_now, "field 'tvShujieNow' and method 'onViewClicked'");
    target.tvShujieNow = Utils.castView(view, R.id.tv_shujie_now, "field 'tvShujieNow'", TextView.class);
    tvShujieNowView = view;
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
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    // The field name differs from the resource id. The description string uses the field name, so
    // a lookup error names starbarNum even though the layout id is starbar_num_recycle.
    target.starbarNum = Utils.findRequiredViewAsType(source, R.id.starbar_num_recycle, "field 'starbarNum'", RecyclerView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvShujieUnit = Utils.findRequiredViewAsType(source, R.id.tv_shujie_unit, "field 'tvShujieUnit'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvWendaNum = Utils.findRequiredViewAsType(source, R.id.tv_wenda_num, "field 'tvWendaNum'", TextView.class);
    target.recycleviewEssay = Utils.findRequiredViewAsType(source, R.id.recycleview_essay, "field 'recycleviewEssay'", RecyclerView.class);
    target.rlEssayLayout = Utils.findRequiredViewAsType(source, R.id.rl_essay_layout, "field 'rlEssayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_essay_more, "field 'rlEssayMore' and method 'onViewClicked'");
    target.rlEssayMore = Utils.castView(view, R.id.rl_essay_more, "field 'rlEssayMore'", RelativeLayout.class);
    rlEssayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    // The voice container takes clicks. The animation ImageView bound right after it has no
    // listener, so taps on it reach onViewClicked only if the click passes up to this container.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivVoiceAnimation = Utils.findRequiredViewAsType(source, R.id.iv_voice_animation, "field 'ivVoiceAnimation'", ImageView.class);
    // Another case where field and id differ: rl_head_share is stored as rlShare, and
    // onViewClicked sees R.id.rl_head_share as the clicked id.
    view = Utils.findRequiredView(source, R.id.rl_head_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_head_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are bound for clicks only. No target field receives them, and the
    // description mentions just the method, so a missing id still throws.
    view = Utils.findRequiredView(source, R.id.ll_class_layout, "method 'onViewClicked'");
    llClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only like the class layout above; the kept reference in rlGoldRenzhengLayoutView is
    // the only link to this view for unbind.
    view = Utils.findRequiredView(source, R.id.rl_gold_renzheng_layout, "method 'onViewClicked'");
    rlGoldRenzhengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only binding; onViewClicked must handle R.id.rl_admire by id, since the activity holds
    // no field for it.
    view = Utils.findRequiredView(source, R.id.rl_admire, "method 'onViewClicked'");
    rlAdmireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last click-only view, bound the same way as the three before it.
    view = Utils.findRequiredView(source, R.id.iv_intro_plate, "method 'onViewClicked'");
    ivIntroPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException on the second call. Calling it before
   * construction has finished cannot happen, because a failed constructor returns no instance.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity after the guard is armed.
    SelfMarkingGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing here first means any later call trips the guard above, even though the field writes
    // below have not run yet.
    this.target = null;

    // Sets every bound field on the target to null in turn, so the activity stops referring to the
    // views after unbinding. Code that reads these fields afterwards sees null and must not assume
    // they are still set.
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

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listeners. Without this, a view that outlives the binding would keep the activity
    // reachable.
    headBackView.setOnClickListener(null);
    // Dropping this binding's own reference as well leaves the binding holding no views at all
    // once unbind returns.
    headBackView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llCommentMoreView.setOnClickListener(null);
    llCommentMoreView = null;
    llWendaMoreView.setOnClickListener(null);
    llWendaMoreView = null;
    rlChatNewView.setOnClickListener(null);
    rlChatNewView = null;
    tvShujieNowView.setOnClickListener(null);
    tvShujieNowView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    rlEssayMoreView.setOnClickListener(null);
    rlEssayMoreView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    // These four views have no target field, so detaching through the kept references is the only
    // cleanup they get.
    llClassLayoutView.setOnClickListener(null);
    llClassLayoutView = null;
    rlGoldRenzhengLayoutView.setOnClickListener(null);
    rlGoldRenzhengLayoutView = null;
    rlAdmireView.setOnClickListener(null);
    rlAdmireView = null;
    // After this final pair, both the target's fields and this binding's fields are null; a new
    // binding object is needed to bind the views again.
    ivIntroPlateView.setOnClickListener(null);
    ivIntroPlateView = null;
  }
}
