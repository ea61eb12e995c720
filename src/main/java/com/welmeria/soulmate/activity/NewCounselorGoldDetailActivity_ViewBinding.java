/*
 * Looks up the views of a counselor detail screen under a root view, assigns them to the
 * activity's fields, and sends taps on twelve of them to the activity's single onViewClicked
 * method. The constructor does every lookup at once. A missing id, or a view whose class does not
 * match the requested one, makes the ButterKnife Utils call throw an exception that quotes the
 * description string. Each view given a listener is also kept in a private field so unbind can
 * detach it. unbind may run only once; afterwards the activity's view fields and the kept click
 * views are all null.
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

public class NewCounselorGoldDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private NewCounselorGoldDetailActivity target;

  /**
   * Each *ClickView field keeps a view that was given a click listener, so unbind can remove that
   * listener later. llClassLayoutClickView, rlGoldRenzhengLayoutClickView, rlAdmireClickView and
   * rlHeadShareClickView have no matching field on the activity, so these fields are the only
   * references to those four views here.
   */
  private View headBackClickView;

  private View ivUserHeadClickView;

  private View llCommentMoreClickView;

  private View llWendaMoreClickView;

  private View rlChatNewClickView;

  private View tvShujieNowClickView;

  private View ivHelpClickView;

  private View rlEssayMoreClickView;

  private View llClassLayoutClickView;

  private View rlGoldRenzhengLayoutClickView;

  private View rlAdmireClickView;

  private View rlHeadShareClickView;

  /**
   * Searches from the window's decor view. The activity's layout must already be set when this
   * runs, or every required lookup fails.
   */
  public NewCounselorGoldDetailActivity_ViewBinding(NewCounselorGoldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order: for each id, find the view, check its class, store it on target, and
   * attach a listener where one is declared. An exception partway through leaves target with only
   * some of its fields filled.
   */
  public NewCounselorGoldDetailActivity_ViewBinding(final NewCounselorGoldDetailActivity target,
      View source) {
    this.target = target;

    // Scratch slot that is reused for each clickable view, because the untyped view is needed both
    // for the listener and for the kept *ClickView field.
    View view;
    // Lookup and cast are separate steps here, unlike the plain fields. The raw view is still
    // needed after the cast, to set the listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClickView = view;
    // The debouncing listener from ButterKnife drops rapid repeat taps before calling doClick, so
    // one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through so the one shared onViewClicked can branch on its id.
        // Every listener in this constructor calls this same method.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler need only a typed lookup. Nothing is kept for them beyond the
    // activity field, and unbind only nulls that field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The class argument decides what castView accepts. tvStatueDivider must be an ImageView and
    // ivStatue a TextView in the layout, whatever their prefixes suggest.
    target.tvStatueDivider = Utils.findRequiredViewAsType(source, R.id.tv_statue_divider, "field 'tvStatueDivider'", ImageView.class);
    target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_statue, "field 'ivStatue'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvHelpIndex = Utils.findRequiredViewAsType(source, R.id.tv_help_index, "field 'tvHelpIndex'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvPleaseDegree = Utils.findRequiredViewAsType(source, R.id.tv_please_degree, "field 'tvPleaseDegree'", TextView.class);
    target.llServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_layout, "field 'llServiceLayout'", LinearLayout.class);
    // Four service slots, numbered 0 to 3, are bound as fixed icon/text pairs. A layout with fewer
    // slots fails here, and any extra slots are left unbound.
    target.ivService0 = Utils.findRequiredViewAsType(source, R.id.iv_service0, "field 'ivService0'", ImageView.class);
    target.tvService0 = Utils.findRequiredViewAsType(source, R.id.tv_service0, "field 'tvService0'", TextView.class);
    target.ivService1 = Utils.findRequiredViewAsType(source, R.id.iv_service1, "field 'ivService1'", ImageView.class);
    target.tvService1 = Utils.findRequiredViewAsType(source, R.id.tv_service1, "field 'tvService1'", TextView.class);
    target.ivService2 = Utils.findRequiredViewAsType(source, R.id.iv_service2, "field 'ivService2'", ImageView.class);
    target.tvService2 = Utils.findRequiredViewAsType(source, R.id.tv_service2, "field 'tvService2'", TextView.class);
    target.ivService3 = Utils.findRequiredViewAsType(source, R.id.iv_service3, "field 'ivService3'", ImageView.class);
    target.tvService3 = Utils.findRequiredViewAsType(source, R.id.tv_service3, "field 'tvService3'", TextView.class);
    target.rlRefundMoney = Utils.findRequiredViewAsType(source, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
    // The field and the listener come from one lookup. The description names both, so an error
    // message shows that the view is required for llCommentMore and for onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onViewClicked'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    llCommentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'llCommentTitle'", LinearLayout.class);
    target.recycleviewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_comment, "field 'recycleviewComment'", RecyclerView.class);
    target.llZiLiaoLayout = Utils.findRequiredViewAsType(source, R.id.ll_ziliao_layout, "field 'llZiLiaoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wenda_more, "field 'llWendaMore' and method 'onViewClicked'");
    target.llWendaMore = Utils.castView(view, R.id.ll_wenda_more, "field 'llWendaMore'", LinearLayout.class);
    llWendaMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWendaTitle = Utils.findRequiredViewAsType(source, R.id.ll_wenda_title, "field 'llWendaTitle'", LinearLayout.class);
    // The field name and its id both read hiufu. They must stay in step with the layout resource
    // exactly as spelled.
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
    view = Utils.findRequiredView(source, R.id.rl_chat_new, "field 'rlChatNew' and method 'onViewClicked'");
    target.rlChatNew = Utils.castView(view, R.id.rl_chat_new, "field 'rlChatNew'", RelativeLayout.class);
    rlChatNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvShujieNow is a TextView that takes clicks. Its listener goes to the same onViewClicked as
    // the layout containers do.
    view = Utils.findRequiredView(source, R.id.tv_shujie_now, "field 'tvShujieNow' and method 'onViewClicked'");
    target.tvShujieNow = Utils.castView(view, R.id.tv_shujie_now, "field 'tvShujieNow'", TextView.class);
    tvShujieNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShujieLayout = Utils.findRequiredViewAsType(source, R.id.ll_shujie_layout, "field 'llShujieLayout'", LinearLayout.class);
    target.tvStatueLine = Utils.findRequiredViewAsType(source, R.id.tv_statue_line, "field 'tvStatueLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    // The id starbar_num_recycle differs from the field name starbarNum. Error messages use the
    // field name from the description, not the id.
    target.starbarNum = Utils.findRequiredViewAsType(source, R.id.starbar_num_recycle, "field 'starbarNum'", RecyclerView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvShujieUnit = Utils.findRequiredViewAsType(source, R.id.tv_shujie_unit, "field 'tvShujieUnit'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvWendaNum = Utils.findRequiredViewAsType(source, R.id.tv_wenda_num, "field 'tvWendaNum'", TextView.class);
    target.recycleviewEssay = Utils.findRequiredViewAsType(source, R.id.recycleview_essay, "field 'recycleviewEssay'", RecyclerView.class);
    target.rlEssayLayout = Utils.findRequiredViewAsType(source, R.id.rl_essay_layout, "field 'rlEssayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_essay_more, "field 'rlEssayMore' and method 'onViewClicked'");
    target.rlEssayMore = Utils.castView(view, R.id.rl_essay_more, "field 'rlEssayMore'", RelativeLayout.class);
    rlEssayMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, four views are bound for clicks only. Their descriptions mention only the
    // method, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_class_layout, "method 'onViewClicked'");
    llClassLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gold_renzheng_layout, "method 'onViewClicked'");
    rlGoldRenzhengLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_admire, "method 'onViewClicked'");
    rlAdmireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlHeadShare is the last binding. After it returns, all twelve listeners are attached and all
    // fields on target are set.
    view = Utils.findRequiredView(source, R.id.rl_head_share, "method 'onViewClicked'");
    rlHeadShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then detaches each of the twelve
   * listeners and drops the kept views.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the instance field can be cleared before the rest of the work. The
    // rest of the method uses only the local.
    NewCounselorGoldDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind is rejected even if a later step in this method throws.
    this.target = null;

    // After these assignments, any activity code that reads these view fields gets null. It must
    // not touch them once unbinding has happened.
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

    // Each anonymous listener holds the final target parameter. Clearing the listener stops the
    // view from keeping the activity reachable through it.
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    ivUserHeadClickView.setOnClickListener(null);
    ivUserHeadClickView = null;
    llCommentMoreClickView.setOnClickListener(null);
    llCommentMoreClickView = null;
    llWendaMoreClickView.setOnClickListener(null);
    llWendaMoreClickView = null;
    rlChatNewClickView.setOnClickListener(null);
    rlChatNewClickView = null;
    tvShujieNowClickView.setOnClickListener(null);
    tvShujieNowClickView = null;
    ivHelpClickView.setOnClickListener(null);
    ivHelpClickView = null;
    rlEssayMoreClickView.setOnClickListener(null);
    rlEssayMoreClickView = null;
    // These four views have no activity field, so the kept *ClickView reference is the only way
    // their listeners can be removed here.
    llClassLayoutClickView.setOnClickListener(null);
    llClassLayoutClickView = null;
    rlGoldRenzhengLayoutClickView.setOnClickListener(null);
    rlGoldRenzhengLayoutClickView = null;
    rlAdmireClickView.setOnClickListener(null);
    rlAdmireClickView = null;
    rlHeadShareClickView.setOnClickListener(null);
    // The last kept view is released. This instance now holds no references, and calling unbind
    // again throws as above.
    rlHeadShareClickView = null;
  }
}
