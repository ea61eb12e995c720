// Stand-in for Tencent IM's V2TIMUserInfo (imsdk-plus, not served): a user's id, name and picture as the IM server knows them.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    String userID;
    String nickName;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
