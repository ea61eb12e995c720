/*
 * Registers named handlers through BackendServer's api and path calls, and each handler turns a
 * request into a JSON reply built from shared in-memory tables such as users, orders, comments,
 * questions, blacklist and im_messages. The counselor pool is every user with a nonzero identity
 * and deleted not 0. filtered narrows that pool by the request's filters, order picks a sort, and
 * page slices the result for the list, count and search replies. Time slots live in a per-type
 * "timers" object on the user record; timerOf creates one on first use, editTimer replaces its
 * week plan, and timer and status read it. Bookings in orders then remove hours from what other
 * users see.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.BackendServer.*;

/**
 * Backend stand-in, counselors area: home banners and ticker, the counselor list (filters, sort,
 * paging), counts, search, profiles and status, time slots, comments, blacklists, calls.
 */
class Counselors {

    static void register() {
        api("get_banner", false, r -> ok(seed.get("banners")));
        api("get_talent_list", false, Counselors::talentList);
        api("get_talent_count", false, r -> ok(obj("talent_count", filtered(r).size())));
        api("get_other_user_info", false, Counselors::otherUser);
        path("User/status", false, Counselors::status);
        api("get_system_affairs_list", false, Counselors::affairs);
        api("get_type_and_count", false, Counselors::typeAndCount);
        api("get_timer", false, Counselors::timer);
        api("edit_timer", true, Counselors::editTimer);
        path("Discuss/discuss_list", false, Counselors::comments);
        api("search", false, Counselors::search);
        api("add_blacklist", true, r -> black(r, true));
        api("del_blacklist", true, r -> black(r, false));
        api("send_msg", true, r -> {
            JsonObject to = user(r.i("sender", 0));
            if (to == null) {
                return fail("用户不存在");
            }
            String hello = str(to, "whisper_intro").isEmpty() ? "你好，我是" + Accounts.name(to) + "，有什么可以帮你的吗？" : str(to, "whisper_intro");
            String me = str(r.user, "user_id");
            String them = str(to, "user_id");
            if (num(to, "identity") != 0 && ImApi.mine(me).stream().noneMatch(m -> ImApi.peer(m, me).equals(them))) {    // the counselor greets once, in the chat
                table("im_messages").add(obj("seq", nextId("im_messages", "seq"), "from", them, "to", me, "time", now(), "elem", 1,
                        "text", hello, "data", "", "desc", "", "ext", "", "read", false, "hidden", new JsonArray()));
            }
            return ok(obj("msg", hello));
        });
    }

