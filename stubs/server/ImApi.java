package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

/**
 * Backend stand-in, IM area: stands in for Tencent IM's servers, which the app's IM stand-in
 * (stubs/com/tencent/imsdk) reaches at https://im.app.example/im/... A user logs in with the
 * signature that get_usersig issued (Accounts.userSig) and gets a session, which every other call
 * carries (table im_sessions). One-to-one messages (text, or custom data with a description), their read marks and
 * the IM blacklists are kept here, so a user and a counselor in two runs see each other's
 * messages. Message rows: seq, from, to, time, elem (1 text, 2 custom), text, data, desc, ext
 * (base64), read, hidden (ids that deleted the conversation).
 */
class ImApi {

    interface ImHandler {
        JsonElement handle(Req r, String me) throws Exception;
    }

    static void register() {
        path("im/login", false, ImApi::login);
        im("im/logout", (r, me) -> {
            table("im_sessions").removeIf(o -> str(o, "session").equals(r.s("session")));
            return ok();
        });
        im("im/send", ImApi::send);
        im("im/sync", (r, me) -> {
            List<JsonObject> got = new ArrayList<>();
            for (JsonObject m : mine(me)) {
                if (str(m, "to").equals(me) && num(m, "seq") > r.i("since", 0)) {
                    got.add(out(m));
                }
            }
            return ok(obj("messages", arr(got), "unread", unread(me, null)));
        });
        im("im/history", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(me)) {
                if (peer(m, me).equals(r.s("peer")) && (r.i("before", 0) == 0 || num(m, "seq") < r.i("before", 0))) {
                    rows.add(0, out(m));
                }
            }
            return ok(arr(rows.subList(0, Math.min(rows.size(), Math.max(r.i("count", 20), 1)))));
        });
        im("im/conversations", (r, me) -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : mine(me)) {
                last.put(peer(m, me), m);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject u = user(e.getKey());
                list.add(obj("peer", e.getKey(), "nick", u == null ? e.getKey() : Accounts.name(u),
                        "face", u == null ? "" : Accounts.logo(u), "unread", unread(me, e.getKey()), "last", out(e.getValue())));
            }
            list.sort((a, b) -> Long.compare(b.getAsJsonObject("last").get("seq").getAsLong(), a.getAsJsonObject("last").get("seq").getAsLong()));
            return ok(arr(list));
        });
        im("im/unread", (r, me) -> ok(GSON.toJsonTree(unread(me, null))));
        im("im/read", (r, me) -> {
            for (JsonObject m : mine(me)) {
                if (str(m, "to").equals(me) && str(m, "from").equals(r.s("peer"))) {
                    m.addProperty("read", true);
                }
            }
            return ok(GSON.toJsonTree(unread(me, null)));
        });
        im("im/delete", (r, me) -> {
            for (JsonObject m : mine(me)) {
                if (peer(m, me).equals(r.s("peer"))) {
                    if (!m.has("hidden")) {
                        m.add("hidden", new JsonArray());
                    }
                    m.getAsJsonArray("hidden").add(me);
                }
            }
            return ok();
        });
        im("im/black", (r, me) -> {
            JsonArray results = new JsonArray();
            List<JsonObject> black = table("im_black");
            for (String peer : r.s("peers").split(",")) {
                if (peer.isEmpty()) {
                    continue;
                }
                black.removeIf(b -> str(b, "owner").equals(me) && str(b, "peer").equals(peer));
                if ("add".equals(r.s("action"))) {
                    black.add(obj("owner", me, "peer", peer));
                }
                results.add(obj("userID", peer, "resultCode", 0));
            }
            return ok(results);
        });
    }

    /** A call that needs an IM session. */
    static void im(String path, ImHandler h) {
        path(path, false, r -> {
            for (JsonObject o : table("im_sessions")) {
                if (str(o, "session").equals(r.s("session"))) {
                    return h.handle(r, str(o, "identifier"));
                }
            }
            return error(6014, "IM 未登录");
        });
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = fail(msg);
        o.addProperty("err", code);
        return o;
    }

    /** Checks the signature: base64url of "identifier:expire:" + base64(sha256("identifier:expire:" + im_secret)). */
    static JsonElement login(Req r) throws Exception {
        String id = r.s("identifier");
        String sig;
        try {
            sig = new String(Base64.getUrlDecoder().decode(r.s("usersig")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error(70001, "usersig 无效");
        }
        int cut = sig.lastIndexOf(':');
        int cut2 = cut < 0 ? -1 : sig.lastIndexOf(':', cut - 1);
        if (cut2 < 0) {
            return error(70001, "usersig 无效");
        }
        String body = sig.substring(0, cut);
        byte[] want = MessageDigest.getInstance("SHA-256").digest((body + ":" + str(seed, "im_secret")).getBytes(StandardCharsets.UTF_8));
        if (!MessageDigest.isEqual(Base64.getEncoder().encodeToString(want).getBytes(StandardCharsets.UTF_8),
                sig.substring(cut + 1).getBytes(StandardCharsets.UTF_8))) {
            return error(70003, "usersig 校验失败");
        }
        if (!sig.substring(0, cut2).equals(id)) {
            return error(70013, "usersig 与 identifier 不符");
        }
        if (Long.parseLong(body.substring(cut2 + 1)) < now()) {
            return error(70001, "usersig 已过期");
        }
        String session = newToken();
        table("im_sessions").add(obj("session", session, "identifier", id));
        int seq = 0;
        for (JsonObject m : mine(id)) {
            seq = Math.max(seq, num(m, "seq"));
        }
        return ok(obj("session", session, "seq", seq));
    }

    static JsonElement send(Req r, String me) {
        String to = r.s("to");
        if (to.isEmpty() || to.equals(me)) {
            return error(20003, "接收者无效");
        }
        for (JsonObject b : table("im_black")) {
            if (str(b, "owner").equals(to) && str(b, "peer").equals(me)) {
                return error(20007, "对方已将你拉黑，消息发送失败");
            }
        }
        int elem = r.i("elem", 1);
        if (elem == 1 && r.s("text").isEmpty()) {
            return error(6017, "消息内容为空");
        }
        JsonObject m = obj("seq", nextId("im_messages", "seq"), "from", me, "to", to, "time", now(), "elem", elem,
                "text", r.s("text"), "data", r.s("data"), "desc", r.s("desc"), "ext", r.s("ext"), "read", false);
        m.add("hidden", new JsonArray());
        table("im_messages").add(m);
        return ok(out(m));
    }

    /** The messages from or to me that I have not deleted, oldest first. */
    static List<JsonObject> mine(String me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : table("im_messages")) {
            if ((str(m, "from").equals(me) || str(m, "to").equals(me)) && !(m.has("hidden") && m.getAsJsonArray("hidden").contains(new JsonPrimitive(me)))) {
                rows.add(m);
            }
        }
        return rows;
    }

    static String peer(JsonObject m, String me) {
        return str(m, "from").equals(me) ? str(m, "to") : str(m, "from");
    }

    /** Unread messages to me (from peer, or from anyone). */
    static int unread(String me, String peer) {
        int n = 0;
        for (JsonObject m : mine(me)) {
            if (str(m, "to").equals(me) && !"true".equals(str(m, "read")) && (peer == null || str(m, "from").equals(peer))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject user(String id) {
        return id.matches("\\d{1,9}") ? BackendServer.user(Integer.parseInt(id)) : null;
    }

    /** A message as the app's IM stand-in reads it, with the sender's name and picture. */
    static JsonObject out(JsonObject m) {
        JsonObject o = copy(m, "hidden");
        o.addProperty("msgID", "m" + str(m, "seq"));
        JsonObject u = user(str(m, "from"));
        o.addProperty("nick", u == null ? str(m, "from") : Accounts.name(u));
        o.addProperty("face", u == null ? "" : Accounts.logo(u));
        return o;
    }
}
