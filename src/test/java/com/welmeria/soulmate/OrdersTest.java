/*
 * Checks the order flows for the seeded user: badges, order-center tabs, paying, detail, chat,
 * refund and its withdrawal, finishing, commenting and coupons. A test may add an unpaid order
 * through the server; order() later reads it back by id 6. names() reads the counselor names
 * straight from the order list fragment of a tab, matched by its orderType argument. Each step
 * acts on screen, then the test checks the server's copy of the order, so status codes stored by
 * the server are compared with what the lists show.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmeria.soulmate.activity.ChatActivity;
import com.welmeria.soulmate.activity.CounselorCommentActivity;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.OrderCancelSuccessActivity;
import com.welmeria.soulmate.activity.OrderCenterActivity;
import com.welmeria.soulmate.activity.OrderCommentActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.OrderReturnMoneyActivity;
import com.welmeria.soulmate.bean.order.OrderListRequest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * My orders. The seeded user has a finished order to comment (周明, id 2), a commented one
 * (林晓, id 1) and one in service (孙悦, id 5); each test adds what it needs through the server.
 */
public class OrdersTest extends AppTest {

    @Test
    public void theBadgesCountAndEachTabListsItsState() throws Exception {
        myTab();
        // Adds an unpaid order for talent 5 through the server; switching tabs and back refreshes
        // the badges so the new order is counted.
        server("", "api_name", "add_order", "token", Global.getToken(), "type", "10", "talent_id", "5");
        phone.tap("疏解");
        phone.tap("我的");
        phone.waitMs(500);
        assertEquals("1", text("tv_pay_will_num"));
        assertEquals("1", text("tv_shujie_will_num"));
        assertEquals("1", text("tv_comment_will_num"));
        // The after-sale badge view is absent when nothing is pending, so find returns null.
        assertNull(phone.find("tv_return_will_num"));

        phone.tap("tv_user_more_order");
        phone.waitMs(800);
        assertEquals(OrderCenterActivity.class, phone.top().getClass());
        // The all tab lists four orders with the newest first; each tab lists only orders in its
        // own state.
        assertEquals(List.of("赵琳", "孙悦", "周明", "林晓"), names("全部", "0"));
        assertEquals(List.of("赵琳"), names("待付款", "1"));
        assertEquals(List.of("孙悦"), names("待疏解", "2"));
        assertEquals(List.of("周明"), names("待评价", "4"));

        phone.tap("待付款");
        // Without a payment shadow, the Alipay call fails; the server still records alipay as the
        // payment code while the order status stays 0.
        phone.tap("付款");
        phone.tap("btn_pay_zfb");
        phone.tap("btn_ok");
        phone.waitMs(1000);
        assertTrue(phone.texts().contains("支付宝支付失败！"));
        assertEquals("alipay", order(6).get("payment_code").getAsString());
        assertEquals("0", order(6).get("status").getAsString());

        phone.tap("孙悦");
        phone.waitMs(800);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        List<String> detail = phone.texts();
        // The detail must show the state, counselor, service type, price, order number and
        // duration.
        assertTrue(detail.toString(), detail.containsAll(List.of("待疏解", "孙悦", "立即文字疏解", "¥129.90", "20240531000005", "15分钟")));
    }

    @Test
    @Config(shadows = BookingTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void anOrderPaidFromTheListLeavesTheUnpaidTab() throws Exception {
        myTab();
        server("", "api_name", "add_order", "token", Global.getToken(), "type", "10", "talent_id", "5");
        phone.tap("ll_user_pay_will");
        phone.waitMs(800);
        phone.tap("付款");
        phone.tap("btn_pay_zfb");
        phone.tap("btn_ok");
        phone.waitMs(1500);
        assertEquals(1, order(6).get("payment_status").getAsInt());
        assertEquals(Collections.emptyList(), names("待付款", "1"));
    }

    @Test
    public void contactingTheCounselorFromTheDetailOpensTheChat() throws Exception {
        myTab();
        phone.tap("ll_user_shujie_will");
        phone.waitMs(800);
        phone.tap("孙悦");
        phone.waitMs(800);
        phone.tap("rl_contact_counselor");
        phone.waitMs(500);
        // The contact button on the detail opens ChatActivity showing the counselor's name.
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("孙悦"));
    }

    @Test
    public void anUnpaidOrdersDetailShowsItsPriceAndNumber() throws Exception {
        myTab();
        server("", "api_name", "add_order", "token", Global.getToken(), "type", "10", "talent_id", "5");
        phone.tap("ll_user_pay_will");
        phone.waitMs(800);
        phone.tap("赵琳");
        phone.waitMs(800);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        List<String> detail = phone.texts();
        assertTrue(detail.toString(), detail.containsAll(List.of("待付款", "¥199.90", order(6).get("out_trade_no").getAsString())));
    }

