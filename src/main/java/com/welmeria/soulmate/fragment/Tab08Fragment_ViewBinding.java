/*
 * Binds the views of a fragment's inflated layout to the fields of a Tab08Fragment and routes
 * clicks on ten of them to the fragment's onViewClicked method. The constructor must run once per
 * inflated view: it looks up each view by id under the given root, casts it to the field's type
 * and stores it in the fragment. Views that get a click handler are also kept in this object's own
 * fields. unbind reverses all of this, and it may be called only once per instance.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tab08Fragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment, which is null after unbind; unbind reads it to detect a
   * second call.
   */
  private Tab08Fragment target;

  /**
   * Each of these ten fields holds a view that was given a click listener, so unbind can detach
   * that listener later without another lookup.
   */
  private View view2131165350;

  private View view2131165351;

  private View view2131165416;

  private View view2131165476;

  private View view2131165477;

  private View view2131165478;

  private View view2131165480;

  private View view2131165485;

  private View view2131165487;

  private View view2131165488;

  /**
   * A view missing from source, or of the wrong type, makes the lookup or cast throw an
   * IllegalStateException; the quoted strings only name the field and method in that message.
   */
  public Tab08Fragment_ViewBinding(final Tab08Fragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here, so the same View reference can be stored both in
    // the fragment's field and in a field of this binding.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    view2131165350 = view;
    // This ButterKnife listener drops a click that arrives before the previous one has been
    // released. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so onViewClicked has to tell the views apart,
        // for example by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call, and nothing about them is
    // kept in this object.
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvRegiste = Utils.findRequiredViewAsType(source, R.id.tv_registe, "field 'tvRegiste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_register, "field 'llLoadRegister' and method 'onViewClicked'");
    target.llLoadRegister = Utils.castView(view, R.id.ll_load_register, "field 'llLoadRegister'", LinearLayout.class);
    view2131165351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet_num, "field 'tvUserWalletNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    view2131165416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_wallet, "field 'rlUserWallet' and method 'onViewClicked'");
    target.rlUserWallet = Utils.castView(view, R.id.rl_user_wallet, "field 'rlUserWallet'", RelativeLayout.class);
    // The binding fields are not filled in declaration order. What matters is that unbind clears
    // the listener through the same field that holds this view.
    view2131165487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_news, "field 'rlUserNews' and method 'onViewClicked'");
    target.rlUserNews = Utils.castView(view, R.id.rl_user_news, "field 'rlUserNews'", RelativeLayout.class);
    view2131165480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_comment, "field 'rlUserComment' and method 'onViewClicked'");
    target.rlUserComment = Utils.castView(view, R.id.rl_user_comment, "field 'rlUserComment'", RelativeLayout.class);
    view2131165476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_time, "field 'rlUserTime' and method 'onViewClicked'");
    target.rlUserTime = Utils.castView(view, R.id.rl_user_time, "field 'rlUserTime'", RelativeLayout.class);
    view2131165485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_msg_edit, "field 'rlUserMsgEdit' and method 'onViewClicked'");
    target.rlUserMsgEdit = Utils.castView(view, R.id.rl_user_msg_edit, "field 'rlUserMsgEdit'", RelativeLayout.class);
    view2131165478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_set_up, "field 'rlUserSetUp' and method 'onViewClicked'");
    target.rlUserSetUp = Utils.castView(view, R.id.rl_user_set_up, "field 'rlUserSetUp'", RelativeLayout.class);
    view2131165488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_money, "field 'rlUserMoney' and method 'onViewClicked'");
    target.rlUserMoney = Utils.castView(view, R.id.rl_user_money, "field 'rlUserMoney'", RelativeLayout.class);
    view2131165477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserStatue = Utils.findRequiredViewAsType(source, R.id.tv_user_statue, "field 'tvUserStatue'", TextView.class);
    // The last three lookups bind plain fields only; a missing id here still fails the whole
    // constructor, after the earlier listeners are already attached.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvStatueShow = Utils.findRequiredViewAsType(source, R.id.tv_statue_show, "field 'tvStatueShow'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the fragment's fields are reset.
    Tab08Fragment target = this.target;
    // A second unbind on the same instance fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected. Code in the fragment
    // that reads these fields after unbind will see null.
    target.ivUserHead = null;
    target.tvLoad = null;
    target.tvRegiste = null;
    target.llLoadRegister = null;
    target.tvUserWalletNum = null;
    target.btnSwitch = null;
    target.rlUserWallet = null;
    target.rlUserNews = null;
    target.rlUserComment = null;
    target.tvCouponNum = null;
    target.rlUserTime = null;
    target.rlUserMsgEdit = null;
    target.rlUserSetUp = null;
    target.rlUserMoney = null;
    target.tvUserStatue = null;
    target.layout = null;
    target.tvStatueShow = null;

    // Every anonymous listener captures target, so each one is removed from its view before the
    // reference is dropped. This keeps the views from holding on to the fragment.
    view2131165350.setOnClickListener(null);
    view2131165350 = null;
    view2131165351.setOnClickListener(null);
    view2131165351 = null;
    view2131165416.setOnClickListener(null);
    view2131165416 = null;
    view2131165487.setOnClickListener(null);
    view2131165487 = null;
    view2131165480.setOnClickListener(null);
    view2131165480 = null;
    view2131165476.setOnClickListener(null);
    view2131165476 = null;
    view2131165485.setOnClickListener(null);
    view2131165485 = null;
    view2131165478.setOnClickListener(null);
    view2131165478 = null;
    view2131165488.setOnClickListener(null);
    view2131165488 = null;
    view2131165477.setOnClickListener(null);
    view2131165477 = null;
  }
}
