// Stand-in for Tencent IM's V2TIMCustomElem (imsdk-plus, not served): the app's own data of a custom message, with a description (shown where the data can't be) and an extension.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    byte[] data;
    String description;
    byte[] extension;

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
