/*
 * Carries one String field, list, directly on the response with no data wrapper; despite its name
 * it is not a collection.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 订单通话：list 为拨打的号码
 */
public class OrderCallRequest extends BaseEntity {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
