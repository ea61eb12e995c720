/*
 * Finds each widget of the counselor detail screen inside a root view, stores it in a field of the
 * target activity, and sends clicks on eleven of those views to the activity's single
 * onViewClicked(View) handler. The constructor does every lookup and attaches every listener in
 * one pass. unbind reverses this: it nulls the activity's fields, removes each listener and drops
 * the views held here. The eleven private View fields exist so that unbind can reach the clickable
 * views, including the two the activity keeps no field for. The required order is to construct
 * once and then call unbind at most once.
 */
package com.welmeria.soulmate.activity;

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
 * Implements Unbinder so the owner can release every bound view and click listener through one
 * unbind call.
 */
public class NewCounselorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private NewCounselorDetailActivity target;

  /**
   * Each view7f… field holds one clickable view, assigned in the constructor and nulled in unbind,
   * so that its listener can be removed later.
   */
  private View view7f090137;

  private View view7f090523;

  private View view7f090501;

  private View view7f090505;

  private View view7f090522;

  private View view7f0905ca;

  private View view7f090529;

  private View view7f090390;

  private View view7f0903c7;

  private View view7f0902d0;

  private View view7f090416;

  /**
   * Binds against the activity's decor view, so ids are searched across the whole window
   * hierarchy. The content view must already be set, because every lookup below is required and
   * throws when the id is absent.
   */
  public NewCounselorDetailActivity_ViewBinding(NewCounselorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. target is final so that the anonymous listeners can capture it. A
   * missing id makes findRequiredView throw IllegalStateException, quoting the description string.
   * A view of another class makes the cast step fail the same way, so the layout and the
   * activity's field types must match.
   */
  public NewCounselorDetailActivity_ViewBinding(final NewCounselorDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable widget: it is found, cast into the activity field,
    // kept in a private field for unbind, and then given a listener.
    View view;
    // The description names both the field and the method, so a failure message shows that the
    // view was needed for a click as well as a field.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // Kept here as well as in target.headBack because unbind nulls the activity field before it
    // removes the listener.
    view7f090137 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been dispatched, so a double tap runs the handler once. The clicked view itself is passed
    // on, which is how a single method can serve all eleven sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Widgets with no click handler are found and cast in one call; no reference to them is kept
    // here, because only the activity field needs clearing later.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Views that are both stored in the activity and clickable take the same four-step path as
    // headBack: find, cast, remember, listen.
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onViewClicked'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'llCommentTitle'", LinearLayout.class);
    // The RecyclerViews are only located here; their adapters and layout managers are left to the
    // activity.
    target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
    target.llZiLiaoLayout = Utils.findRequiredViewAsType(source, R.id.ll_ziliao_layout, "field 'llZiLiaoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wenda_more, "field 'llWendaMore' and method 'onViewClicked'");
    target.llWendaMore = Utils.castView(view, R.id.ll_wenda_more, "field 'llWendaMore'", LinearLayout.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // rlChatNew receives clicks while ivChatNew, found just above, does not, so taps anywhere
    // inside the layout reach the handler.
    view = Utils.findRequiredView(source, R.id.rl_chat_new, "field 'rlChatNew' and method 'onViewClicked'");
    target.rlChatNew = Utils.castView(view, R.id.rl_chat_new, "field 'rlChatNew'", RelativeLayout.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvShujieNow is a TextView that is both displayed and clickable, so it needs a stored
    // reference and a listener.
    view = Utils.findRequiredView(source, R.id.tv_shujie_now, "field 'tvShujieNow' and method 'onViewClicked'");
    target.tvShujieNow = Utils.castView(view, R.id.tv_shujie_now, "field 'tvShujieNow'", TextView.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShujieUnit = Utils.findRequiredViewAsType(source, R.id.tv_shujie_unit, "field 'tvShujieUnit'", TextView.class);
    target.llShujieLayout = Utils.findRequiredViewAsType(source, R.id.ll_shujie_layout, "field 'llShujieLayout'", LinearLayout.class);
    target.tvStatueLine = Utils.findRequiredViewAsType(source, R.id.tv_statue_line, "field 'tvStatueLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    // The field name differs from the id, and the description quotes the field, so an error here
    // points to starbarNum rather than to the layout id.
    target.starbarNum = Utils.findRequiredViewAsType(source, R.id.starbar_num_recycle, "field 'starbarNum'", RecyclerView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvServiceEnsure0 = Utils.findRequiredViewAsType(source, R.id.tv_service_ensure0, "field 'tvServiceEnsure0'", TextView.class);
    target.tvServiceEnsure3 = Utils.findRequiredViewAsType(source, R.id.tv_service_ensure3, "field 'tvServiceEnsure3'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvWendaNum = Utils.findRequiredViewAsType(source, R.id.tv_wenda_num, "field 'tvWendaNum'", TextView.class);
    target.recycleviewEssay = Utils.findRequiredViewAsType(source, R.id.recycleview_essay, "field 'recycleviewEssay'", RecyclerView.class);
    target.ivAdmire = Utils.findRequiredViewAsType(source, R.id.iv_admire, "field 'ivAdmire'", ImageView.class);
    // rlAdmire is the click target while ivAdmire, bound just before it, is a plain field, which
    // leaves the activity free to change the icon without touching the listener.
    view = Utils.findRequiredView(source, R.id.rl_admire, "field 'rlAdmire' and method 'onViewClicked'");
    target.rlAdmire = Utils.castView(view, R.id.rl_admire, "field 'rlAdmire'", RelativeLayout.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEssayLayout = Utils.findRequiredViewAsType(source, R.id.rl_essay_layout, "field 'rlEssayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_essay_more, "field 'rlEssayMore' and method 'onViewClicked'");
    target.rlEssayMore = Utils.castView(view, R.id.rl_essay_more, "field 'rlEssayMore'", RelativeLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_class_layout is bound for clicks only: the activity has no field for it, so view7f090390
    // is the sole reference and unbind clears no activity field for it.
    view = Utils.findRequiredView(source, R.id.ll_class_layout, "method 'onViewClicked'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_head_share is click-only in the same way; its reference lives in view7f090416 alone.
    view = Utils.findRequiredView(source, R.id.rl_head_share, "method 'onViewClicked'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound; it throws if called twice.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the rest of the method can still reach the activity after
    // this.target is set to null.
    NewCounselorDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity, whatever
    // happens afterwards.
    this.target = null;

    // Nulls, in constructor order, each activity field the constructor assigned. The activity can
    // then outlive its views without keeping them reachable. The two click-only views have no
    // activity field and are skipped here.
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
    target.tvShujieUnit = null;
    target.llShujieLayout = null;
    target.tvStatueLine = null;
    target.ivHelp = null;
    target.llCommentLayout = null;
    target.starbarNum = null;
    target.tvClass = null;
    target.tvServiceEnsure0 = null;
    target.tvServiceEnsure3 = null;
    target.tvCommentNum = null;
    target.tvWendaNum = null;
    target.recycleviewEssay = null;
    target.ivAdmire = null;
    target.rlAdmire = null;
    target.rlEssayLayout = null;
    target.rlEssayMore = null;

    // Removing each listener drops the anonymous object that captured the activity; the view
    // reference is then released. None of these fields can be null on the first call, because the
    // constructor either assigned all eleven or threw.
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    // The last pair covers rl_head_share; together with the ten pairs above, every listener set in
    // the constructor is removed.
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
  }
}
