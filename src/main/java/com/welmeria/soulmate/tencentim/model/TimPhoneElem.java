/*
 * A TIMCustomElem subclass whose constructor sets the inherited type to Invalid.
 */
package com.welmeria.soulmate.tencentim.model;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;

//自定义的电话消息
public class TimPhoneElem extends TIMCustomElem {

    public TimPhoneElem(){
        type = TIMElemType.Invalid;
    }
}
