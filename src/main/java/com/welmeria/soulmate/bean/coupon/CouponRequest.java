/*
 * Holds a coupon list response that can arrive in either of two shapes with different element
 * types: CouponNewBean under data and CouponBean under list. A reader must check both getData and
 * getList, because neither getter falls back to the other.
 */
package com.welmeria.soulmate.bean.coupon;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 优惠券列表：新接口放在 data.ticket_list，旧接口放在 list
 */
public class CouponRequest extends BaseEntity {
    private DataBean data;
    private List<CouponBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public static class DataBean {
        /**
         * Stays null until set, so getTicket_list can return null as well as an empty list.
         */
        private List<CouponNewBean> ticket_list;

        public List<CouponNewBean> getTicket_list() {
            return ticket_list;
        }

        public void setTicket_list(List<CouponNewBean> ticket_list) {
            this.ticket_list = ticket_list;
        }
    }
}
