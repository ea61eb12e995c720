/*
 * Holds a settings payload as nested beans: ConfigRequest wraps one DataBean, which carries tag,
 * discussion-tag, reward and ticket lists plus call type, search settings, help texts and version
 * info. Callers reach each part by chaining getters, e.g.
 * getData().getHelp().getHelp_confiding().getValue(), and any link in that chain is null until
 * set, so each step needs a null check. Every setter stores the given reference unchanged and
 * every getter returns it, so lists handed out can be changed in place by callers. No member
 * validates, copies or derives a value.
 */
package com.welmeria.soulmate.bean.config;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.db.CallTypeDao;
import com.example.soul_base_library.db.DiscussTagDao;
import com.example.soul_base_library.db.QuestionRewardMoneyDao;
import com.example.soul_base_library.db.SpecialConfigDao;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.db.TicketConfigDao;

import java.util.List;

public class ConfigRequest extends BaseEntity {

    /**
     * Null until setData is called, and everything else in this class hangs off this one
     * reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ConfigRequest instance.
     */
    public static class DataBean {
        /**
         * Public, unlike the other fields, so it can be read or replaced directly as well as
         * through getSpecial_sale and setSpecial_sale; both routes touch the same reference.
         */
        public SpecialConfigDao special_sale;

        /**
         * Kept as text rather than a number, like total_help_user, so any arithmetic or comparison
         * needs parsing first.
         */
        private String total_mediate_time;
        private String total_help_user;
        private CallTypeDao call_type;
        private List<TagConfigDao> tag_list;
        private SearchConfig search_config;
        /**
         * Primitive int, so it reads 0 when never set, which callers cannot tell apart from an
         * explicit 0.
         */
        private int talent_info_assistant;
        /**
         * A String, whereas CounselorBean keeps user_id as int, so matching the two needs a
         * conversion.
         */
        private String talent_info_user_id;
        private List<DiscussTagDao> discuss_tags;
        private HelpBean help;
        private VersionBean version;
        private List<QuestionRewardMoneyDao> question_reward_money;
        /**
         * Holds TicketConfigDao entries, a different type from CounselorBean.TicketListBean, so
         * the two lists cannot be mixed.
         */
        private List<TicketConfigDao> ticket_list;

        public String getTotal_mediate_time() {
            return total_mediate_time;
        }

        public void setTotal_mediate_time(String total_mediate_time) {
            this.total_mediate_time = total_mediate_time;
        }

        public String getTotal_help_user() {
            return total_help_user;
        }

        public void setTotal_help_user(String total_help_user) {
            this.total_help_user = total_help_user;
        }

        public CallTypeDao getCall_type() {
            return call_type;
        }

        public void setCall_type(CallTypeDao call_type) {
            this.call_type = call_type;
        }

        /**
         * Getter and setter hand over the same list object, and replacing it with null makes later
         * callers of getTag_list see null.
         */
        public List<TagConfigDao> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagConfigDao> tag_list) {
            this.tag_list = tag_list;
        }

        public SearchConfig getSearch_config() {
            return search_config;
        }

        public void setSearch_config(SearchConfig search_config) {
            this.search_config = search_config;
        }

        public int getTalent_info_assistant() {
            return talent_info_assistant;
        }

        public void setTalent_info_assistant(int talent_info_assistant) {
            this.talent_info_assistant = talent_info_assistant;
        }

        public String getTalent_info_user_id() {
            return talent_info_user_id;
        }

        public void setTalent_info_user_id(String talent_info_user_id) {
            this.talent_info_user_id = talent_info_user_id;
        }

        public List<DiscussTagDao> getDiscuss_tags() {
            return discuss_tags;
        }

        public void setDiscuss_tags(List<DiscussTagDao> discuss_tags) {
            this.discuss_tags = discuss_tags;
        }

        public HelpBean getHelp() {
            return help;
        }

        public void setHelp(HelpBean help) {
            this.help = help;
        }

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public SpecialConfigDao getSpecial_sale() {
            return special_sale;
        }

        public void setSpecial_sale(SpecialConfigDao special_sale) {
            this.special_sale = special_sale;
        }

        public List<QuestionRewardMoneyDao> getQuestion_reward_money() {
            return question_reward_money;
        }

        public void setQuestion_reward_money(List<QuestionRewardMoneyDao> question_reward_money) {
            this.question_reward_money = question_reward_money;
        }

        public List<TicketConfigDao> getTicket_list() {
            return ticket_list;
        }

        public void setTicket_list(List<TicketConfigDao> ticket_list) {
            this.ticket_list = ticket_list;
        }

        /**
         * Every field here is a String, including ver, so comparing versions needs parsing, as
         * plain string order puts "10" before "9".
         */
        public static class VersionBean {
            private String up_url;
            private String ver;
            private String name;
            private String ver_property;

            public String getUp_url() {
                return up_url;
            }

            public void setUp_url(String up_url) {
                this.up_url = up_url;
            }

            public String getVer() {
                return ver;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVer_property() {
                return ver_property;
            }

            public void setVer_property(String ver_property) {
                this.ver_property = ver_property;
            }
        }

        /**
         * HelpConfidingBean and HelpConsultationBean have the same shape, one String value each,
         * but are separate types, so one cannot be assigned to the other's field.
         */
        public static class HelpBean {
            private HelpConfidingBean help_confiding;
            private HelpConsultationBean help_consultation;

            public HelpConfidingBean getHelp_confiding() {
                return help_confiding;
            }

            public void setHelp_confiding(HelpConfidingBean help_confiding) {
                this.help_confiding = help_confiding;
            }

            public HelpConsultationBean getHelp_consultation() {
                return help_consultation;
            }

            public void setHelp_consultation(HelpConsultationBean help_consultation) {
                this.help_consultation = help_consultation;
            }

            public static class HelpConfidingBean {
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class HelpConsultationBean {
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
