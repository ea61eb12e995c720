/*
 * Wraps one article's detail under data.info: the author's id, name, logo and level, then the
 * title, body, view count and creation time. DetailBean only nests DetailInfo, and nothing is
 * computed or checked, so each field is whatever was last set. Reaching a field takes
 * getData().getInfo(), and either link is null until set.
 */
package com.welmeria.soulmate.bean.essay;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 文章详情
 */
public class EssayDetailRequest extends BaseEntity {
    private DetailBean data;

    public DetailBean getData() {
        return data;
    }

    public void setData(DetailBean data) {
        this.data = data;
    }

    public static class DetailBean {
        private DetailInfo info;

        public DetailInfo getInfo() {
            return info;
        }

        public void setInfo(DetailInfo info) {
            this.info = info;
        }

        public static class DetailInfo {
            /**
             * An int defaults to 0, so a response without this key reads the same as the 0 case in
             * the note. Code that branches on it cannot tell the two apart.
             */
            private int u_id;//作者 id，0 表示非疏解师
            private String user_name;
            private String logo;
            /**
             * No range is enforced here, so any level set is returned unchanged, including 0 when
             * unset.
             */
            private int user_level;
            private String title;
            private String content;
            /**
             * Held as a String, so any arithmetic needs Integer.parseInt. "12" gives 12, while
             * null or "" throws NumberFormatException.
             */
            private String browse_num;
            /**
             * Held as text with no fixed format in this class, so it must be parsed before any
             * date comparison.
             */
            private String create_time;

            public int getU_id() {
                return u_id;
            }

            public void setU_id(int u_id) {
                this.u_id = u_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBrowse_num() {
                return browse_num;
            }

            public void setBrowse_num(String browse_num) {
                this.browse_num = browse_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
