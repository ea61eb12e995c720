/*
 * Uses the same nesting as the comment list, data.info.data, but here holds EssayListBean rows.
 * getData().getInfo().getData() reaches the list, and any link is null until set.
 */
package com.welmeria.soulmate.bean.essay;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 文章列表
 */
public class EssayListRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * May be null or empty, and the two need separate handling before iterating.
             */
            private List<EssayListBean> data;

            public List<EssayListBean> getData() {
                return data;
            }

            public void setData(List<EssayListBean> data) {
                this.data = data;
            }
        }
    }
}
