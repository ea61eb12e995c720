// Stand-in for Tencent IM's V2TIMManager (imsdk-plus, not served; Tencent's IM servers can't be had): logs in on the IM area of the server stand-in (stubs/server/ImApi.java) with the user signature that get_usersig issued, then fetches what reaches the user every second on a background thread and tells the listeners on the main thread.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.common.IMServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final long SYNC_MS = 1000;

    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        IMServer.session = null;
        loginUser = null;
        IMServer.post("login", params("identifier", userID, "usersig", userSig), new IMServer.Reply() {
            @Override
            public void onSuccess(JsonElement data) {
                JsonObject o = data.getAsJsonObject();
                IMServer.session = o.get("session").getAsString();
                loginUser = userID;
                // Unlike the SDK, where the server pushes messages, a daemon thread polls sync
                // every second from the seq that login answered.
                Thread sync = new Thread(new Sync(IMServer.session, o.get("seq").getAsLong()), "im-sync");
                sync.setDaemon(true);
                sync.start();
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        String session = IMServer.session;
        IMServer.session = null;
        loginUser = null;
        if (session == null) {
            callback.onSuccess();
            return;
        }
        IMServer.post("logout", params("session", session), done(callback));
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!simpleListeners.contains(listener)) {
            simpleListeners.add(listener);
        }
    }

    /** Fetches the new messages to the logged-in user and the unread total until the session ends. */
    private class Sync implements Runnable {
        private final String session;
        private long since;
        private long unread = -1;

        Sync(String session, long since) {
            this.session = session;
            this.since = since;
        }

        @Override
        public void run() {
            // The loop ends once logout or a later login replaces IMServer.session; a batch
            // fetched meanwhile is dropped by the check on the main thread.
            while (session.equals(IMServer.session)) {
                try {
                    JsonObject d = IMServer.postNow("sync", params("since", String.valueOf(since))).getAsJsonObject();
                    final List<V2TIMMessage> got = new ArrayList<>();
                    for (JsonElement e : d.getAsJsonArray("messages")) {
                        V2TIMMessage m = V2TIMMessage.from(e.getAsJsonObject(), loginUser);
                        since = Math.max(since, m.seq);
                        got.add(m);
                    }
                    final long total = d.get("unread").getAsLong();
                    // Listeners are told only when messages came or the unread total changed;
                    // unread starts at -1, so the first total is reported.
                    if (!got.isEmpty() || total != unread) {
                        unread = total;
                        IMServer.onMain(() -> {
                            if (session.equals(IMServer.session)) {
                                got.forEach(V2TIMManager.this::deliver);
                                CONVERSATIONS.notifyUnread(total);
                            }
                        });
                    }
                    Thread.sleep(SYNC_MS);
                } catch (IOException e) {
                    // Only an unknown session logs the user out, and no listener is told; other
                    // failures wait two seconds before the next try.
                    if (e instanceof IMServer.Refused && ((IMServer.Refused) e).code == IMServer.ERR_NO_SESSION
                            && session.equals(IMServer.session)) {
                        // The server no longer knows the session (it restarted): logged out.
                        IMServer.session = null;
                        loginUser = null;
                        return;
                    }
                    try {
                        Thread.sleep(SYNC_MS * 2);
                    } catch (InterruptedException ie) {
                        return;
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void deliver(V2TIMMessage m) {
        MESSAGES.dispatch(m);
        for (V2TIMSimpleMsgListener l : simpleListeners) {
            // Every element that is not text reaches simple listeners as custom data.
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                l.onRecvC2CTextMessage(m.msgID, m.senderInfo(), m.textElem.text);
            } else {
                l.onRecvC2CCustomMessage(m.msgID, m.senderInfo(), m.customElem.data);
            }
        }
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    static IMServer.Reply done(final V2TIMCallback callback) {
        return value(null, d -> null, callback);
    }

    /** A reply that hands read(data) to callback, or (callback null) calls done. */
    static <T> IMServer.Reply value(final V2TIMValueCallback<T> callback, final Function<JsonElement, T> read, final V2TIMCallback done) {
        return new IMServer.Reply() {
            @Override
            public void onSuccess(JsonElement data) {
                if (callback != null) {
                    callback.onSuccess(read.apply(data));
                } else if (done != null) {
                    done.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                } else if (done != null) {
                    done.onError(code, desc);
                }
            }
        };
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
