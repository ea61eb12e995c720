/*
 * Shows the payment-success screen with back, contact-service and view-order buttons. onCreate
 * binds the views with ButterKnife and reads the order id and type that launch put into the
 * intent, and onViewClicked uses them to open OrderDetailActivity. The contact button requests the
 * CALL_PHONE permission through RxPermissions and calls doWhat once the permission is granted.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;

import io.reactivex.functions.Consumer;

public class PaySuccessActivity extends AppCompatActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.pay_contact_service)
    TextView payContactService;
    @BindView(R.id.pay_read_order)
    TextView payReadOrder;

    /**
     * Created on the first permission request and reused after that.
     */
    RxPermissions rxPermissions;

    /**
     * Set to this in onCreate and used as the launch context for the detail screen.
     */
    private Context context;

    private int type;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must follow setContentView, because the required lookups throw if the layout's views are
        // absent.
        ButterKnife.bind(this);
        headTitle.setText("支付结果");
        context = this;

        orderId = getIntent().getStringExtra("id");
        // type defaults to 0 when the extra is missing, which sends the view-order button to the
        // type-0 detail.
        type = getIntent().getIntExtra("type",0);
    }

    /**
     * Only id and type are passed, which is all the view-order button needs.
     */
    public static void launch(Context context, String orderId, int type) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public void requsestPermission(String permission) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }

        // requestEach emits one Permission result for each requested permission; here there is
        // only one.
        rxPermissions
                .requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A denial where a rationale may be shown gets a toast; a denial without
                        // one, such as after the user chose never to be asked again, does nothing.
                        if (permission.granted) {
                            doWhat();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            UtilsToast.showToast("您拒绝了该授权");
                        }
                    }
                });
    }


    public void doWhat() {

    }

    @OnClick({R.id.head_back, R.id.head_title, R.id.pay_contact_service, R.id.pay_read_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.head_title:
                // Title clicks are bound but have no effect.
                break;
            case R.id.pay_contact_service:
                requsestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.pay_read_order:
                switch (type) {
                    case 0:
                        // Type 0 uses the four-argument launch with an extra 1, unlike the failure
                        // screen's type-0 branch.
                        OrderDetailActivity.launch(context, "6", orderId,1);
                        break;
                    case 1:
                        OrderDetailActivity.launch(context, "1", orderId);
                        break;
                    case 2:
                        OrderDetailActivity.launch(context, "2", orderId);
                        break;
                    case 3:
                        OrderDetailActivity.launch(context, "3", orderId);
                        break;
                }
                break;
        }
    }
}
