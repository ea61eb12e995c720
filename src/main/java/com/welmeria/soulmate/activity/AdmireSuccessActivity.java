/*
 * Shows a payment-result screen whose header hides the back button and turns the header edit text
 * into an action that closes the activity. A second click target opens a chat through UtilsChat,
 * passing an RxPermissions tied to this activity.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.permission.RxPermissions;

public class AdmireSuccessActivity extends TranslucentBarBaseActivity {

  @BindView(R.id.head_back)
  RelativeLayout headBack;
  @BindView(R.id.head_edit)
  TextView headEdit;
  @BindView(R.id.head_title)
  TextView headTitle;

  /**
   * Starts the screen with no extras, since it needs no input.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, AdmireSuccessActivity.class));
  }

  @Override protected int setLayoutId() {
    return R.layout.activity_admire_success;
  }

  @Override protected void initView() {
    // With the back button hidden, the header edit action and system back are the ways to leave.
    headBack.setVisibility(View.GONE);
    headTitle.setText("支付结果");
    headEdit.setVisibility(View.VISIBLE);
    headEdit.setText("完成");
  }

  @OnClick({R.id.pay_contact_service, R.id.head_edit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.pay_contact_service:
        UtilsChat.startServerChat(context, new RxPermissions(this));
        break;
      case R.id.head_edit:
        finish();
        break;
    }
  }
}
