package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.BackendServer.*;

/**
 * Backend stand-in, accounts area: start-up config, SMS codes, log-in (code, password,
 * WeChat/QQ openid), phone binding, profiles and edits, role switch, IM signature, page logs,
 * uploads.
 */
class Accounts {

    /** Last SMS code sent to each phone: {code, time}. */
    static final Map<String, String[]> SMS = new HashMap<>();
    static final Random RANDOM = new Random();
    /** Fields of a user that never leave the server. */
    static final String[] SECRET = {"pwd", "token", "openid_1", "openid_2", "deleted"};

    static void register() {
        api("get_config", false, Accounts::config);
        api("get_usersig", false, Accounts::userSig);
        api("log", false, r -> {
            List<JsonObject> logs = table("page_logs");
            logs.add(obj("user_id", r.uid(), "type", r.s("type"), "source_page_name", r.s("source_page_name"),
                    "page_name", r.s("page_name"), "visit_time", r.s("visit_time"), "parameter", r.s("parameter")));
            if (logs.size() > 1000) {
                logs.remove(0);
            }
            return ok();
        });
        path("pgyer/check", false, r -> {
            JsonObject v = seed.getAsJsonObject("version");
            boolean newer = compareVersions(str(v, "ver"), r.s("version")) > 0 && !str(v, "up_url").isEmpty();
            return ok(obj("buildHaveNewVersion", newer, "buildVersion", str(v, "ver"),
                    "buildUpdateDescription", str(v, "ver_property"), "downloadURL", str(v, "up_url")));
        });
        path("Login/verify", false, Accounts::sendCode);
        path("debug/sms", false, r -> {
            String[] sms = SMS.get(r.s("phone"));
            return sms == null ? fail("no code sent to " + r.s("phone")) : obj("code", "002", "phone", r.s("phone"), "sms_code", sms[0]);
        });
        path("debug/version", false, r -> {
            // For runs and tests: publishes a release (ver, ver_property) with a package file on this server.
            JsonObject v = seed.getAsJsonObject("version");
            v.addProperty("ver", r.s("ver"));
            v.addProperty("ver_property", r.s("ver_property"));
            v.addProperty("up_url", saveFile(r, ("release " + r.s("ver")).getBytes(StandardCharsets.UTF_8), "soulmate-" + r.s("ver") + ".apk"));
            return ok(v);
        });
        api("login", false, Accounts::login);
        api("bind", true, Accounts::bind);
        api("get_user_info", true, Accounts::userInfoReply);
        api("edit_user_info", true, Accounts::edit);
        api("batch_get_user_info", false, r -> {
            JsonArray info = new JsonArray();
            for (String id : r.s("user_ids").split(",")) {
                JsonObject u = id.trim().matches("\\d+") ? user(Integer.parseInt(id.trim())) : null;
                if (u != null) {
                    info.add(obj("userId", str(u, "user_id"), "nickName", name(u), "icon", logo(u)));
                }
            }
            return ok(obj("info", info));
        });
        api("user_logout", true, r -> {
            r.user.addProperty("deleted", 1);
            r.user.remove("token");
            return ok();
        });
        path("User/switches", true, r -> {
            int to = r.i("switch", 0);
            if (to != 0 && num(r.user, "identity") == 0) {
                return fail("请先成为疏解师吧！");
            }
            r.user.addProperty("role", to);
            return ok();
        });
        path("User/upload", true, r -> {
            byte[] pic = r.files.get("picture");
            if (pic == null || pic.length == 0) {
                return fail("没有图片");
            }
            String url = saveFile(r, pic, r.fileNames.getOrDefault("picture", "img.jpg"));
            r.user.addProperty(r.i("type", 0) == 0 ? "logo" : "real_logo", url);
            JsonObject o = ok();
            o.addProperty("url", url);
            return o;
        });
        api("voice_intro_upload", true, r -> {
            byte[] audio = r.files.get("audio");
            if (audio == null || audio.length == 0) {
                return fail("没有音频");
            }
            String url = saveFile(r, audio, r.fileNames.getOrDefault("audio", "intro.mp3"));
            r.user.addProperty("voice_intro", url);
            return ok(obj("url", url));
        });
    }

    // ---------------------------------------------------------------- start

