package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.*;

/**
 * Backend stand-in, content area: questions / community posts with answers, hugs, praise, best
 * answer, claiming and friends' replies; counselor articles and their comments; audio columns and
 * lists; psychological tests and results; messages, notices and feedback.
 */
class Content {

    static void register() {
        path("Questions/lists", false, Content::questions);
        path("Questions/detail", false, Content::detail);
        api("reply_question", true, Content::answer);
        path("Questions/reply", true, Content::answer);
        path("Questions/hug", true, r -> toggle(byId("questions", "id", r.i("question_id", 0)), "hugs", r.uid()));
        path("Questions/praise", true, r -> toggle(byId("answers", "id", r.i("answer_id", 0)), "praises", r.uid()));
        path("Questions/best", true, r -> {
            JsonObject q = byId("questions", "id", r.i("question_id", 0));
            JsonObject a = byId("answers", "id", r.i("answer_id", 0));
            if (q == null || a == null || num(a, "question_id") != num(q, "id") || num(q, "user_id") != r.uid()) {
                return fail("只能由提问者采纳本题的回答");
            }
            q.addProperty("best_answer_id", num(a, "id"));
            return ok();
        });
        api("lock_question", true, r -> lock(r, true));
        api("unlock_question", true, r -> lock(r, false));
        api("get_question_count", false, r -> {
            int n = 0;
            for (JsonObject q : table("questions")) {
                n += num(q, "visible") == 1 ? 1 : 0;
            }
            return ok(obj("question_count", String.valueOf(n)));
        });
        api("get_question_user_list", false, r -> friendReplies(r, r.i("question_id", 0), 0, "question_user_list"));
        api("get_question_user_answer_list", false, r -> {
            JsonObject parent = byId("question_users", "id", r.i("question_user_id", 0));
            return parent == null ? fail("评论不存在")
                    : friendReplies(r, num(parent, "question_id"), num(parent, "id"), "question_user_answer_list");
        });
        api("reply_question_by_user", true, r -> {
            JsonObject q = byId("questions", "id", r.i("question_id", 0));
            if (q == null || r.s("answer_text").isEmpty()) {
                return fail(q == null ? "问题不存在" : "请输入内容");
            }
            JsonObject c = obj("id", nextId("question_users", "id"), "question_id", num(q, "id"), "user_id", r.uid(),
                    "parent_id", r.i("question_user_id", 0), "answer_text", r.s("answer_text"), "created_time", now());
            table("question_users").add(c);
            if (num(q, "user_id") != r.uid()) {
                message(num(q, "user_id"), 1, "新回复", Accounts.name(r.user) + "回复了你的问题", num(q, "id"));
            }
            return ok(reply(c));
        });
        api("del_question_user_answer", true, r -> {
            JsonObject c = byId("question_users", "id", r.i("question_user_id", 0));
            if (c == null || num(c, "user_id") != r.uid()) {
                return fail("只能删除自己的回复");
            }
            table("question_users").removeIf(x -> x == c || num(x, "parent_id") == num(c, "id"));
            return ok();
        });
        api("get_consultant_articles", false, Content::articles);
        api("get_consultant_article_info", false, r -> {
            JsonObject a = byId("articles", "art_id", r.i("art_id", 0));
            if (a == null) {
                return fail("文章不存在");
            }
            a.addProperty("browse_num", num(a, "browse_num") + 1);
            JsonObject u = user(num(a, "author_id"));
            return ok(obj("info", obj("u_id", u == null ? 0 : num(u, "user_id"), "user_name", u == null ? "" : Accounts.name(u),
                    "logo", u == null ? "" : Accounts.logo(u), "user_level", u == null ? 0 : num(u, "ability_level"),
                    "title", str(a, "title"), "content", str(a, "content"), "browse_num", str(a, "browse_num"),
                    "create_time", when(a, "create_time"))));
        });
        api("get_consultant_article_comments", false, Content::articleComments);
        api("add_consultant_article_comments", true, r -> {
            if (byId("articles", "art_id", r.i("art_id", 0)) == null || r.s("content").isEmpty()) {
                return fail("评论失败");
            }
            table("article_comments").add(obj("comment_id", nextId("article_comments", "comment_id"), "art_id", r.i("art_id", 0),
                    "user_id", r.uid(), "content", r.s("content"), "created_time", now(), "praises", new JsonArray()));
            return ok();
        });
        api("add_consultant_article_comments_praise", true, r -> praise(r, true));
        api("del_consultant_article_comments_praise", true, r -> praise(r, false));
        path("Mood/getMoodColumn", false, r -> {
            JsonObject o = ok();
            o.add("list", seed.get("audio_columns"));
            return o;
        });
        path("Mood/getArticleList", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : table("audios")) {
                if ("0".equals(r.s("config_id")) || r.s("config_id").isEmpty() || str(a, "config_id").equals(r.s("config_id"))) {
                    rows.add(a);
                }
            }
            return audioList(page(rows, r.i("page", 1), r.i("page_size", 20)), r.i("page", 1), r.base);
        });
        path("Mood/getArticleRecommend", false, r -> {
            List<JsonObject> rows = new ArrayList<>(table("audios"));
            rows.sort(Comparator.comparingInt((JsonObject a) -> num(a, "browse_num")).reversed());
            return audioList(page(rows, 1, 6), 1, r.base);
        });
        path("Mood/getAutoMediaList", false, r -> {
            JsonObject a = byId("audios", "art_id", r.i("art_id", 0));
            if (a == null) {
                return fail("音频不存在");
            }
            a.addProperty("browse_num", num(a, "browse_num") + 1);
            List<JsonObject> rows = new ArrayList<>();
            rows.add(a);
            for (JsonObject x : table("audios")) {
                if (x != a && str(x, "config_id").equals(str(a, "config_id"))) {
                    rows.add(x);
                }
            }
            return audioList(rows, 1, r.base);
        });
        path("Mood/setFavorite", true, r -> toggle(byId("audios", "art_id", r.i("art_id", 0)), "favorites", r.uid()));
        api("get_psychtest_info", false, Content::testInfo);
        api("get_psychtest_result", false, Content::testResult);
        path("home/psy", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : table("tests")) {
                if ("0".equals(r.s("cat")) || r.s("cat").isEmpty() || str(t, "cat").equals(r.s("cat"))) {
                    rows.add(testCard(t));
                }
            }
            List<JsonObject> part = page(rows, r.i("per_page", 1), 10);
            // This list's own codes (TestListActivity): "1" a page, "0" no more.
            JsonObject o = obj("code", part.isEmpty() ? "0" : "1", "msg", "");
            o.add("list", arr(part));
            return o;
        });
        path("home/hot", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : table("tests")) {
                rows.add(testCard(t));
            }
            rows.sort(Comparator.comparingInt((JsonObject t) -> num(t, "num")).reversed());
            return arr(page(rows, Math.max(r.i("per_page", 1), 1), 10));
        });
        api("get_message_list", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : table("messages")) {
                if (num(m, "user_id") == r.uid()) {
                    rows.add(0, m);
                }
            }
            List<JsonObject> part = page(rows, r.i("page", 1), 20);
            return part.isEmpty() ? none() : ok(obj("message_list", arr(part)));
        });
        api("get_system_notice_list", false, r -> {
            List<JsonObject> rows = new ArrayList<>(table("notices"));
            rows.sort(Comparator.comparingLong((JsonObject n) -> (long) dbl(n, "show_time")).reversed());
            List<JsonObject> part = page(rows, r.i("page", 1), 20);
            return part.isEmpty() ? none() : ok(obj("system_notice_list", arr(part)));
        });
        path("Discuss/feedback", true, r -> {
            if (r.s("description").isEmpty()) {
                return fail("请输入反馈内容");
            }
            table("feedback").add(obj("user_id", r.uid(), "description", r.s("description"), "create_time", now()));
            JsonObject o = ok();
            o.addProperty("msg", "感谢你的反馈");
            return o;
        });
    }

    /** Adds a row to a user's message list. type 1 question, 2 order, 3 coupon. */
    static void message(int userId, int type, String title, String value, int typeId) {
        table("messages").add(obj("user_id", userId, "type", type, "type_id", String.valueOf(typeId), "title", title,
                "value", value, "updated_time", when(now())));
    }

    static List<JsonObject> tags() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("config").getAsJsonArray("tag_list")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String tagName(String id) {
        for (JsonObject t : tags()) {
            if (str(t, "config_id").equals(id)) {
                return str(t, "value");
            }
        }
        return "";
    }

    static JsonElement toggle(JsonObject row, String key, int userId) {
        if (row == null) {
            return fail("内容不存在");
        }
        JsonArray ids = row.has(key) ? row.getAsJsonArray(key) : new JsonArray();
        JsonPrimitive me = new JsonPrimitive(userId);
        boolean on = !ids.contains(me);
        if (on) {
            ids.add(me);
        } else {
            ids.remove(me);
        }
        row.add(key, ids);
        JsonObject o = ok();
        o.addProperty("msg", on ? "已点赞" : "已取消");
        o.addProperty("state", on ? 1 : 0);
        o.addProperty("num", ids.size());
        return o;
    }

    /** A time (epoch seconds) as the screens show it. */
    static String when(JsonObject row, String key) {
        return when(num(row, key));
    }

    static String when(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(seconds * 1000L));
    }

    static boolean has(JsonObject row, String key, int userId) {
        return row.has(key) && row.getAsJsonArray(key).contains(new JsonPrimitive(userId));
    }

    // ---------------------------------------------------------------- questions

    /**
     * Called by add_order type 3: the question shows once its order is paid (or free). A community
     * post (MindPublishActivity) sends its circle as tag_id, its kind (0 心事, 1 求助, 2 故事, 3 讨论)
     * as cat_id and is_public 1 when anonymous; rows keep the circle in cat_id and the kind in
     * tag_id, as the lists read them.
     */
    static void addQuestion(Req r, int orderId) {
        boolean post = !r.s("tag_id").isEmpty();
        table("questions").add(obj("id", nextId("questions", "id"), "order_id", orderId, "user_id", r.uid(),
                "title", r.s("title"), "content", r.s("content"), "cat_id", r.s(post ? "tag_id" : "cat_id"),
                "tag_id", post ? r.s("cat_id") : "",
                "is_public", post ? 1 - r.i("is_public", 0) : r.i("is_public", 1), "is_talent", r.i("is_talent", 0), "reward_money", r.s("reward_money"),
                "visible", 0, "create_time", now(), "reading_number", 0));
    }

    static void questionPaid(int orderId) {
        for (JsonObject q : table("questions")) {
            if (num(q, "order_id") == orderId) {
                q.addProperty("visible", 1);
            }
        }
    }

    static List<JsonObject> answersOf(int questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : table("answers")) {
            if (num(a, "question_id") == questionId) {
                out.add(a);
            }
        }
        return out;
    }

    static List<JsonObject> answeredBy(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : table("questions")) {
            for (JsonObject a : answersOf(num(q, "id"))) {
                if (num(a, "user_id") == userId && num(q, "visible") == 1) {
                    out.add(q);
                    break;
                }
            }
        }
        return out;
    }

    /** A question as the list beans read it (WenDaRequest / QuestionListRequest rows). */
    static JsonObject questionCard(JsonObject q, Req r) {
        List<JsonObject> answers = answersOf(num(q, "id"));
        JsonObject first = answers.isEmpty() ? null : answers.get(0);
        JsonObject u = user(num(q, "user_id"));
        boolean anonymous = num(q, "is_public") == 0;
        return obj("questionId", str(q, "id"), "questionTitle", str(q, "title"), "questionDes", str(q, "content"),
                "questionCat", tagName(str(q, "cat_id")), "cat_id", str(q, "cat_id"), "tag_id", str(q, "tag_id"),
                "questionType", dbl(q, "reward_money") > 0 ? 1 : 0, "questionTimer", when(q, "create_time"),
                "reply_time", first == null ? "" : when(first, "create_time"), "answerTotal", answers.size(),
                "answerId", first == null ? "" : str(first, "id"), "answerMoney", str(q, "reward_money"),
                "answerDuration", first == null ? "" : str(first, "answer_time"), "answerTag", first == null ? "0" : "1",
                "answerHasPraise", first != null && r.user != null && has(first, "praises", r.uid()) ? "1" : "0",
                "questionNeedBuy", "0", "questionHasBuy", "1", "is_recommend", num(q, "is_recommend"),
                "total_fee", str(q, "reward_money"), "coupon_id", "0", "coupon_money", "0",
                "userId", anonymous ? "0" : str(q, "user_id"), "userLogo", anonymous || u == null ? "" : str(u, "logo"),
                "userName", anonymous || u == null ? "匿名用户" : str(u, "user_name"), "userTitle", "",
                "reading_number", num(q, "reading_number"));
    }

    /**
     * type 0 newest, 6 featured, 7 stories (no reward), 2 mine, 3 open for counselors to claim (paid, or a
 * 求助 post, the one kind that counselors may answer),
     * 4 claimed by me, 5 answered (by user_id, else by me); cat_id narrows to a category.
     */
    static JsonElement questions(Req r) {
        String type = r.s("type");
        int me = r.uid();
        int author = r.i("user_id", me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : table("questions")) {
            boolean answered = !answersOf(num(q, "id")).isEmpty();
            boolean ok;
            switch (type) {
                case "6":
                    ok = num(q, "is_recommend") == 1;
                    break;
                case "7":
                    ok = dbl(q, "reward_money") == 0;
                    break;
                case "2":
                    ok = me != 0 && num(q, "user_id") == me;
                    break;
                case "3":
                    ok = !answered && (dbl(q, "reward_money") > 0 || "1".equals(str(q, "tag_id"))) && (num(q, "locked_by") == 0 || num(q, "lock_time") < now() - 1800);
                    break;
                case "4":
                    ok = me != 0 && !answered && num(q, "locked_by") == me;
                    break;
                case "5":
                    ok = answeredBy(author).contains(q);
                    break;
                default:
                    ok = true;
            }
            String cat = r.s("cat_id");
            if (ok && num(q, "visible") == 1 && (cat.isEmpty() || "0".equals(cat) || cat.equals(str(q, "cat_id")))) {
                rows.add(q);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject q) -> num(q, "id")).reversed());
        List<JsonObject> part = page(rows, r.i("page", 1), r.i("page_size", 10));
        if (part.isEmpty()) {
            JsonObject o = none();
            o.add("list", new JsonArray());   // the counselor's lists add it to what they show
            o.addProperty("total", String.valueOf(rows.size()));   // CounselorWendaLlistActivity reads it
            return o;
        }
        JsonArray list = new JsonArray();
        part.forEach(q -> list.add(questionCard(q, r)));
        JsonObject o = ok();
        o.addProperty("total", String.valueOf(rows.size()));
        o.add("list", list);
        return o;
    }

    static JsonElement detail(Req r) {
        JsonObject q = byId("questions", "id", r.i("question_id", 0));
        if (q == null || num(q, "visible") == 0) {
            return fail("问题不存在");
        }
        q.addProperty("reading_number", num(q, "reading_number") + 1);
        JsonObject card = questionCard(q, r);
        card.addProperty("questionHug", String.valueOf(q.has("hugs") ? q.getAsJsonArray("hugs").size() : 0));
        card.addProperty("questionHasHug", r.user != null && has(q, "hugs", r.uid()) ? "1" : "0");
        card.addProperty("questionBest", num(q, "best_answer_id"));
        card.addProperty("questionUserId", num(q, "user_id"));
        card.addProperty("questionHasPraise", card.get("answerHasPraise").getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject a : answersOf(num(q, "id"))) {
            JsonObject u = user(num(a, "user_id"));
            list.add(obj("answerId", str(a, "id"), "answerDes", str(a, "description"), "audio", str(a, "audio"),
                    "answerTimer", when(a, "create_time"), "answerDuration", str(a, "answer_time"), "answer_time", str(a, "answer_time"),
                    "answerTag", num(q, "best_answer_id") == num(a, "id") ? "300" : "0", "userId", str(a, "user_id"),
                    "identity", u == null ? "0" : str(u, "identity"), "userLogo", u == null ? "" : Accounts.logo(u),
                    "userName", u == null ? "" : Accounts.name(u), "userTitle", u == null ? "" : str(u, "user_title"),
                    "questionHasPraise", r.user != null && has(a, "praises", r.uid()) ? "1" : "0",
                    "helpTotal", u == null ? "0" : str(u, "help_index"), "reading_number", num(q, "reading_number")));
        }
        JsonObject o = ok();
        o.add("info", card);
        o.add("list", list);
        return o;
    }

    /** A counselor answers with text (description) or a voice file (audio, answer_time seconds). */
    static JsonElement answer(Req r) {
        JsonObject q = byId("questions", "id", r.i("question_id", 0));
        if (q == null || num(q, "visible") == 0) {
            return fail("问题不存在");
        }
        if (num(r.user, "identity") == 0) {
            return fail("只有疏解师可以回答");
        }
        if (num(q, "locked_by") != 0 && num(q, "locked_by") != r.uid() && num(q, "lock_time") > now() - 1800) {
            return fail("该问题已被其他疏解师抢答");
        }
        String audio = "";
        if (r.files.containsKey("audio") && r.files.get("audio").length > 0) {
            audio = saveFile(r, r.files.get("audio"), r.fileNames.getOrDefault("audio", "answer.amr"));
        } else if (r.s("description").isEmpty()) {
            return fail("请输入回答内容");
        }
        table("answers").add(obj("id", nextId("answers", "id"), "question_id", num(q, "id"), "user_id", r.uid(),
                "description", r.s("description"), "audio", audio, "answer_time", r.s("answer_time"),
                "media_id", r.s("media_id"), "create_time", now()));
        r.user.addProperty("answer_num", num(r.user, "answer_num") + 1);
        q.addProperty("locked_by", 0);
        message(num(q, "user_id"), 1, "新回答", Accounts.name(r.user) + "回答了你的问题", num(q, "id"));
        JsonObject o = ok();
        o.addProperty("msg", "回答成功");
        return o;
    }

    /** A counselor claims an open question for 30 minutes, or gives it back. */
    static JsonElement lock(Req r, boolean on) {
        JsonObject q = byId("questions", "id", r.i("question_id", 0));
        if (q == null || num(r.user, "identity") == 0) {
            return fail("不能抢答该问题");
        }
        boolean held = num(q, "locked_by") != 0 && num(q, "lock_time") > now() - 1800;
        if (on) {
            if (held && num(q, "locked_by") != r.uid()) {
                return fail("该问题已被其他疏解师抢答");
            }
            q.addProperty("locked_by", r.uid());
            q.addProperty("lock_time", now());
        } else if (num(q, "locked_by") == r.uid()) {
            q.addProperty("locked_by", 0);
        }
        return ok();
    }

    static JsonObject reply(JsonObject c) {
        JsonObject u = user(num(c, "user_id"));
        JsonObject parent = byId("question_users", "id", num(c, "parent_id"));
        JsonObject pu = parent == null ? null : user(num(parent, "user_id"));
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject x : table("question_users")) {
            if (num(x, "parent_id") == num(c, "id")) {
                children.add(x);
            }
        }
        JsonArray first = new JsonArray();   // the detail shows the first reply to a reply
        for (JsonObject x : children.subList(0, Math.min(1, children.size()))) {
            JsonObject xu = user(num(x, "user_id"));
            first.add(obj("id", str(x, "id"), "user_id", str(x, "user_id"), "user_name", xu == null ? "" : str(xu, "user_name"),
                    "answer_text", str(x, "answer_text")));
        }
        return obj("id", str(c, "id"), "question_id", str(c, "question_id"), "user_id", str(c, "user_id"),
                "user_name", u == null ? "" : str(u, "user_name"), "logo", u == null ? "" : str(u, "logo"),
                "answer_text", str(c, "answer_text"), "created_time", when(c, "created_time"),
                "question_timer", when(c, "created_time"), "parent_user_name", pu == null ? "" : str(pu, "user_name"),
                "question_user_answer_total", children.size(), "question_user_answer_list", first);
    }

    /** Friends' replies to a question (parent 0) or to one reply. */
    static JsonElement friendReplies(Req r, int questionId, int parent, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("question_users")) {
            if (num(c, "question_id") == questionId && num(c, "parent_id") == parent) {
                rows.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r.i("page", 1), r.i("page_size", 10))) {
            list.add(reply(c));
        }
        JsonObject data = obj(key, list);
        if (parent == 0) {
            data.addProperty("question_user_total", rows.size());
        }
        return list.size() == 0 && r.i("page", 1) > 1 ? none() : ok(data);
    }

    // ---------------------------------------------------------------- articles

    static JsonElement articles(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : table("articles")) {
            if (r.s("author_id").isEmpty() || str(a, "author_id").equals(r.s("author_id"))) {
                JsonObject u = user(num(a, "author_id"));
                rows.add(obj("art_id", str(a, "art_id"), "title", str(a, "title"), "img_path", str(a, "img_path"),
                        "logo", u == null ? "" : Accounts.logo(u), "user_name", u == null ? "" : Accounts.name(u),
                        "browse_num", str(a, "browse_num")));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject a) -> num(a, "art_id")).reversed());
        int size = r.i("size", 10);
        List<JsonObject> part = page(rows, r.i("page", 1), size);
        JsonObject o = part.isEmpty() && r.i("page", 1) > 1 ? none() : ok();
        o.add("data", obj("info", obj("data", arr(part))));
        return o;
    }

    static JsonElement articleComments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("article_comments")) {
            if (num(c, "art_id") == r.i("art_id", 0)) {
                JsonObject u = user(num(c, "user_id"));
                rows.add(0, obj("comment_id", str(c, "comment_id"), "logo", u == null ? "" : str(u, "logo"),
                        "user_name", u == null ? "" : str(u, "user_name"), "created_time", when(c, "created_time"),
                        "content", str(c, "content"), "praise_num", c.getAsJsonArray("praises").size(),
                        "state", r.user != null && has(c, "praises", r.uid()) ? 1 : 0));
            }
        }
        List<JsonObject> part = page(rows, r.i("page", 1), r.i("size", 10));
        JsonObject o = ok();   // an empty page ends the screen's paging (EssayDetailActivity)
        o.add("data", obj("info", obj("data", arr(part))));
        return o;
    }

    static JsonElement praise(Req r, boolean on) {
        JsonObject c = byId("article_comments", "comment_id", r.i("comment_id", 0));
        if (c == null) {
            return fail("评论不存在");
        }
        if (has(c, "praises", r.uid()) != on) {
            toggle(c, "praises", r.uid());
        }
        return ok();
    }

    // ---------------------------------------------------------------- audio

    static JsonElement audioList(List<JsonObject> rows, int page, String base) {
        if (rows.isEmpty() && page > 1) {
            return none();
        }
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        rows.forEach(a -> list.add(audioItem(a, base)));
        o.add("list", list);
        return o;
    }

    /** An audio item as AudioItemDao reads it; a media path on this server becomes a full url. */
    static JsonObject audioItem(JsonObject a, String base) {
        JsonObject c = copy(a, "favorites");
        c.addProperty("browse_num", str(a, "browse_num"));
        if (str(a, "ios_media_url").startsWith("/")) {
            c.addProperty("ios_media_url", base + str(a, "ios_media_url"));
        }
        return c;
    }

    // ---------------------------------------------------------------- tests

    static JsonObject testCard(JsonObject t) {
        return obj("testid", str(t, "testid"), "title", str(t, "title"), "source", str(t, "source"),
                "num", str(t, "num"), "money", str(t, "money"), "type", num(t, "type"),
                "url", str(seed, "test_page_url") + str(t, "testid"));
    }

    static JsonElement testInfo(Req r) {
        JsonObject t = byId("tests", "testid", r.i("id", 0));
        if (t == null) {
            return fail("测评不存在");
        }
        return ok(obj("psychtest_info", obj("title", str(t, "title"), "pic", str(t, "source"), "intr", str(t, "intr"),
                "num", str(t, "num"), "type", num(t, "type"), "money", str(t, "money")),
                "subject_list", t.get("subjects")));
    }

    /** True when the test is free or the caller has a paid order for it. */
    static boolean unlocked(JsonObject t, Req r) {
        if (dbl(t, "money") <= 0) {
            return true;
        }
        for (JsonObject o : table("orders")) {
            if (num(o, "user_id") == r.uid() && r.uid() != 0 && num(o, "activity_type") == 5
                    && num(o, "type_id") == num(t, "testid") && num(o, "payment_status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** Sums the scores (score; answer is the option's text) of the chosen options (opts[]) and answers the result of that range. */
    static JsonElement testResult(Req r) {
        JsonObject t = byId("tests", "testid", r.i("id", 0));
        if (t == null) {
            return fail("测评不存在");
        }
        if (!unlocked(t, r)) {
            return fail("请先购买该测评");
        }
        int score = 0;
        int chosen = 0;
        for (String opt : r.all("opts[]")) {
            for (JsonElement e : t.getAsJsonArray("subjects")) {
                JsonObject s = e.getAsJsonObject();
                if (num(s, "did") != 0 && str(s, "id").equals(opt)) {
                    score += num(s, "score");
                    chosen++;
                }
            }
        }
        if (chosen == 0) {
            return fail("请先完成测评");
        }
        String result = "";
        for (JsonElement e : t.getAsJsonArray("results")) {
            JsonObject res = e.getAsJsonObject();
            if (score >= num(res, "min") && score <= num(res, "max")) {
                result = str(res, "result");
            }
        }
        t.addProperty("num", num(t, "num") + 1);
        return ok(obj("psy_chtest_result", obj("result", result, "score", score)));
    }
}
