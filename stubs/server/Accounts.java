package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

    /** Binds a phone to the (WeChat/QQ) account of the token; an account that has the phone absorbs it. */
    static JsonElement bind(Req r) {
        String mobile = r.s("mobile");
        if (!checkCode(mobile, r.s("code"))) {
            return fail("验证码错误");
        }
        JsonObject u = r.user;
        JsonObject owner = byMobile(mobile);
        if (owner != null && owner != u) {
            for (String k : new String[]{"openid_1", "openid_2"}) {
                if (u.has(k)) {
                    owner.add(k, u.get(k));
                }
            }
            u.addProperty("deleted", 1);
            u.remove("token");
            u = owner;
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
        return ok(data);
    }

    /** Fields a user may change with edit_user_info. */
    static final String[] EDITABLE = {"user_name", "true_name", "sex", "borth_date", "education", "marital_status",
            "work", "intro", "des", "age_group", "area", "city", "province", "call_status", "mediate_fee", "mediate_time",
            "call_fee", "answer_fee", "confiding_fee", "consultation_fee", "whisper_intro", "user_title", "skill",
            "service_full_refund", "user_help_total", "marketing_week", "marketing_month", "marketing_quarter",
            "marketing_half_year", "is_marketing", "therapy", "title", "week_fee", "month_fee", "three_hour_fee",
            "five_hour_fee", "email"};

    static JsonElement edit(Req r) {
        int changed = 0;
        for (String k : EDITABLE) {
            if (r.params.containsKey(k)) {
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
        if (changed == 0) {
            return fail("没有可修改的内容");
        }
        JsonObject o = ok(pub(r.user));
        o.addProperty("msg", "修改成功");
        return o;
    }
}
