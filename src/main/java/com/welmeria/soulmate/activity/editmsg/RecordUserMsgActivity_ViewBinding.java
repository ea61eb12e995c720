/*
 * Binds RecordUserMsgActivity's view fields to views found by id under a root view. Clicks on the
 * remark row and on the header back button go to the activity's onViewClicked. Two View fields
 * here keep those clicked views so that unbind can detach their listeners after the activity's own
 * fields are cleared. Binding must happen before any field is used, and unbind may run only once.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordUserMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private RecordUserMsgActivity target;

  /**
   * Remark row view, kept so unbind can remove its click listener. The activity also holds it as
   * llRemarkLayout.
   */
  private View view7f0903c0;

  /**
   * Back button view, kept only for unbind. The activity has no field for it, so this is the only
   * reference held here.
   */
  private View view7f090224;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the id lookups fail.
   */
  public RecordUserMsgActivity_ViewBinding(RecordUserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordUserMsgActivity_ViewBinding(final RecordUserMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.llUserAge = Utils.findRequiredViewAsType(source, R.id.ll_user_age, "field 'llUserAge'", LinearLayout.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.llUserSex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
    target.tvUserBelive = Utils.findRequiredViewAsType(source, R.id.tv_user_belive, "field 'tvUserBelive'", TextView.class);
    target.llUserBelive = Utils.findRequiredViewAsType(source, R.id.ll_user_belive, "field 'llUserBelive'", LinearLayout.class);
    target.tvUserMarriage = Utils.findRequiredViewAsType(source, R.id.tv_user_marriage, "field 'tvUserMarriage'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.tvDividerRemark = Utils.findRequiredViewAsType(source, R.id.tv_divider_remark, "field 'tvDividerRemark'", TextView.class);
    target.llRemarkTitle = Utils.findRequiredViewAsType(source, R.id.ll_remark_title, "field 'llRemarkTitle'", LinearLayout.class);
    target.tvUserAgeEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_age_edit, "field 'tvUserAgeEdit'", TextView.class);
    target.llUserAgeEdit = Utils.findRequiredViewAsType(source, R.id.ll_user_age_edit, "field 'llUserAgeEdit'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.llQuestionTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_question_type_layout, "field 'llQuestionTypeLayout'", LinearLayout.class);
    target.tvShujjieContent = Utils.findRequiredViewAsType(source, R.id.tv_shujjie_content, "field 'tvShujjieContent'", TextView.class);
    target.tvPriceReport = Utils.findRequiredViewAsType(source, R.id.tv_price_report, "field 'tvPriceReport'", TextView.class);
    target.tvCustomerDescribe = Utils.findRequiredViewAsType(source, R.id.tv_customer_describe, "field 'tvCustomerDescribe'", TextView.class);
    target.llRemarkSale = Utils.findRequiredViewAsType(source, R.id.ll_remark_sale, "field 'llRemarkSale'", LinearLayout.class);
    // The remark row is both a field and a click target. It is fetched untyped first, then cast
    // for the field, and the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_remark_layout, "field 'llRemarkLayout' and method 'onViewClicked'");
    target.llRemarkLayout = Utils.castView(view, R.id.ll_remark_layout, "field 'llRemarkLayout'", LinearLayout.class);
    view7f0903c0 = view;
    // A click reaches doClick only if no debounced click is still waiting to be re-enabled on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only for its click. Both targets call the same onViewClicked,
    // which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordUserMsgActivity target = this.target;
    // On a second unbind, target is already null, so this throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.llUserAge = null;
    target.tvUserSex = null;
    target.llUserSex = null;
    target.tvUserEducation = null;
    target.tvUserBelive = null;
    target.llUserBelive = null;
    target.tvUserMarriage = null;
    target.tvUserCity = null;
    target.tvDividerRemark = null;
    target.llRemarkTitle = null;
    target.tvUserAgeEdit = null;
    target.llUserAgeEdit = null;
    target.tvAddress = null;
    target.llAddressLayout = null;
    target.tvQuestionType = null;
    target.llQuestionTypeLayout = null;
    target.tvShujjieContent = null;
    target.tvPriceReport = null;
    target.tvCustomerDescribe = null;
    target.llRemarkSale = null;
    target.llRemarkLayout = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
  }
}
