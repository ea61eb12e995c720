// Stand-in for the Tencent IM SDK's internal FriendOperationResult (part of imsdk-plus, not served): the outcome of a blacklist change for one user.
package com.tencent.imsdk.relationship;

public class FriendOperationResult {
    private final String userID;
    private final int resultCode;

    public FriendOperationResult(String userID, int resultCode) {
        this.userID = userID;
        this.resultCode = resultCode;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }
}
