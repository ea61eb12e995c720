/*
 * Holds a banner response: one `data` object that groups a single question banner, a main banner
 * list, seven lists of talent banners and a find-banner list. Every banner has an int id plus
 * `image_url` and `redirect` strings. Three of the four banner types also carry an ad message with
 * six String fields. The nested types do nothing beyond getters and setters, so reading any slot
 * means null-checking each level in turn: `data`, then the list, then `ad_push_msg`.
 */
package com.welmeria.soulmate.bean.home;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;

/**
 * Adds only the `data` field to `BaseEntity`; it stays null until `setData` is called.
 */
public class BannerRequest extends BaseEntity{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every banner slot. Each field is set on its own, and one that was never set reads
     * null rather than as an empty list, so callers check each slot separately.
     */
    public static class DataBean {

        /**
         * The only single object among the slots; every other slot is a list.
         */
        private QuestionBannerBean question_banner;
        private List<BannerBean> banner;
        /**
         * Seven lists share `TalentListNewBannerBean`, so their items look alike and only the
         * field that holds them tells them apart.
         */
        private List<TalentListNewBannerBean> talent_list_new_banner;
        private List<TalentListNewBannerBean> talent_list_plus_banner;
        private List<TalentListNewBannerBean> talent_list_popular_banner;
        private List<TalentListNewBannerBean> talent_list_popular_man_banner;

        /**
         * The accessors for `talent_list_night` come before its field; that order does not change
         * behaviour.
         */
        public List<TalentListNewBannerBean> getTalent_list_night() {
            return talent_list_night;
        }

        public void setTalent_list_night(List<TalentListNewBannerBean> talent_list_night) {
            this.talent_list_night = talent_list_night;
        }

        /**
         * These three use the same item type as the four talent lists above, with no ad message.
         */
        private List<TalentListNewBannerBean> talent_list_discuss_best;
        private List<TalentListNewBannerBean> talent_list_re_buy;
        private List<TalentListNewBannerBean> talent_list_night;

        public List<TalentListNewBannerBean> getTalent_list_discuss_best() {
            return talent_list_discuss_best;
        }

        public void setTalent_list_discuss_best(List<TalentListNewBannerBean> talent_list_discuss_best) {
            this.talent_list_discuss_best = talent_list_discuss_best;
        }

        public List<TalentListNewBannerBean> getTalent_list_re_buy() {
            return talent_list_re_buy;
        }

        public void setTalent_list_re_buy(List<TalentListNewBannerBean> talent_list_re_buy) {
            this.talent_list_re_buy = talent_list_re_buy;
        }



        public List<TalentListNewBannerBean> getTalent_list_popular_man_banner() {
            return talent_list_popular_man_banner;
        }

        public void setTalent_list_popular_man_banner(List<TalentListNewBannerBean> talent_list_popular_man_banner) {
            this.talent_list_popular_man_banner = talent_list_popular_man_banner;
        }

        public QuestionBannerBean getQuestion_banner() {
            return question_banner;
        }

