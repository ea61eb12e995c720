/*
 * Response wrapper for wallet detail figures: one DataBean holding the platform share, the total
 * revenue and the user's own revenue.
 */
package com.welmeria.soulmate.bean.wallet;

import com.example.soul_base_library.base.BaseEntity;

public class WalletDetailRequest extends BaseEntity {

    /**
     * data : {"platform_royalty":"0.25","total_revenue":0.75,"my_revenue":0.5}
     */

    /**
     * platform_royalty : 0.25
     * total_revenue : 0.75
     * my_revenue : 0.5
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer WalletDetailRequest instance.
     */
    public static class DataBean {
        /**
         * All three figures are kept as Strings, although the sample data above shows them as
         * numbers, so callers must parse them before any arithmetic and handle a null or
         * non-numeric value.
         */
        private String platform_royalty;//平台分成
        private String total_revenue;//真理总收益
        private String my_revenue;//真理已有收益

        public String getPlatform_royalty() {
            return platform_royalty;
        }

        public void setPlatform_royalty(String platform_royalty) {
            this.platform_royalty = platform_royalty;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(String total_revenue) {
            this.total_revenue = total_revenue;
        }

        public String getMy_revenue() {
            return my_revenue;
        }

        public void setMy_revenue(String my_revenue) {
            this.my_revenue = my_revenue;
        }
    }
}
