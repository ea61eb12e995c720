/*
 * Wraps the outcome under data.psy_chtest_result as a single result String, read via
 * getData().getPsy_chtest_result().getResult(). Both nested references are null until set, so a
 * caller checks each before reading the text.
 */
package com.welmeria.soulmate.bean.test;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 测试结果
 */
public class TestResultResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PsyChtestResultBean psy_chtest_result;

        public PsyChtestResultBean getPsy_chtest_result() {
            return psy_chtest_result;
        }

        public void setPsy_chtest_result(PsyChtestResultBean psy_chtest_result) {
            this.psy_chtest_result = psy_chtest_result;
        }

        public static class PsyChtestResultBean {
            /**
             * The whole result is one String; no score or category is modelled separately.
             */
            private String result;

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
