/*
 * A two-value enum that names the receive or refuse choice for an order.
 */
package com.welmeria.soulmate.bean.ImChat;

public  enum OrderOperate {

    RECEIVE,  //接单
    REFUSE,   //拒单
}