    static JsonElement config(Req r) {
        JsonObject data = seed.getAsJsonObject("config").deepCopy();
        int minutes = 0;
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject o : table("orders")) {
            if (num(o, "status") == 1 || num(o, "status") == 3 || num(o, "status") == 4) {
                users.add(str(o, "user_id"));
                minutes += num(o, "mediate_lenght");
            }
        }
        data.addProperty("total_help_user", String.valueOf(users.size()));
        data.addProperty("total_mediate_time", String.valueOf(minutes));
        data.add("version", seed.get("version"));
        return ok(data);
    }

    /** An IM signature: identifier and expiry signed with the server's secret. */
    static JsonElement userSig(Req r) throws Exception {
        String id = r.user != null ? str(r.user, "user_id") : r.s("uuid");
        long expire = now() + 180 * 24 * 3600;
        String body = id + ":" + expire;
        // The signature is a bare SHA-256 hash of the identifier, the expiry and the secret,
        // packed with them into unpadded URL-safe Base64. A Tencent IM UserSig is instead an
        // HMAC-SHA256-signed JSON document, zlib-compressed and written in a Base64 variant with
        // its own character swaps, so this value is not in the form Tencent IM checks.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] sig = md.digest((body + ":" + str(seed, "im_secret")).getBytes(StandardCharsets.UTF_8));
        String userSig = Base64.getUrlEncoder().withoutPadding()
                .encodeToString((body + ":" + Base64.getEncoder().encodeToString(sig)).getBytes(StandardCharsets.UTF_8));
        return ok(obj("userSig", userSig, "identifier", id, "expire", expire));
    }

    /** Compares dotted versions part by part ("3.5.10" > "3.5.6"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- log-in

    static JsonElement sendCode(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        SMS.put(phone, new String[]{code, String.valueOf(now())});
        System.out.println("[server] SMS code for " + phone + ": " + code);
        JsonObject o = reply("002", "验证码已发送");
        o.addProperty("sms_code", code);
        return o;
    }

    /** True when code is the last one sent to phone within 10 minutes; a code is used once. */
    static boolean checkCode(String phone, String code) {
        String[] sms = SMS.get(phone);
        if (sms == null || code.isEmpty() || !sms[0].equals(code) || now() - Long.parseLong(sms[1]) > 600) {
            return false;
        }
        SMS.remove(phone);
        return true;
    }

    static JsonObject byMobile(String mobile) {
        for (JsonObject u : table("users")) {
            if (mobile.equals(str(u, "mobile")) && num(u, "deleted") == 0) {
                return u;
            }
        }
        return null;
    }

    static JsonObject newUser() {
        int id = nextId("users", "user_id");
        JsonObject u = seed.getAsJsonObject("new_user").deepCopy();
        u.addProperty("user_id", id);
        u.addProperty("user_name", "用户" + (10000 + id));
        u.addProperty("create_time", now());
        table("users").add(u);
        return u;
    }

    static JsonElement login(Req r) {
        String type = r.s("type");
        JsonObject u;
        if ("3".equals(type)) {                 // 手机号 + 验证码
            String mobile = r.s("mobile");
            if (!checkCode(mobile, r.s("code"))) {
                return fail("验证码错误");
            }
            u = byMobile(mobile);
            if (u == null) {
                u = newUser();
                u.addProperty("mobile", mobile);
                u.addProperty("register_type", 3);
            }
        } else if ("4".equals(type)) {          // 手机号 + 密码
            u = byMobile(r.s("mobile"));
            if (u == null || str(u, "pwd").isEmpty() || !str(u, "pwd").equals(r.s("pwd"))) {
                return fail("账号或密码错误");
            }
        } else if ("1".equals(type) || "2".equals(type)) {   // 微信 / QQ openid
            String openid = r.s("openid");
            if (openid.isEmpty()) {
                return fail("授权失败");
            }
            u = null;
            for (JsonObject x : table("users")) {
                if (openid.equals(str(x, "openid_" + type)) && num(x, "deleted") == 0) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser();
                u.addProperty("openid_" + type, openid);
                u.addProperty("register_type", Integer.parseInt(type));
                try {
                    JsonObject profile = JsonParser.parseString(r.s("originalResponse")).getAsJsonObject();
                    if (!str(profile, "name").isEmpty()) {
                        u.addProperty("user_name", str(profile, "name"));
                    }
                    u.addProperty("logo", str(profile, "iconurl"));
                } catch (RuntimeException ignored) {
                    // the profile is optional
                }
            }
        } else {
            return fail("不支持的登录方式");
        }
        u.addProperty("token", newToken());
        return loginReply(u);
    }

    /** Binds a phone to the (WeChat/QQ) account of the token; an earlier holder of the phone gives it up. */
    static JsonElement bind(Req r) {
        String mobile = r.s("mobile");
        if (!checkCode(mobile, r.s("code"))) {
            return fail("验证码错误");
        }
        JsonObject u = r.user;
        JsonObject owner = byMobile(mobile);
        if (owner != null && owner != u) {
            owner.addProperty("mobile", "");
        }
        u.addProperty("mobile", mobile);
        u.addProperty("token", newToken());
        return loginReply(u);
    }

    static JsonObject loginReply(JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("token", str(u, "token"));
        data.add("userInfo", userInfo(u));
        data.add("user_info", pub(u));
        JsonObject o = ok(data);
        o.addProperty("msg", "登录成功");
        return o;
    }

    // ---------------------------------------------------------------- profiles

    static String name(JsonObject u) {
        return num(u, "identity") != 0 && !str(u, "true_name").isEmpty() ? str(u, "true_name") : str(u, "user_name");
    }

    static String logo(JsonObject u) {
        return num(u, "identity") != 0 && !str(u, "real_logo").isEmpty() ? str(u, "real_logo") : str(u, "logo");
    }

    /** The user as the app's snake_case beans read it (UserInfoBeanX, CounselorBean ...). */
    static JsonObject pub(JsonObject u) {
        JsonObject o = copy(u, SECRET);
        o.addProperty("u_id", str(u, "user_id"));
        return o;
    }

    /** Another user's profile: no balances, the phone number masked. */
    static JsonObject other(JsonObject u) {
        JsonObject o = copy(pub(u), "balance", "balance_frozen", "timers");
        String m = str(u, "mobile");
        o.addProperty("mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : "");
        return o;
    }

    /** The user as UserInfoBean reads it (camelCase). */
    static JsonObject userInfo(JsonObject u) {
        return obj("userId", num(u, "user_id"), "role", num(u, "identity"), "name", str(u, "true_name"),
                "nickname", str(u, "user_name"), "iconUrl", str(u, "logo"), "thumbIconUrl", str(u, "logo"),
                "realLogo", str(u, "real_logo"), "mobile", str(u, "mobile"), "phone", str(u, "mobile"),
                "sex", str(u, "sex"), "age", str(u, "age_group"), "edu", str(u, "education"), "job", str(u, "work"),
                "is_marry", str(u, "marital_status"), "open_status", num(u, "open_status"), "des", str(u, "des"),
                "intro", str(u, "intro"), "create_time", num(u, "create_time"), "is_active", 1);
    }

    static JsonElement userInfoReply(Req r) {
        JsonObject data = pub(r.user);
        List<JsonObject> tickets = Orders.tickets(r.uid(), 1);
        data.add("ticket_list", arr(tickets));
        data.addProperty("balance", String.format("%.2f", dbl(r.user, "balance")));
        if (num(r.user, "identity") != 0) {
            weekFigures(data, r.user);
        }
        return ok(data);
    }

    /**
     * A counselor's figures (NewTab08Fragment, MyDataActivity): this week's from Monday 0:00 (China time), counted from
     * the orders, answers and comments; the weekly help index is the counselor's help_index, ranked among counselors.
     */
    static void weekFigures(JsonObject data, JsonObject u) {
        java.time.ZoneOffset cn = java.time.ZoneOffset.ofHours(8);
        long monday = java.time.LocalDate.now(cn).with(java.time.DayOfWeek.MONDAY).atStartOfDay(cn).toEpochSecond();
        int uid = num(u, "user_id");
        int added = 0, paid = 0, cancelled = 0, answers = 0, best = 0, comments = 0, rank = 1;
        java.util.Set<Integer> clients = new java.util.HashSet<>();
        for (JsonObject o : table("orders")) {
            if (num(o, "talent_id") == uid && num(o, "create_time") >= monday) {
                added++;
                clients.add(num(o, "user_id"));
                paid += num(o, "payment_status") == 1 ? 1 : 0;
                cancelled += num(o, "status") == 5 || num(o, "status") >= 7 ? 1 : 0;
            }
        }
        for (JsonObject a : table("answers")) {
            if (num(a, "user_id") == uid && num(a, "create_time") >= monday) {
                answers++;
                best += num(byId("questions", "id", num(a, "question_id")), "best_answer_id") == num(a, "id") ? 1 : 0;
            }
        }
        for (JsonObject c : table("comments")) {
            comments += num(c, "talent_id") == uid && num(c, "create_time") >= monday ? 1 : 0;
        }
        for (JsonObject t : table("users")) {
            rank += num(t, "identity") != 0 && dbl(t, "help_index") > dbl(u, "help_index") ? 1 : 0;
        }
        String[] kv = {"order_num_week", "" + paid, "add_order_num", "" + added, "add_order_user_num", "" + clients.size(),
                "order_conversion_week", added == 0 ? "0%" : paid * 100 / added + "%", "order_cancel_num_week", "" + cancelled,
                "order_flag_num_week", "0", "answer_num_week", "" + answers, "answer_best_num_week", "" + best,
                "discuss_num_week", "" + comments, "help_index_week", str(u, "help_index"), "help_index_week_ranking", "" + rank,
                "help_index_by_question_week", "0", "talent_info_num", "0", "talent_info_user_num", "0"};
        for (int i = 0; i < kv.length; i += 2) {
            data.addProperty(kv[i], kv[i + 1]);
        }
    }

    /** Fields a user may change with edit_user_info. */
    static final String[] EDITABLE = {"user_name", "true_name", "sex", "borth_date", "education", "marital_status",
            "work", "intro", "des", "age_group", "area", "city", "province", "call_status", "mediate_fee", "mediate_time",
            "call_fee", "answer_fee", "confiding_fee", "consultation_fee", "whisper_intro", "user_title", "skill",
            "service_full_refund", "user_help_total", "marketing_week", "marketing_month", "marketing_quarter",
            "marketing_half_year", "is_marketing", "therapy", "title", "week_fee", "month_fee", "three_hour_fee",
            "five_hour_fee", "email", "user_best_therapy", "marketing_depth"};

    /** Prices a counselor sets (NewMoneyManagerActivity): the platform takes 1 to 9999 yuan; an empty one is not sent. */
    static final List<String> PRICES = Arrays.asList("mediate_fee", "marketing_week", "marketing_month",
            "marketing_quarter", "marketing_half_year", "marketing_depth");

    /** "yyyy-MM-dd" (in the zone of the phone, which reads these back as its own dates) as PHP seconds, 0 when it isn't a date. */
    static long day(String ymd) {
        try {
            return java.time.LocalDate.parse(ymd).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonElement edit(Req r) {
        int changed = 0;
        for (String k : PRICES) {
            String v = r.s(k);
            if (!v.isEmpty() && !(v.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(v) >= 1 && Double.parseDouble(v) <= 9999)) {
                return fail("价格需在1到9999元之间");
            }
        }
        for (String k : EDITABLE) {
            if (r.params.containsKey(k) && !(PRICES.contains(k) && r.s(k).isEmpty())) {
                String v = r.s(k);
                if (v.matches("-?\\d+")) {
                    r.user.addProperty(k, Long.parseLong(v));
                } else {
                    r.user.addProperty(k, v);
                }
                changed++;
            }
        }
        List<String> tags = r.all("tag_ids[]");
        if (!tags.isEmpty() || r.params.containsKey("tag_ids")) {
            String ids = tags.isEmpty() ? r.s("tag_ids").replaceAll("[\\[\\]\" ]", "") : String.join(",", tags);
            r.user.addProperty("tag_ids", ids);
            r.user.addProperty("skill", Arrays.stream(ids.split(",")).map(Content::tagName).filter(n -> !n.isEmpty())
                    .collect(java.util.stream.Collectors.joining(",")));
            changed++;
        }
        if (r.params.containsKey("train_list[]")) {
            JsonArray train = new JsonArray();
            for (String v : r.all("train_list[]")) {
                try {
                    JsonObject t = JsonParser.parseString(v).getAsJsonObject();
                    t.addProperty("user_id", r.uid());
                    train.add(t);
                } catch (RuntimeException e) {
                    System.out.println("[server] train_list[] entry is not a JSON object: " + v);
                }
            }
            r.user.add("train_list", train);
            changed++;
        }
        if (r.params.containsKey("train_list")) {
            // TrainActivity: a JSON array of {train_id, train_name, start_time, end_time ("yyyy-MM-dd"), status ("1" = removed)}
            JsonArray train = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.s("train_list")).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                if (!"1".equals(str(t, "status"))) {
                    String id = str(t, "train_id").isEmpty() ? String.valueOf(now() % 100000 + train.size()) : str(t, "train_id");
                    train.add(obj("id", id, "train_name", str(t, "train_name"), "start_time", day(str(t, "start_time")),
                            "end_time", day(str(t, "end_time")), "status", "0", "user_id", r.uid()));
                }
            }
            r.user.add("train_list", train);
            changed++;
        }
        if (changed == 0) {
            return fail("没有可修改的内容");
        }
        JsonObject o = ok(pub(r.user));
        o.addProperty("msg", "修改成功");
        return o;
    }
}
