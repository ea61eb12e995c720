// Stand-in for Tencent IM's V2TIMTextElem (imsdk-plus, not served): the text of a text message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    String text;

    public String getText() {
        return text;
    }
}
