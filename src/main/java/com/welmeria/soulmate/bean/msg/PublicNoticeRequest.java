/*
 * Wraps the notice list in a DataBean, and callers reach items through
 * getData().getSystem_notice_list(). Both steps are null until set.
 */
package com.welmeria.soulmate.bean.msg;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 平台公告列表
 */
public class PublicNoticeRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The elements are PublicNoticeItem, which is Serializable, so a single notice can be
         * handed on without this non-serializable wrapper.
         */
        private List<PublicNoticeItem> system_notice_list;

        public List<PublicNoticeItem> getSystem_notice_list() {
            return system_notice_list;
        }

        public void setSystem_notice_list(List<PublicNoticeItem> system_notice_list) {
            this.system_notice_list = system_notice_list;
        }
    }
}