    @Test
    public void cancellingWithAReasonAsksForARefundAndWithdrawingRestoresIt() throws Exception {
        myTab();
        phone.tap("ll_user_shujie_will");
        phone.waitMs(800);
        phone.tap("孙悦");
        phone.waitMs(800);
        phone.tap("申请退款");
        phone.waitMs(500);
        // Committing before a reason is chosen is refused with a prompt.
        phone.tap("tv_commit");
        assertTrue(phone.texts().contains("请选择 退款原因"));
        phone.tap("ll_reason_return");
        phone.tap("时间安排冲突");
        phone.tap("确定");
        phone.type("ed_input", "临时出差，没有时间了");
        phone.tap("tv_commit");
        phone.waitMs(800);
        assertEquals(OrderCancelSuccessActivity.class, phone.top().getClass());
        JsonObject order = order(5);
        assertEquals("7", order.get("status").getAsString());
        // The test expects the server to store status 7 and cancel_msg 3 for this reason.
        assertEquals("3", order.get("cancel_msg").getAsString());

        while (!(phone.top() instanceof MainActivity)) phone.back();
        phone.tap("ll_user_shouhou_will");
        phone.waitMs(800);
        assertEquals(OrderReturnMoneyActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("孙悦"));
        phone.tap("撤销退款");
        phone.tap("dialog_confirm");
        phone.waitMs(800);
        // Withdrawing returns the order to status 1 and removes its row from the refund list.
        assertEquals("1", order(5).get("status").getAsString());
        assertFalse(phone.texts().contains("孙悦"));
    }

    @Test
    public void confirmingAServedOrderMovesItToComment() throws Exception {
        myTab();
        phone.tap("ll_user_shujie_will");
        phone.waitMs(800);
        phone.tap("结束订单");
        phone.tap("dialog_confirm");
        phone.waitMs(800);
        // Finishing sets status 3; the in-service tab empties and the order joins the comment tab
        // ahead of the older one.
        assertEquals("3", order(5).get("status").getAsString());
        assertEquals(Collections.emptyList(), names("待疏解", "2"));
        phone.back();
        phone.tap("ll_user_comment_will");
        phone.waitMs(800);
        assertEquals(List.of("孙悦", "周明"), names("待评价", "4"));
    }

    @Test
    public void aCommentNeedsTextAndShowsInTheCounselorsComments() throws Exception {
        myTab();
        phone.tap("ll_user_comment_will");
        phone.waitMs(800);
        phone.tap("去评价");
        phone.waitMs(500);
        assertEquals(OrderCommentActivity.class, phone.top().getClass());
        phone.tap("一般");
        // A rating alone is not enough; the empty text is refused with a prompt.
        phone.tap("btn_commmit");
        assertTrue(phone.texts().contains("请输入您的评价！"));
        phone.type("ed_input", "回复很及时，帮我理清了工作上的烦恼");
        phone.tap("btn_commmit");
        phone.waitMs(800);
        // A sent comment returns to the order center, and the comment tab is then empty.
        assertEquals(OrderCenterActivity.class, phone.top().getClass());
        assertEquals(Collections.emptyList(), names("待评价", "4"));

        phone.back();
        phone.tap("疏解");
        phone.tap("周明");
        phone.waitMs(1000);
        phone.tap("ll_comment_more");
        phone.waitMs(800);
        assertEquals(CounselorCommentActivity.class, phone.top().getClass());
        // The new comment appears on the counselor's comment page, shown there with its rating
        // label.
        assertTrue(phone.texts().contains("回复很及时，帮我理清了工作上的烦恼"));
        assertTrue(phone.texts().contains("比较满意"));
    }

    @Test
    public void theCouponListTellsUsableFromExpired() throws Exception {
        myTab();
        phone.tap("ll_user_coupon");
        phone.waitMs(800);
        assertEquals(CouponListActivity.class, phone.top().getClass());
        List<String> texts = phone.texts();
        // Two coupons are unused and one is expired.
        assertEquals(2, Collections.frequency(texts, "未使用"));
        assertEquals(1, Collections.frequency(texts, "已过期"));
    }

    /** Logs the seeded user in and shows the My tab. */
    private void myTab() throws Exception {
        home();
        login("13900000010", "abc123");
        phone.tap("我的");
        phone.waitMs(500);
    }

    private String text(String id) {
        View v = phone.find(id);
        // Returns null when the view is absent, so a missing badge can be asserted rather than
        // throwing.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Shows the order center's tab and returns the counselor names of the rows its list holds. */
    private List<String> names(String tab, String orderType) throws Exception {
        phone.tap(tab);
        phone.waitMs(500);
        List<String> names = new ArrayList<>();
        // The order center holds one fragment per tab, told apart by its orderType argument; the
        // tab must have been shown first so its fragment's view exists.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && orderType.equals(f.getArguments().getString("orderType"))) {
                RecyclerView list = f.getView().findViewById(R.id.recycleview);
                // The casts require a BaseQuickAdapter of OrderListBean rows; names come out in
                // list order, which the tests compare exactly.
                for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    names.add(((OrderListRequest.DataBean.OrderListBean) row).getUser_info().getTrue_name());
                }
            }
        }
        return names;
    }

    /** The order as the server keeps it. */
    private static JsonObject order(int id) throws Exception {
        // Parses the server's reply and walks data.order_info; the lookup fails with an exception
        // if either object is missing.
        return JsonParser.parseString(server("Order/orderInfo", "token", Global.getToken(), "type_id", String.valueOf(id)))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("order_info");
    }
}