        public void setQuestion_banner(QuestionBannerBean question_banner) {
            this.question_banner = question_banner;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<TalentListNewBannerBean> getTalent_list_new_banner() {
            return talent_list_new_banner;
        }

        public void setTalent_list_new_banner(List<TalentListNewBannerBean> talent_list_new_banner) {
            this.talent_list_new_banner = talent_list_new_banner;
        }

        public List<TalentListNewBannerBean> getTalent_list_plus_banner() {
            return talent_list_plus_banner;
        }

        public void setTalent_list_plus_banner(List<TalentListNewBannerBean> talent_list_plus_banner) {
            this.talent_list_plus_banner = talent_list_plus_banner;
        }

        public List<TalentListNewBannerBean> getTalent_list_popular_banner() {
            return talent_list_popular_banner;
        }

        public void setTalent_list_popular_banner(List<TalentListNewBannerBean> talent_list_popular_banner) {
            this.talent_list_popular_banner = talent_list_popular_banner;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * object.
         */
        public List<FindBannerBean> getFind_banner() {
            return find_banner;
        }

        public void setFind_banner(List<FindBannerBean> find_banner) {
            this.find_banner = find_banner;
        }

        /**
         * Uses `FindBannerBean`, whose ad type `AdPushMsgBeanXX` has the same fields as the other
         * two ad types.
         */
        private List<FindBannerBean>find_banner;

        /**
         * A single banner with an ad message. It has the same fields as `BannerBean` but a
         * distinct nested ad type, so an object of one type cannot be assigned to the other.
         */
        public static class QuestionBannerBean {

            /**
             * An int id that reads 0 when unset, while the string fields read null.
             */
            private int banner_id;
            private String image_url;
            private String redirect;
            /**
             * May be null; reading its fields needs a null check first.
             */
            private AdPushMsgBean ad_push_msg;

            public int getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(int banner_id) {
                this.banner_id = banner_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }

            public AdPushMsgBean getAd_push_msg() {
                return ad_push_msg;
            }

            public void setAd_push_msg(AdPushMsgBean ad_push_msg) {
                this.ad_push_msg = ad_push_msg;
            }

            /**
             * Ad message holder whose six fields are all Strings, including `animation_value` and
             * `type_id`, so any numeric use needs parsing.
             */
            public static class AdPushMsgBean {

                private String ad_txt;
                private String ad_url;
                private String animation_value;
                private String role;
                private String type_id;
                private String ios_view;

                public String getIos_view() {
                    return ios_view;
                }

                public void setIos_view(String ios_view) {
                    this.ios_view = ios_view;
                }

                public String getType_id() {
                    return type_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public String getAnimation_value() {
                    return animation_value;
                }

                public void setAnimation_value(String animation_value) {
                    this.animation_value = animation_value;
                }

                public String getAd_txt() {
                    return ad_txt;
                }

                public void setAd_txt(String ad_txt) {
                    this.ad_txt = ad_txt;
                }

                public String getAd_url() {
                    return ad_url;
                }

                public void setAd_url(String ad_url) {
                    this.ad_url = ad_url;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }
            }
        }

        /**
         * Item of the `banner` list. It has the same shape as `QuestionBannerBean` but its own
         * nested ad type, `AdPushMsgBeanX`.
         */
        public static class BannerBean {

            private int banner_id;
            private String image_url;
            private String redirect;
            /**
             * May be null like the other `ad_push_msg` fields; check it before reading its fields.
             */
            private AdPushMsgBeanX ad_push_msg;

            public int getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(int banner_id) {
                this.banner_id = banner_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }

            public AdPushMsgBeanX getAd_push_msg() {
                return ad_push_msg;
            }

            public void setAd_push_msg(AdPushMsgBeanX ad_push_msg) {
                this.ad_push_msg = ad_push_msg;
            }

            /**
             * Has the same six String fields as `AdPushMsgBean`. The two are separate classes, so
             * copying between them goes field by field.
             */
            public static class AdPushMsgBeanX {

                private String ad_txt;
                private String ad_url;
                private String animation_value;
                private String role;
                private String type_id;
                private String ios_view;

                public String getIos_view() {
                    return ios_view;
                }

                public void setIos_view(String ios_view) {
                    this.ios_view = ios_view;
                }

                public String getType_id() {
                    return type_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public String getAnimation_value() {
                    return animation_value;
                }

                public void setAnimation_value(String animation_value) {
                    this.animation_value = animation_value;
                }

                public String getAd_txt() {
                    return ad_txt;
                }

                public void setAd_txt(String ad_txt) {
                    this.ad_txt = ad_txt;
                }

                public String getAd_url() {
                    return ad_url;
                }

                public void setAd_url(String ad_url) {
                    this.ad_url = ad_url;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }
            }
        }

        /**
         * The smallest banner shape: `banner_id`, `image_url` and `redirect` only, with no ad
         * message. It is shared by all seven talent lists.
         */
        public static class TalentListNewBannerBean {

            private int banner_id;
            private String image_url;
            private String redirect;

            public int getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(int banner_id) {
                this.banner_id = banner_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }
        }

        /**
         * Item of `find_banner`. It has the same fields as `BannerBean` but a third nested ad
         * type.
         */
        public static class FindBannerBean {

            private int banner_id;
            private String image_url;
            private String redirect;
            /**
             * Null until set, so it needs the same check as the other ad messages.
             */
            private AdPushMsgBeanXX ad_push_msg;


            public int getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(int banner_id) {
                this.banner_id = banner_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }

            public AdPushMsgBeanXX getAd_push_msg() {
                return ad_push_msg;
            }

            public void setAd_push_msg(AdPushMsgBeanXX ad_push_msg) {
                this.ad_push_msg = ad_push_msg;
            }

            /**
             * Same six String fields as the other two ad types, although `ios_view` is declared
             * further down.
             */
            public static class AdPushMsgBeanXX {

                private String ad_txt;
                private String ad_url;
                private String animation_value;
                private String role;
                private String type_id;

                public String getIos_view() {
                    return ios_view;
                }

                public void setIos_view(String ios_view) {
                    this.ios_view = ios_view;
                }

                public String getType_id() {
                    return type_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                /**
                 * Declared after its accessors; placement does not change behaviour.
                 */
                private String ios_view;

                public String getAnimation_value() {
                    return animation_value;
                }

                public void setAnimation_value(String animation_value) {
                    this.animation_value = animation_value;
                }

                public String getAd_txt() {
                    return ad_txt;
                }

                public void setAd_txt(String ad_txt) {
                    this.ad_txt = ad_txt;
                }

                public String getAd_url() {
                    return ad_url;
                }

                public void setAd_url(String ad_url) {
                    this.ad_url = ad_url;
                }

                public String getRole() {
                    return role;
                }

                public void setRole(String role) {
                    this.role = role;
                }
            }
        }
    }
}