    static List<JsonObject> counselors() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : table("users")) {
            if (num(u, "identity") != 0 && num(u, "deleted") == 0) {
                out.add(u);
            }
        }
        return out;
    }

    /** The counselor as the list beans read it (CounselorBean). */
    static JsonObject card(JsonObject u) {
        JsonObject c = Accounts.other(u);
        c.add("ticket_list", new JsonArray());
        return c;
    }

    /** The upper bound of each price band of the filter (call_fee 1..6), in yuan. */
    static final double[] BANDS = {0, 19.9, 29.9, 59.9, 89.9, 129.9, Double.MAX_VALUE};

    /** Counselors that pass the filters of the request (sex, call_fee, education, tag_id, is_plus, show_type). */
    static List<JsonObject> filtered(Req r) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        int sex = r.i("sex", 0);
        if (sex > 0) {
            tests.add(u -> num(u, "sex") == sex);
        }
        int band = r.i("call_fee", 0);
        if (band > 0 && band < BANDS.length) {
            double low = BANDS[band - 1];
            double high = BANDS[band];
            tests.add(u -> dbl(u, "call_fee") > low && dbl(u, "call_fee") <= high);
        }
        int edu = r.i("education", 0);
        if (edu > 0) {
            tests.add(u -> edu == 7 ? num(u, "education") >= 7 : num(u, "education") == edu);
        }
        String tag = r.s("tag_id");
        if (!tag.isEmpty() && !"0".equals(tag)) {
            tests.add(u -> Arrays.asList(str(u, "tag_ids").split(",")).contains(tag));
        }
        int plus = r.i("is_plus", 0);
        if (plus == 1) {
            tests.add(u -> num(u, "is_plus") == 1);
        } else if (plus == 2) {
            tests.add(u -> num(u, "is_plus") == 0);
        }
        switch (r.s("show_type")) {
            case "3":
                tests.add(u -> num(u, "is_plus") == 1);
                break;
            case "8":
                tests.add(u -> num(u, "boundless") == 1);
                break;
            case "11":
                tests.add(u -> num(u, "night") == 1);
                break;
            default:
                break;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : counselors()) {
            if (tests.stream().allMatch(t -> t.test(u))) {
                out.add(u);
            }
        }
        return out;
    }

    /**
     * Sort: order_type 1 price low to high, 2 high to low, 3 most orders, 4 best rated; otherwise
     * the list type decides (5 newest, 6/9 most orders, 10 highest price, 12 best rated), else the
     * platform's own sort value.
     */
    static Comparator<JsonObject> order(Req r) {
        Comparator<JsonObject> bySort = Comparator.comparingInt(u -> num(u, "sort"));
        String key = r.i("order_type", 0) > 0 ? "o" + r.s("order_type") : "s" + r.s("show_type");
        switch (key) {
            case "o1":
                return Comparator.comparingDouble(u -> dbl(u, "call_fee"));
            case "o2":
            case "s10":
                return Comparator.comparingDouble((JsonObject u) -> dbl(u, "call_fee")).reversed();
            case "o3":
            case "s6":
            case "s9":
                return Comparator.comparingInt((JsonObject u) -> num(u, "order_num")).reversed();
            case "o4":
            case "s12":
                return Comparator.comparingDouble((JsonObject u) -> dbl(u, "star")).reversed();
            case "s5":
                return Comparator.comparingLong((JsonObject u) -> (long) dbl(u, "create_time")).reversed();
            default:
                return bySort.thenComparingInt(u -> num(u, "user_id"));
        }
    }

    static JsonElement talentList(Req r) {
        List<JsonObject> all = filtered(r);
        all.sort(order(r));
        int page = r.i("page", 1);
        List<JsonObject> rows = page(all, page, r.i("page_size", 10));
        if (rows.isEmpty() && page > 1) {
            return none();
        }
        JsonArray list = new JsonArray();
        rows.forEach(u -> list.add(card(u)));
        return ok(obj("talent_list", list));
    }

    static JsonElement otherUser(Req r) {
        JsonObject u = user(r.i("user_id", 0));
        if (u == null || num(u, "deleted") == 1) {
            return fail("用户不存在");
        }
        JsonObject info = r.uid() == num(u, "user_id") ? copy(Accounts.pub(u), "timers") : card(u);
        info.add("ticket_list", new JsonArray());
        info.addProperty("user_satisfy", satisfy(num(u, "user_id")));
        if (r.user != null) {
            for (JsonObject n : table("user_remarks")) {
                if (num(n, "talent_id") == r.uid() && num(n, "user_id") == num(u, "user_id")) {
                    for (String k : new String[]{"remark_name", "remark_age_range", "remark_question_type", "remark_des"}) {
                        info.add(k, n.get(k));
                    }
                }
            }
        }
        return ok(obj("user_info", info, "test_info", new JsonArray()));
    }

    /** Share of good (3 star or more) comments, e.g. "98%". */
    static String satisfy(int talentId) {
        int all = 0;
        int good = 0;
        for (JsonObject c : table("comments")) {
            if (num(c, "talent_id") == talentId) {
                all++;
                good += num(c, "star") >= 3 ? 1 : 0;
            }
        }
        return all == 0 ? "100%" : (good * 100 / all) + "%";
    }

    static JsonObject timerOf(JsonObject u, String type) {
        JsonObject timers = u.has("timers") ? u.getAsJsonObject("timers") : new JsonObject();
        u.add("timers", timers);
        if (!timers.has(type)) {
            timers.add(type, obj("is_open", 0, "cost", str(u, "call_fee"), "week", new JsonObject()));
        }
        return timers.getAsJsonObject(type);
    }

    /** open 4 = the counselor takes that kind of order now. */
    static JsonElement status(Req r) {
        JsonObject u = user(r.i("userId", 0));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject call = timerOf(u, "1");
        JsonObject date = timerOf(u, "9");
        JsonObject list = obj(
                "call", obj("open", num(call, "is_open") == 1 ? 4 : 0, "fee", str(call, "cost")),
                "date", obj("open", num(date, "is_open") == 1 ? 4 : 0, "fee", str(date, "cost")),
                "whisper", obj("open", num(u, "call_status") == 40 || num(u, "call_status") == 4 ? 4 : 0));
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    /** The ticker: latest paid orders and questions. */
    static JsonElement affairs(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : table("orders")) {
            JsonObject t = user(num(o, "talent_id"));
            if (num(o, "payment_status") == 1 && t != null) {
                items.add(obj("type", 2, "type_id", num(t, "user_id"), "time", num(o, "pay_time"),
                        "msg", mask(user(num(o, "user_id"))) + " 向 " + Accounts.name(t) + " 下了" + str(o, "activity_type_title") + "订单"));
            }
        }
        for (JsonObject q : table("questions")) {
            if (num(q, "visible") == 1) {
                items.add(obj("type", 1, "type_id", num(q, "id"), "time", num(q, "create_time"),
                        "msg", mask(user(num(q, "user_id"))) + " 发布了问题：" + str(q, "title")));
            }
        }
        items.sort(Comparator.comparingInt((JsonObject o) -> num(o, "time")).reversed());
        return ok(obj("system_affairs_list", arr(page(items, 1, 10)),
                "system_remind_message", str(seed, "remind_message")));
    }

    static String mask(JsonObject u) {
        String n = u == null ? "用户" : str(u, "user_name");
        return n.isEmpty() ? "用户**" : n.charAt(0) + "**";
    }

    /** The counselor's answers counted by question category. */
    static JsonElement typeAndCount(Req r) {
        int author = r.i("author_id", 0);
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject tag : Content.tags()) {
            int n = 0;
            for (JsonObject q : Content.answeredBy(author)) {
                n += str(q, "cat_id").equals(str(tag, "config_id")) ? 1 : 0;
            }
            total += n;
            if (n > 0) {
                list.add(obj("num", n, "config_id", num(tag, "config_id"), "type_name", str(tag, "value")));
            }
        }
        return ok(obj("answer_num", total, "list", list));
    }

    // ---------------------------------------------------------------- time slots

    static final String[] WEEK = {"1", "2", "3", "4", "5", "6", "7"};

    /** Hours of a date that an unfinished order of the counselor already holds. */
    static List<Integer> booked(int talentId, String date) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject o : table("orders")) {
            if (num(o, "talent_id") == talentId && date.equals(str(o, "date")) && num(o, "status") <= 1
                    && num(o, "status") >= 0 && !str(o, "timer").isEmpty()) {
                out.add(num(o, "timer"));
            }
        }
        return out;
    }

    /**
     * With user_id: the next 7 days of that counselor's bookable hours (DateFilterRequest).
     * Without: the caller's own week plan (is_open, cost, timer_list by weekday).
     */
    static JsonElement timer(Req r) {
        String type = r.s("type").isEmpty() ? "9" : r.s("type");
        boolean own = r.s("user_id").isEmpty();
        JsonObject u = own ? r.user : user(r.i("user_id", 0));
        if (own && u == null) {
            return relogin();
        }
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject t = timerOf(u, type);
        JsonObject week = t.getAsJsonObject("week");
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        int nowHour = LocalDateTime.now().getHour();
        for (int d = 0; d < 7; d++) {
            LocalDate date = today.plusDays(d);
            String w = String.valueOf(date.getDayOfWeek().getValue());
            List<Integer> taken = booked(num(u, "user_id"), date.toString());
            JsonArray hours = new JsonArray();
            if (week.has(w)) {
                for (JsonElement h : week.getAsJsonArray(w)) {
                    int hour = h.getAsInt();
                    if (own) {
                        hours.add(obj("id", hour, "hour", hour, "status", taken.contains(hour) ? 2 : 0));
                    } else if (!taken.contains(hour) && (d > 0 || hour > nowHour) && num(t, "is_open") == 1) {
                        hours.add(obj("id", hour, "hour", String.valueOf(hour)));
                    }
                }
            }
            days.add(obj("date", date.toString(), "week", w, "can_num", hours.size(), "hour_list", hours));
        }
        if (own) {
            JsonArray byWeek = new JsonArray();
            for (String w : WEEK) {
                for (JsonElement day : days) {
                    if (w.equals(str(day.getAsJsonObject(), "week"))) {
                        byWeek.add(day);
                    }
                }
            }
            return ok(obj("is_open", num(t, "is_open"), "cost", str(t, "cost"), "timer_list", byWeek));
        }
        return ok(obj("timer_list", days));
    }

    /** timeList: [{week, [hours]}] as the time manager sends it; isopen; cost. */
    static JsonElement editTimer(Req r) {
        if (num(r.user, "identity") == 0) {
            return fail("请先成为疏解师吧！");
        }
        JsonObject t = timerOf(r.user, r.s("type").isEmpty() ? "9" : r.s("type"));
        JsonObject week = new JsonObject();
        for (JsonElement e : JsonParser.parseString(r.s("timeList").isEmpty() ? "[]" : r.s("timeList")).getAsJsonArray()) {
            String w = null;
            JsonArray hours = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonArray()) {
                    f.getValue().getAsJsonArray().forEach(h -> hours.add(Integer.parseInt(h.getAsString())));
                } else if (w == null) {
                    w = f.getValue().getAsString();
                }
            }
            if (w != null) {
                week.add(w, hours);
            }
        }
        t.add("week", week);
        t.addProperty("is_open", r.i("isopen", 0));
        if (r.params.containsKey("cost")) {
            t.addProperty("cost", r.s("cost"));
        }
        JsonObject o = ok();
        o.addProperty("msg", "设置成功");
        return o;
    }

    // ---------------------------------------------------------------- comments, search, blacklist

    /** Comments on a counselor; level 1/2/3 = 不满意/比较满意/非常满意, as the stars the app sends. */
    static JsonElement comments(Req r) {
        int talent = r.i("talentId", 0);
        List<JsonObject> all = new ArrayList<>();
        int[] levels = new int[4];
        for (JsonObject c : table("comments")) {
            if (num(c, "talent_id") == talent && (num(c, "is_public") == 1 || r.uid() == talent)) {
                int level = Math.min(3, num(c, "star"));
                levels[level]++;
                if (!r.params.containsKey("level") || r.i("level", 0) == 0 || r.i("level", 0) == level) {
                    all.add(c);
                }
            }
        }
        all.sort(Comparator.comparingInt((JsonObject c) -> num(c, "create_time")).reversed());
        int page = r.i("page", 1);
        List<JsonObject> rows = page(all, page, 10);
        if (rows.isEmpty()) {
            return none();
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject u = user(num(c, "user_id"));
            JsonArray tags = new JsonArray();
            for (String t : str(c, "level_tags").split(",")) {
                if (!t.isEmpty()) {
                    tags.add(t);
                }
            }
            list.add(obj("discuss_usericon", u == null ? "" : str(u, "logo"),
                    "discuss_username", num(c, "is_public") == 1 ? mask(u) : "匿名用户",
                    "discuss_time", Content.when(c, "create_time"), "discuss_content", str(c, "description"),
                    "discuss_starcount", num(c, "star"), "discuss_type_content", str(c, "type_title"),
                    "discuss_level_tags", tags, "reply", str(c, "reply")));
        }
        JsonObject t = user(talent);
        JsonObject o = ok();
        o.addProperty("total", all.size());
        o.add("list", list);
        o.add("user_info", obj("true_name", t == null ? "" : Accounts.name(t), "user_satisfy", satisfy(talent)));
        o.add("level_total", obj("1", levels[1], "2", levels[2], "3", levels[3]));
        return o;
    }

    /** type 1 counselors, 3 questions, 4 tests, 5 audio, 2 all four; *_page is the number of pages. */
    static JsonElement search(Req r) {
        String v = r.s("value").toLowerCase();
        String type = r.s("type");
        boolean all = !type.matches("[1345]");
        int page = r.i("page", 1);
        JsonObject data = new JsonObject();
        List<JsonObject> hit = new ArrayList<>();
        if (all || type.equals("1")) {
            for (JsonObject u : counselors()) {
                if ((Accounts.name(u) + str(u, "skill") + str(u, "des") + str(u, "user_title")).toLowerCase().contains(v)) {
                    hit.add(card(u));
                }
            }
            section(data, "talent_list", hit, page);
        }
        if (all || type.equals("3")) {
            hit = new ArrayList<>();
            for (JsonObject q : table("questions")) {
                if (num(q, "visible") == 1 && (str(q, "title") + str(q, "content")).toLowerCase().contains(v)) {
                    hit.add(Content.questionCard(q, r));
                }
            }
            section(data, "question_list_old", hit, page);
        }
        if (all || type.equals("4")) {
            hit = new ArrayList<>();
            for (JsonObject t : table("tests")) {
                if (str(t, "title").toLowerCase().contains(v)) {
                    hit.add(Content.testCard(t));
                }
            }
            section(data, "psychtest_list_old", hit, page);
        }
        if (all || type.equals("5")) {
            hit = new ArrayList<>();
            for (JsonObject a : table("audios")) {
                if (str(a, "title").toLowerCase().contains(v)) {
                    hit.add(Content.audioItem(a, r.base));
                }
            }
            section(data, "article_list_old", hit, page);
        }
        if (!all && hit.isEmpty() && page > 1) {
            return none();
        }
        // Nothing in any section: SearchActivity then tells "没有搜索到相关信息！".
        if (all && data.entrySet().stream().noneMatch(e -> e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0)) {
            return none();
        }
        return ok(data);
    }

    static void section(JsonObject data, String key, List<JsonObject> hit, int page) {
        data.add(key, arr(page(hit, page, 10)));
        data.addProperty(key + "_page", (hit.size() + 9) / 10);
    }

    static JsonElement black(Req r, boolean add) {
        int other = r.i("user_id", 0);
        List<JsonObject> list = table("blacklist");
        list.removeIf(b -> num(b, "user_id") == r.uid() && num(b, "black_id") == other);
        if (add) {
            if (user(other) == null) {
                return fail("用户不存在");
            }
            list.add(obj("user_id", r.uid(), "black_id", other, "create_time", now()));
        }
        JsonObject o = ok();
        o.addProperty("msg", add ? "已加入黑名单" : "已移出黑名单");
        return o;
    }

    static boolean blocked(int userId, int byId) {
        for (JsonObject b : table("blacklist")) {
            if (num(b, "user_id") == byId && num(b, "black_id") == userId) {
                return true;
            }
        }
        return false;
    }

    static long epoch(LocalDate date, int hour) {
        return date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
