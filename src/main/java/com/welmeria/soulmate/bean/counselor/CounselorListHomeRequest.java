/*
 * Response body with the counselor list under data.talent_list. Reading it takes getData() and
 * then getTalent_list(), and either can be null if that level was never set.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 咨询师列表
 */
public class CounselorListHomeRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CounselorBean> talent_list;

        public List<CounselorBean> getTalent_list() {
            return talent_list;
        }

        public void setTalent_list(List<CounselorBean> talent_list) {
            this.talent_list = talent_list;
        }
    }
}
