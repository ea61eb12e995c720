// Stand-in for the Tencent IM SDK's internal RelationshipManager (part of imsdk-plus, not served): the logged-in user's IM blacklist, kept on the IM server stand-in (stubs/server/ImApi.java), which refuses messages from a user on the receiver's blacklist.
package com.tencent.imsdk.relationship;

import com.google.gson.JsonElement;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.common.IMServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationshipManager {
    private static final RelationshipManager INSTANCE = new RelationshipManager();

    public static RelationshipManager getInstance() {
        return INSTANCE;
    }

    public void addToBlackList(List<String> userIDList, IMCallback<List<FriendOperationResult>> callback) {
        black("add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, IMCallback<List<FriendOperationResult>> callback) {
        black("del", userIDList, callback);
    }

    private void black(String action, List<String> users, final IMCallback<List<FriendOperationResult>> callback) {
        Map<String, String> p = new HashMap<>();
        p.put("action", action);
        p.put("peers", String.join(",", users));
        IMServer.post("black", p, new IMServer.Reply() {
            @Override
            public void onSuccess(JsonElement data) {
                List<FriendOperationResult> results = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    results.add(new FriendOperationResult(e.getAsJsonObject().get("userID").getAsString(),
                            e.getAsJsonObject().get("resultCode").getAsInt()));
                }
                callback.success(results);
            }

            @Override
            public void onError(int code, String desc) {
                callback.fail(code, desc);
            }
        });
    }
}
