package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.BackendServer.*;

/**
 * Backend stand-in, orders area: creating orders of each type, payment (an order string for the
 * pay SDK; paid only when the pay service notifies /pay/notify), the payment check, order lists,
 * counts, detail, cancel / refund, confirm, comments, coupons, call time, calls, client notes,
 * wallet and withdrawals.
 *
 * Order status: 0 unpaid, 1 paid / in service, 3 confirmed by the user, 4 confirmed by the
 * counselor, 5 cancelled, 7 refund asked, 8 refunded.
 */
class Orders {

    static void register() {
        api("add_order", true, Orders::add);
        api("pay", true, Orders::pay);
        path("pay/notify", false, Orders::notifyPaid);
        path("Order/respond", true, r -> {
            JsonObject o = mine(r, r.i("order_id", 0));
            if (o == null) {
                return fail("订单不存在");
            }
            if (num(o, "payment_status") != 1) {
                return fail("订单未支付");
            }
            JsonObject out = ok();
            out.add("order_info", detail(o));
            return out;
        });
        api("get_order_list", true, Orders::list);
        api("get_order_total", false, Orders::total);
        path("Order/orderInfo", true, r -> {
            JsonObject o = mine(r, r.i("type_id", 0));
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject t = user(num(o, "talent_id"));
            JsonObject talent = t == null ? new JsonObject() : Accounts.other(t);
            talent.addProperty("user_satisfy", Counselors.satisfy(num(o, "talent_id")));
            return ok(obj("order_info", detail(o), "talent_info", talent));
        });
        path("Order/cancel", true, Orders::cancel);
        api("cancel_cancel_order", true, r -> {
            JsonObject o = mine(r, r.i("type_id", 0));
            if (o == null || num(o, "status") != 7) {
                return fail("该订单没有退款申请");
            }
            set(o, 1);
            return ok();
        });
        path("Order/confirm", true, Orders::confirm);
        path("Discuss/add", true, Orders::comment);
        path("Discuss/my_discuss", true, Orders::myComments);
        api("get_cancle_msg", false, r -> ok(obj("cancle_msg", seed.get("cancel_reasons"))));
        api("get_ticket_list", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : tickets(r.uid(), r.i("status", 0))) {
                if (r.i("type", 0) == 0 || num(t, "type") == 0 || num(t, "type") == r.i("type", 0)) {
                    rows.add(t);
                }
            }
            return ok(obj("ticket_list", arr(page(rows, r.i("page", 1), r.i("page_size", 20)))));
        });
        path("Ticket/usable", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : tickets(r.uid(), 1)) {
                list.add(obj("tk_id", str(t, "id"), "tk_name", str(t, "ticket_name"), "tk_starT", str(t, "begin_timestamp"),
                        "tk_endT", str(t, "end_timestamp"), "tk_money", str(t, "ticket_fee"), "tk_enable", "1"));
            }
            JsonObject o = ok();
            o.add("list", list);
            return o;
        });
        api("get_can_call_time", false, Orders::callTime);
        api("call", true, Orders::call);
        path("Call/bind", true, r -> {
            JsonObject o = mine(r, r.i("OrderId", 0));
            if (o == null || num(o, "status") != 1) {
                return fail("订单不在服务中");
            }
            JsonObject out = ok();
            out.addProperty("list", virtualNumber(o));
            return out;
        });
        api("call_end", true, Orders::callEnd);
        api("call_status", true, r -> {
            for (JsonObject c : table("calls")) {
                if (str(c, "id").equals(r.s("call_id"))) {
                    c.addProperty("call_status", r.s("call_status"));
                    c.addProperty("stream_id", r.s("stream_id"));
                    return ok();
                }
            }
            return fail("通话不存在");
        });
        api("push", true, r -> {
            table("diagnoses").add(obj("user_id", r.uid(), "create_time", now()));
            Content.message(r.uid(), 2, "诊断申请", "已收到你的诊断申请，疏解师会尽快联系你", 0);
            JsonObject o = ok();
            o.addProperty("msg", "提交成功");
            return o;
        });
        api("add_user_remark_order", true, r -> {
            JsonObject o = byId("orders", "id", r.i("order_id", 0));
            if (o == null || num(o, "talent_id") != r.uid()) {
                return fail("订单不存在");
            }
            o.add("remark_orde", obj("name", r.s("name"), "age", r.s("age"), "area", r.s("area"),
                    "question_type", r.s("question_type"), "mediate_content", r.s("mediate_content"), "progress", r.s("progress")));
            return ok();
        });
        api("add_user_remark", true, r -> {
            table("user_remarks").removeIf(n -> num(n, "talent_id") == r.uid() && num(n, "user_id") == r.i("user_id", 0));
            table("user_remarks").add(obj("talent_id", r.uid(), "user_id", r.i("user_id", 0), "remark_name", r.s("remark_name"),
                    "remark_age_range", r.i("remark_age_range", 0), "remark_question_type", r.s("remark_question_type"),
                    "remark_des", r.s("remark_des")));
            return ok();
        });
        api("my_wallet", true, r -> {
            double total = 0;
            for (JsonObject w : table("wallet")) {
                if (num(w, "user_id") == r.uid() && "+".equals(str(w, "type_mark"))) {
                    total += dbl(w, "gross");
                }
            }
            double share = dbl(seed, "platform_share");
            return ok(obj("platform_royalty", money(total * share), "total_revenue", money(total),
                    "my_revenue", money(dbl(r.user, "balance"))));
        });
        path("Wallet/balance", true, r -> ok(obj("balance", money(dbl(r.user, "balance")),
                "balance_frozen", money(dbl(r.user, "balance_frozen")))));
        path("Wallet/balance_list", true, Orders::walletList);
        path("Wallet/cash", true, Orders::cash);
    }

    static final String[] TITLES = {"", "即时倾诉", "预约咨询", "付费问答", "一元解锁", "付费测评", "文字倾诉", "文字倾诉",
            "立即通话疏解", "预约通话疏解", "立即文字疏解", "预约文字疏解", "赞赏", "包周套餐", "包月套餐", "包季套餐",
            "半年套餐", "3小时套餐", "5小时套餐"};
    /** Service minutes and validity days of the packages, by type. */
    static final int[] PACKAGE_MINUTES = {300, 720, 1500, 3000, 180, 300};
    static final int[] PACKAGE_DAYS = {7, 30, 90, 180, 30, 30};

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** An order the caller takes part in (as user or as counselor). */
    static JsonObject mine(Req r, int id) {
        JsonObject o = byId("orders", "id", id);
        return o != null && (num(o, "user_id") == r.uid() || num(o, "talent_id") == r.uid()) ? o : null;
    }

    static void set(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("modify_time", now());
    }

    /** The user's coupons; status 1 = usable now, 2 used, 3 expired, 0 all. */
    static List<JsonObject> tickets(int userId, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table("tickets")) {
            if (num(t, "user_id") != userId) {
                continue;
            }
            if (num(t, "status") == 1 && dbl(t, "end_timestamp") < now()) {
                t.addProperty("status", 3);
            }
            if (status == 0 || num(t, "status") == status) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- create and pay

    static JsonElement add(Req r) {
        int type = r.i("type", 0);
        if (type <= 0 || type >= TITLES.length) {
            return fail("订单类型错误");
        }
        JsonObject o = new JsonObject();
        int id = nextId("orders", "id");
        o.addProperty("id", id);
        o.addProperty("user_id", r.uid());
        o.addProperty("type", String.valueOf(type));
        o.addProperty("activity_type", type);
        o.addProperty("activity_type_title", TITLES[type]);
        o.addProperty("order_from", r.s("order_from"));
        o.addProperty("tag", r.s("tag"));
        o.addProperty("remarks", r.s("remarks"));
        o.addProperty("special_sale", r.i("special_sale", 0));
        o.addProperty("create_time", now());
        o.addProperty("modify_time", now());
        o.addProperty("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        JsonObject talent = user(r.i("talent_id", 0));
        double total;
        int minutes = Math.max(r.i("mediate_lenght", 15), 15);
        if (r.s("mediate_lenght").isEmpty() && talent != null) {
            // NewOrderActivity sends no length: a session lasts the counselor's mediate_time, a reservation 45 minutes
            minutes = type == 9 ? 45 : Math.max(num(talent, "mediate_time"), 15);
        }
        if (type == 3) {
            total = r.d("reward_money");
            talent = null;
        } else if (type == 5) {
            JsonObject test = byId("tests", "testid", r.i("type_id", 0));
            if (test == null) {
                return fail("测评不存在");
            }
            total = dbl(test, "money");
            o.addProperty("type_id", r.i("type_id", 0));
            talent = null;
        } else {
            if (talent == null || num(talent, "identity") == 0) {
                return fail("疏解师不存在");
            }
            if (Counselors.blocked(r.uid(), num(talent, "user_id"))) {
                return fail("对方已将你拉黑");
            }
            double unit = dbl(talent, "mediate_fee");
            if ("1".equals(r.s("is_talent_add"))) {      // 疏解师在聊天中给用户下的单
                if (talent != r.user) {
                    return fail("只能以自己的名义发起订单");
                }
                JsonObject client = user(r.i("add_user_id", 0));
                if (client == null) {
                    return fail("用户不存在");
                }
                o.addProperty("user_id", num(client, "user_id"));
                total = r.d("add_payment_fee");
            } else if (type == 12) {
                total = r.d("reward_money");
                o.addProperty("source_page_name", r.s("source_page_name"));
            } else if (type >= 13 && type <= 16) {
                String[] keys = {"marketing_week", "marketing_month", "marketing_quarter", "marketing_half_year"};
                total = dbl(talent, keys[type - 13]);
                if (total <= 0) {
                    return fail("该疏解师未开通此套餐");
                }
                minutes = PACKAGE_MINUTES[type - 13];
            } else if (type == 17 || type == 18) {
                total = type == 17 ? unit * 12 * 0.85 : unit * 20 * 0.8;    // as NewOrderActivity prices them
                minutes = PACKAGE_MINUTES[type - 13];
            } else {
                if ((type == 8 || type == 10) && num(talent, "call_status") != 40 && num(talent, "call_status") != 4) {
                    return fail("疏解师当前不接单，请预约");
                }
                if (type == 9 || type == 11) {
                    String date = r.s("date");
                    int hour = r.i("timer", -1);
                    if (!slotFree(talent, date, hour)) {
                        return fail("该时段不可预约");
                    }
                    o.addProperty("date", date);
                    o.addProperty("timer", hour);
                    o.addProperty("w_id", r.s("w_id"));
                    o.addProperty("order_day", Counselors.epoch(java.time.LocalDate.parse(date), hour));
                }
                total = unit * minutes / 15;
            }
            o.addProperty("talent_id", num(talent, "user_id"));
        }
        if (total < 0 || (total == 0 && type != 3)) {
            return fail("订单金额错误");
        }
        o.addProperty("mediate_lenght", String.valueOf(minutes));
        o.addProperty("reward_money", money(type == 3 || type == 12 ? total : 0));
        o.addProperty("total_fee", money(total));
        double pay = total;
        String coupon = r.s("coupon_id");
        if (!coupon.isEmpty() && !"0".equals(coupon)) {
            JsonObject t = byId("tickets", "id", Integer.parseInt(coupon));
            if (t == null || num(t, "user_id") != r.uid() || tickets(r.uid(), 1).indexOf(t) < 0
                    || (num(t, "type") != 0 && num(t, "type") != type) || dbl(t, "ticket_code") > total) {
                return fail("优惠券不可用");
            }
            pay = Math.max(0, total - dbl(t, "ticket_fee"));
            o.addProperty("coupon_id", num(t, "id"));
            o.addProperty("coupon_money", money(total - pay));
        }
        o.addProperty("payment_fee", money(pay));
        o.addProperty("status", 0);
        o.addProperty("payment_status", 0);
        o.addProperty("payment_code", "");
        o.addProperty("feedback_status", 0);
        table("orders").add(o);
        if (type == 3) {
            Content.addQuestion(r, id);
        }
        if (pay == 0) {
            paid(o, "free", "");
        }
        JsonObject reply = obj("order_info", obj("id", String.valueOf(id)), "need_pay", pay > 0 ? "1" : "0");
        if (type == 3) {    // QuestionPayActivity reads question_info.q_id, and pays and checks it as the order id
            reply.add("question_info", obj("q_id", id, "title", r.s("title"), "content", r.s("content"),
                    "reward_money", money(total), "total_fee", money(total), "coupon_money", str(o, "coupon_money")));
        }
        return ok(reply);
    }

    /** The counselor has this hour in the plan of its weekday, and nobody holds it. */
    static boolean slotFree(JsonObject talent, String date, int hour) {
        try {
            java.time.LocalDate d = java.time.LocalDate.parse(date);
            JsonObject week = Counselors.timerOf(talent, "9").getAsJsonObject("week");
            String w = String.valueOf(d.getDayOfWeek().getValue());
            boolean planned = week.has(w) && week.getAsJsonArray(w).contains(new com.google.gson.JsonPrimitive(hour));
            return planned && Counselors.epoch(d, hour) > now() && !Counselors.booked(num(talent, "user_id"), date).contains(hour);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** pay_type 1: an Alipay order string; 2: WeChat pay parameters. */
    static JsonElement pay(Req r) throws Exception {
        JsonObject o = mine(r, r.i("type_id", 0));
        if (o == null || num(o, "user_id") != r.uid()) {
            return fail("订单不存在");
        }
        if (num(o, "status") != 0) {
            return fail("订单状态不可支付");
        }
        String amount = str(o, "payment_fee");
        if ("2".equals(r.s("pay_type"))) {
            String nonce = newToken().substring(0, 16);
            String ts = String.valueOf(now());
            // WeChat Pay's APP parameters carry a prepayid issued by WeChat's unified order call.
            // Their sign is an MD5 or HMAC-SHA256 over the sorted key=value pairs plus the API
            // key. Here prepayid is built from out_trade_no, and sign is a hex SHA-256 of
            // prepayid, nonce, timestamp and amount followed by pay_secret.
            String prepay = "wx" + str(o, "out_trade_no");
            JsonObject res = obj("appid", str(seed, "wx_app_id"), "partnerid", str(seed, "wx_partner_id"),
                    "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", sign(prepay + nonce + ts + amount));
            o.addProperty("payment_code", "wxpay");
            return ok(obj("pay_result", res));
        }
        String biz = GSON.toJson(obj("out_trade_no", str(o, "out_trade_no"), "total_amount", amount,
                "subject", str(o, "activity_type_title"), "product_code", "QUICK_MSECURITY_PAY"));
        String content = "app_id=" + str(seed, "alipay_app_id") + "&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(str(seed, "notify_url"))
                + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                + "&version=1.0";
        o.addProperty("payment_code", "alipay");
        return ok(obj("pay_result", content + "&sign=" + enc(sign(content))));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String sign(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((s + str(seed, "pay_secret")).getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    /** The pay service's notice (out_trade_no, trade_status, total_amount, trade_no): the only way an order gets paid. */
    static JsonElement notifyPaid(Req r) {
        String st = r.s("trade_status");
        if (!"TRADE_SUCCESS".equals(st) && !"TRADE_FINISHED".equals(st)) {
            return fail("trade_status " + st);
        }
        for (JsonObject o : table("orders")) {
            if (str(o, "out_trade_no").equals(r.s("out_trade_no"))) {
                if (Math.abs(dbl(o, "payment_fee") - r.d("total_amount")) > 0.001) {
                    return fail("total_amount does not match");
                }
                if (num(o, "payment_status") == 0) {
                    paid(o, "alipay", r.s("trade_no"));
                }
                return ok();
            }
        }
        return fail("no such out_trade_no");
    }

    /** Marks an order paid and starts its service time. */
    static void paid(JsonObject o, String code, String tradeNo) {
        int type = num(o, "activity_type");
        long start = num(o, "order_day") > 0 ? num(o, "order_day") : now();
        o.addProperty("payment_status", 1);
        o.addProperty("payment_code", code);
        JsonObject ticket = byId("tickets", "id", num(o, "coupon_id"));    // a coupon is used once its order is paid
        if (ticket != null) {
            ticket.addProperty("status", 2);
            ticket.addProperty("order_id", num(o, "id"));
        }
        o.addProperty("trade_no", tradeNo);
        o.addProperty("pay_time", now());
        o.addProperty("order_time", now());
        o.addProperty("start_time", start);
        int days = type >= 13 ? PACKAGE_DAYS[type - 13] : 1;
        o.addProperty("end_time", type == 10 || type == 11 ? start + num(o, "mediate_lenght") * 60L : start + days * 86400L);
        o.addProperty("call_seconds", num(o, "mediate_lenght") * 60);
        if (type == 3 || type == 5 || type == 12) {
            set(o, 3);
            o.addProperty("feedback_status", 1);
            if (type == 12) {
                credit(o);
            }
            if (type == 3) {
                Content.questionPaid(num(o, "id"));
            }
        } else {
            set(o, 1);
            JsonObject t = user(num(o, "talent_id"));
            if (t != null) {
                t.addProperty("order_num", num(t, "order_num") + 1);
                Content.message(num(t, "user_id"), 2, "新订单", "你有一个新的" + str(o, "activity_type_title") + "订单", num(o, "id"));
            }
        }
        Content.message(num(o, "user_id"), 2, "支付成功", "订单" + str(o, "out_trade_no") + "已支付", num(o, "id"));
    }

    /** Pays the counselor its share of a finished order. */
    static void credit(JsonObject o) {
        JsonObject t = user(num(o, "talent_id"));
        if (t == null || num(o, "credited") == 1) {
            return;
        }
        double gross = dbl(o, "payment_fee");
        double net = gross * (1 - dbl(seed, "platform_share"));
        t.addProperty("balance", money(dbl(t, "balance") + net));
        o.addProperty("credited", 1);
        JsonObject u = user(num(o, "user_id"));
        int type = num(o, "activity_type");
        table("wallet").add(obj("id", nextId("wallet", "id"), "user_id", num(t, "user_id"), "type", type == 12 ? 3 : type >= 13 ? 2 : 1,
                "type_title", str(o, "activity_type_title"), "type_mark", "+", "amount", money(net), "gross", money(gross),
                "status", "002", "updated_time", Content.when(now()),
                "order_info", obj("type_title", str(o, "activity_type_title"), "username", u == null ? "" : str(u, "user_name"),
                        "consume_avatar", u == null ? "" : str(u, "logo"), "coupon_money", str(o, "coupon_money"))));
    }

    // ---------------------------------------------------------------- lists and detail

    static final String[] STATUS_TITLES = {"待付款", "待疏解", "", "已完成", "已完成", "已取消", "", "退款中", "已退款"};

    static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        int st = num(o, "status");
        JsonObject u = user(num(o, "user_id"));
        JsonObject t = user(num(o, "talent_id"));
        d.addProperty("status", String.valueOf(st));
        d.addProperty("status_title", st < STATUS_TITLES.length ? STATUS_TITLES[st] : "");
        d.addProperty("status_msg", st == 1 && num(o, "end_time") > 0
                ? "有效期至" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(o, "end_time") * 1000L)) : "");
        d.addProperty("canCancelOrder", st == 0 || st == 1 ? 1 : 0);
        d.addProperty("canConfirmOrder", st == 1 ? 1 : 0);
        d.addProperty("canCallAuthor", st == 1 && t != null ? 1 : 0);
        d.addProperty("username", u == null ? "" : str(u, "user_name"));
        d.addProperty("user_name", u == null ? "" : str(u, "user_name"));
        d.addProperty("mobile", u == null ? "" : str(u, "mobile"));
        d.addProperty("talent_name", t == null ? "" : Accounts.name(t));
        d.addProperty("talent_logo", t == null ? "" : Accounts.logo(t));
        d.addProperty("pay_time", String.valueOf(num(o, "pay_time")));
        d.addProperty("discuss_status", String.valueOf(num(o, "feedback_status")));
        d.addProperty("user_confirm", String.valueOf(num(o, "user_confirm")));
        d.addProperty("talent_confirm", String.valueOf(num(o, "talent_confirm")));
        return d;
    }

    /** type: 0 all, 1 unpaid, 2 in service, 4 to comment, 5 refund, 6 finished. */
    static boolean inTab(JsonObject o, int tab) {
        int st = num(o, "status");
        switch (tab) {
            case 1:
                return st == 0;
            case 2:
                return st == 1;
            case 4:
                return (st == 3 || st == 4) && num(o, "feedback_status") == 0;
            case 5:
                return st == 7 || st == 8;
            case 6:
                return st == 3 || st == 4;
            default:
                return true;
        }
    }

    static final String[] SEX = {"保密", "男", "女"};
    static final String[] MARITAL = {"未婚", "已婚", "离异", "丧偶"};

    static JsonElement list(Req r) {
        boolean talent = r.i("role", 0) != 0;
        int tab = r.i("type", 0);
        int to = r.i("to_user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table("orders")) {
            boolean mine = talent ? num(o, "talent_id") == r.uid() && (to == 0 || num(o, "user_id") == to)
                    : num(o, "user_id") == r.uid();
            if (mine && inTab(o, tab)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed());
        int page = r.i("page", 1);
        JsonArray out = new JsonArray();
        for (JsonObject o : page(rows, page, 10)) {
            JsonObject d = detail(o);
            d.addProperty("status", num(o, "status"));
            d.addProperty("coupon_id", num(o, "coupon_id"));
            d.addProperty("pay_time", num(o, "pay_time"));
            d.addProperty("feedback_status", num(o, "feedback_status"));
            JsonObject other = user(talent ? num(o, "user_id") : num(o, "talent_id"));
            if (other != null) {
                d.add("user_info", obj("user_id", str(other, "user_id"), "user_name", str(other, "user_name"),
                        "true_name", str(other, "true_name"), "logo", str(other, "logo"), "real_logo", str(other, "real_logo"),
                        "city", str(other, "city"), "education", num(other, "education"),
                        "sexName", SEX[Math.min(num(other, "sex"), 2)], "maritalName", MARITAL[Math.min(num(other, "marital_status"), 3)]));
            }
            if (talent && !d.has("remark_orde")) {
                // The counselor's client note on the order: empty until written (RecordEditActivity edits it in place).
                d.add("remark_orde", obj("name", "", "age", "", "area", "", "question_type", "", "mediate_content", "", "progress", ""));
            }
            if (num(o, "user_id") != 0 && num(o, "activity_type") == 11) {
                d.add("marketing_order", obj("price", str(o, "payment_fee"), "message", str(o, "remarks")));
            }
            out.add(d);
        }
        JsonObject reply = page * 10 < rows.size() ? ok() : none();
        reply.add("data", obj("order_list", out));
        return reply;
    }

    /** Badges: 1 unpaid, 2 in service, 3 finished, 4 to comment, 5 refund asked. */
    static JsonElement total(Req r) {
        boolean talent = r.i("role", 0) != 0;
        int[] n = new int[7];
        for (JsonObject o : table("orders")) {
            if ((talent ? num(o, "talent_id") : num(o, "user_id")) == r.uid() && r.uid() != 0) {
                for (int tab : new int[]{1, 2, 4, 6}) {
                    n[tab] += inTab(o, tab) ? 1 : 0;
                }
                n[5] += num(o, "status") == 7 ? 1 : 0;
            }
        }
        return ok(obj("order_total", obj("1", n[1], "2", n[2], "3", n[6], "4", n[4], "5", n[5])));
    }

    // ---------------------------------------------------------------- changes

    /** Unpaid: cancelled (its coupon was never used). Paid and in service: refund asked. */
    static JsonElement cancel(Req r) {
        JsonObject o = mine(r, r.i("orderId", 0));
        if (o == null) {
            return fail("订单不存在");
        }
        int st = num(o, "status");
        o.addProperty("cancel_msg", r.s("cancel_msg"));
        o.addProperty("cancel_content", r.s("cancel_content"));
        if (st == 0) {
            set(o, 5);
            return ok();
        }
        if (st == 1) {
            set(o, 7);
            JsonObject reply = ok();
            reply.addProperty("msg", "退款申请已提交");
            return reply;
        }
        return fail("该订单不能取消");
    }

    /** Ends an order in service: by the user (3) or the counselor (4); the counselor is paid. */
    static JsonElement confirm(Req r) {
        JsonObject o = mine(r, r.i("orderId", 0));
        if (o == null || num(o, "status") != 1) {
            return fail("订单不在服务中");
        }
        boolean byTalent = num(o, "talent_id") == r.uid() && num(o, "user_id") != r.uid();
        o.addProperty(byTalent ? "talent_confirm" : "user_confirm", 1);
        set(o, byTalent ? 4 : 3);
        credit(o);
        return ok();
    }

    static JsonElement comment(Req r) {
        JsonObject o = mine(r, r.i("orderId", 0));
        if (o == null || num(o, "user_id") != r.uid()) {
            return fail("订单不存在");
        }
        if (num(o, "status") != 3 && num(o, "status") != 4 || num(o, "feedback_status") != 0) {
            return fail("该订单不能评价");
        }
        // OrderCommentActivity sends star 1 不满意, 2 一般, 3 很满意 (kept as sent, as the comment lists read it) and is_public 1 to hide the name
        int star = Math.max(1, Math.min(3, r.i("star", 3)));
        table("comments").add(obj("id", nextId("comments", "id"), "order_id", num(o, "id"), "user_id", r.uid(),
                "talent_id", num(o, "talent_id"), "star", star, "description", r.s("description"),
                "is_public", 1 - r.i("is_public", 0), "level_tags", r.s("level_tags"), "type_title", str(o, "activity_type_title"),
                "create_time", now()));
        o.addProperty("feedback_status", 1);
        JsonObject t = user(num(o, "talent_id"));
        if (t != null) {
            double sum = 0;
            int n = 0;
            for (JsonObject c : table("comments")) {
                if (num(c, "talent_id") == num(t, "user_id")) {
                    sum += num(c, "star");
                    n++;
                }
            }
            t.addProperty("star", Math.round(sum / n));
            t.addProperty("discuss_num", n);
        }
        JsonObject reply = ok();
        reply.addProperty("msg", "评价成功");
        return reply;
    }

    /** Comments the caller wrote (role 0) or received (counselor). */
    static JsonElement myComments(Req r) {
        boolean talent = r.i("role", 0) != 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("comments")) {
            if ((talent ? num(c, "talent_id") : num(c, "user_id")) == r.uid()) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject c) -> num(c, "create_time")).reversed());
        int page = r.i("page", 1);
        List<JsonObject> part = page(rows, page, 10);
        if (part.isEmpty()) {
            return none();
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : part) {
            JsonObject u = user(num(c, talent ? "user_id" : "talent_id"));
            list.add(obj("discuss_usericon", u == null ? "" : Accounts.logo(u), "discuss_username", u == null ? "" : Accounts.name(u),
                    "discuss_time", Content.when(c, "create_time"), "discuss_content", str(c, "description"),
                    "discuss_starcount", num(c, "star"), "discuss_type_content", str(c, "type_title"),
                    "discuss_level_tags", new JsonArray(), "reply", str(c, "reply")));
        }
        JsonObject o = ok();
        o.addProperty("total", rows.size());
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- call time and calls

    /** The newest order in service between the caller and call_id (the other side). */
    static JsonObject active(int me, int other) {
        JsonObject best = null;
        for (JsonObject o : table("orders")) {
            boolean pair = num(o, "user_id") == me && num(o, "talent_id") == other
                    || num(o, "user_id") == other && num(o, "talent_id") == me;
            if (pair && num(o, "status") == 1 && num(o, "end_time") > now() && (best == null || num(o, "id") > num(best, "id"))) {
                best = o;
            }
        }
        return best;
    }

    static JsonElement callTime(Req r) {
        JsonObject o = active(r.uid(), r.i("call_id", 0));
        if (o == null) {    // nothing in service: an instant call (8) with no time left, so the chat's call button says so
            return ok(obj("type", 8, "start_time", 0, "end_time", 0, "can_call_time", 0));
        }
        int left = Math.max(0, num(o, "call_seconds") - num(o, "used_seconds"));
        return ok(obj("type", num(o, "activity_type"), "start_time", num(o, "start_time"), "end_time", num(o, "end_time"),
                "can_call_time", left));
    }

    static String virtualNumber(JsonObject o) {
        return str(seed, "virtual_prefix") + String.format("%04d", num(o, "id") % 10000);
    }

    /** call_id: the other side; au_phone: the number to ring back. Opens a call record. */
    static JsonElement call(Req r) {
        JsonObject o = active(r.uid(), r.i("call_id", 0));
        if (o == null || num(o, "call_seconds") - num(o, "used_seconds") <= 0) {
            return fail("暂无可用通话时长，请先下单");
        }
        int id = nextId("calls", "id");
        table("calls").add(obj("id", id, "order_id", num(o, "id"), "caller", r.uid(), "other", r.i("call_id", 0),
                "au_phone", r.s("au_phone"), "call_type", r.s("call_type"), "start", now(), "end", 0));
        return ok(obj("virtual_number", virtualNumber(o), "call_id", id));
    }

    /** Ends the caller's open call (call_id: the record or the other side) and books the time used. */
    static JsonElement callEnd(Req r) {
        for (JsonObject c : table("calls")) {
            boolean match = str(c, "id").equals(r.s("call_id")) || str(c, "other").equals(r.s("call_id"));
            if (match && num(c, "caller") == r.uid() && num(c, "end") == 0) {
                c.addProperty("end", now());
                JsonObject o = byId("orders", "id", num(c, "order_id"));
                if (o != null) {
                    o.addProperty("used_seconds", num(o, "used_seconds") + (int) (now() - num(c, "start")));
                }
                return ok();
            }
        }
        return fail("没有进行中的通话");
    }

    // ---------------------------------------------------------------- wallet

    /** type 1 single sessions, 2 packages and withdrawals, 3 tips; 0 all. status "002" = settled. */
    static JsonElement walletList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : table("wallet")) {
            if (num(w, "user_id") == r.uid() && (r.i("type", 0) == 0 || num(w, "type") == r.i("type", 0))) {
                rows.add(w);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject w) -> num(w, "id")).reversed());
        // Past the last page: 002 with an empty list, which the wallet lists read as the end.
        JsonObject o = ok();
        o.add("list", arr(page(rows, r.i("page", 1), 10)));
        return o;
    }

    static JsonElement cash(Req r) {
        double fee = r.d("fee");
        double balance = dbl(r.user, "balance");
        if (fee <= 0) {
            return fail("请输入提现金额");
        }
        if (fee > balance + 0.001) {
            return fail("余额不足");
        }
        if (r.s("account").isEmpty() || r.s("username").isEmpty()) {
            return fail("请填写收款账户");
        }
        r.user.addProperty("balance", money(balance - fee));
        table("wallet").add(obj("id", nextId("wallet", "id"), "user_id", r.uid(), "type", 2, "type_title", "提现",
                "type_mark", "-", "amount", money(fee), "status", "001", "updated_time", Content.when(now()),
                "account", r.s("account"), "username", r.s("username"), "channel", r.s("channel")));
        JsonObject o = ok();
        o.addProperty("msg", "提现申请已提交");
        return o;
    }
}
