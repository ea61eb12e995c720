/*
 * Carries one counselor profile as nested plain objects. The outer entity holds a DataBean, which
 * holds a UserInfoBean and an untyped test_info list; the UserInfoBean holds the profile fields,
 * an untyped ticket_list and a list of TrainListBean entries. Every method is a getter or setter
 * over a single field, with no validation, parsing or defaults. A fresh or partly filled instance
 * therefore returns null for unset object fields and 0 or 0.0 for unset primitives. Values go in
 * and come out unchanged, so all type conversion is left to callers.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data payload to whatever BaseEntity declares. A null data means nothing was set,
 * so callers check it before reaching user_info or test_info.
 */
public class CounselorDetailNewRequest extends BaseEntity {

    /**
     * Only link to the profile. getData returns the very object passed to setData, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. It does not implement
     * Serializable, so Java serialization of a DataBean fails, while the UserInfoBean inside it
     * can be serialized on its own.
     */
    public static class DataBean {

        /**
         * Field names are kept in snake_case, matching the accessor names. A mapper that binds by
         * field name reads keys spelled exactly this way, so renaming a field changes which key
         * fills it.
         */
        private UserInfoBean user_info;
        /**
         * Wildcard element type, so the entries are whatever objects were put in. Readers must
         * check each element's runtime type before casting.
         */
        private List<?> test_info;

        /**
         * Returns null until setUser_info is called with a value.
         */
        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Elements come back typed as Object and need a checked cast. The list returned is the
         * stored reference itself.
         */
        public List<?> getTest_info() {
            return test_info;
        }

        /**
         * Accepts a list of any element type and keeps the reference, so later changes the caller
         * makes to that list show through getTest_info.
         */
        public void setTest_info(List<?> test_info) {
            this.test_info = test_info;
        }

        /**
         * Implements Serializable, so an instance can be written through Java object serialization
         * without its wrappers. That succeeds only if the runtime value of each non-transient
         * field is itself serializable, which TrainListBean allows by implementing Serializable
         * too.
         */
        public static class UserInfoBean implements Serializable{

            /**
             * Most fields, counts and amounts included, are Strings rather than numbers. A caller
             * doing arithmetic must parse them and handle null or non-numeric text itself.
             */
            private String user_satisfy;
            private String user_id;
            private String user_name;
            private String mobile;
            private String true_name;
            private String intro;
            private String logo;
            private String logo_base;
            private String email;
            private String sex;
            /**
             * Held as a String and never parsed here, so its format is whatever the setter
             * received.
             */
            private String borth_date;
            private String age_group;
            private String identity;
            private String id_card;
            private String id_card_no;
            private String city;
            private String area;
            /**
             * These fees are Strings, while mediate_fee further down is a double, so the two
             * groups need different handling when compared or summed.
             */
            private String answer_fee;
            private String call_fee;
            private String consultation_fee;
            private String confiding_fee;
            /**
             * The is_ fields are Strings, while is_marketing is an int. Checks on them must
             * compare text with equals rather than numbers, and must allow for null when unset.
             */
            private String is_black;
            private String skill;
            /**
             * create_time and update_time are Strings while delete_time is Object, so the three
             * timestamps cannot be handled with one code path.
             */
            private String create_time;
            private String update_time;
            /**
             * Declared as Object, so it holds whatever type was set, null included. Test its
             * runtime type before use.
             */
            private Object delete_time;
            private String is_delete;

            /**
             * A primitive int, so an unset value reads as 0 and cannot be told apart from an
             * explicit 0. The marketing period fields next to it are Strings and read null
             * instead.
             */
            private int is_marketing;
            private String marketing_week;
            private String marketing_month;
            private String get_reward_num;
            private String reward_num;

            /**
             * balance and balance_frozen are Strings, and text comparison is not numeric. For
             * example, "100.00".compareTo("9.00") is negative, putting 100.00 before 9.00, so
             * parse before comparing or adding.
             */
            private String balance;
            private String balance_frozen;
            private String fav_count;
            private String user_title;
            private String is_act;
            private String is_plus;
            /**
             * One String, with nothing here splitting or validating its contents.
             */
            private String tag_ids;
            private String tag_sub;
            private String des;
            /**
             * sort is a String, so ordering by it directly is lexicographic: "10" sorts before
             * "9". Parse it first to get numeric order.
             */
            private String sort;
            /**
             * A primitive, so it reads 0 when unset, whereas open_status beside it is a String
             * that reads null.
             */
            private int call_status;
            private String open_status;
            private String discuss_num;
            private String apply_time;
            private String province;
            private String star;
            private String certificate;
            private String certificate_type;
            private String real_logo;
            private String real_logo_base;
            /**
             * Another Object-typed field like delete_time. Its getter returns it uncast.
             */
            private Object interior_identity;
            private String service_full_refund;
            /**
             * Primitive int, defaulting to 0 when never set.
             */
            private int ability_level;
            private String marketing_depth;
            private String marketing_quarter;
            private String marketing_half_year;
            private String user_client_type;
            private String is_new_enter;
            private String question_num;
            private String answer_num;
            private String help_index;
            private String confiding_num;
            private String consultation_num;
            private String whisper_num;
            /**
             * Primitive int, so 0 both when unset and when explicitly set to 0.
             */
            private int special_sale;
            /**
             * The only floating-point field. A double cannot hold most decimal fractions exactly;
             * 0.1, for instance, is stored as the nearest binary value, so totals built from it
             * can drift unless the caller rounds.
             */
            private double mediate_fee;
            /**
             * An int, so an unset value reads 0, just as an unset mediate_fee reads 0.0.
             */
            private int mediate_time;
            private String order_num;
            private String test_num;
            private String user_best_therapy;
            private String user_help_start;
            private String user_help_end;
            private String user_help_total;
            private String whisper_intro;
            private String off;
            private String can_question;
            private String register_type;
            private String remark_name;
            /**
             * Primitive int defaulting to 0, unlike the other remark_ fields, which are Strings
             * and default to null.
             */
            private int remark_age_range;
            private String remark_question_type;
            private String remark_des;
            private String voice_intro;
            private String work;
            /**
             * education and marital_status are ints, so both read 0 until set.
             */
            private int education;
            private int marital_status;

            public String getVoice_intro() {
                return voice_intro;
            }

            public void setVoice_intro(String voice_intro) {
                this.voice_intro = voice_intro;
            }

            public String getMarketing_quarter() {
                return marketing_quarter;
            }

            public void setMarketing_quarter(String marketing_quarter) {
                this.marketing_quarter = marketing_quarter;
            }

            public String getMarketing_half_year() {
                return marketing_half_year;
            }

            public void setMarketing_half_year(String marketing_half_year) {
                this.marketing_half_year = marketing_half_year;
            }

            public String getMarketing_depth() {
                return marketing_depth;
            }

            public void setMarketing_depth(String marketing_depth) {
                this.marketing_depth = marketing_depth;
            }

            public String getUser_client_type() {
                return user_client_type;
            }

            public void setUser_client_type(String user_client_type) {
                this.user_client_type = user_client_type;
            }

            /**
             * Returns the primitive directly, so a profile whose is_marketing was never set yields
             * 0.
             */
            public int getIs_marketing() {
                return is_marketing;
            }

            public void setIs_marketing(int is_marketing) {
                this.is_marketing = is_marketing;
            }

            public String getMarketing_week() {
                return marketing_week;
            }

            public void setMarketing_week(String marketing_week) {
                this.marketing_week = marketing_week;
            }

            public String getMarketing_month() {
                return marketing_month;
            }

            public void setMarketing_month(String marketing_month) {
                this.marketing_month = marketing_month;
            }

            public String getGet_reward_num() {
                return get_reward_num;
            }

            public void setGet_reward_num(String get_reward_num) {
                this.get_reward_num = get_reward_num;
            }

            public String getReward_num() {
                return reward_num;
            }

            public void setReward_num(String reward_num) {
                this.reward_num = reward_num;
            }

            public int getAbility_level() {
                return ability_level;
            }

            public void setAbility_level(int ability_level) {
                this.ability_level = ability_level;
            }

            /**
             * Reads real_logo_base, the same field that getReal_log_base returns.
             */
            public String getReal_logo_base() {
                return real_logo_base;
            }

            /**
             * Writes the field shared with setReal_log_base, so whichever of the two setters runs
             * last decides what both getters return.
             */
            public void setReal_logo_base(String real_logo_base) {
                this.real_logo_base = real_logo_base;
            }

            public String getRemark_name() {
                return remark_name;
            }

            public void setRemark_name(String remark_name) {
                this.remark_name = remark_name;
            }

            public int getRemark_age_range() {
                return remark_age_range;
            }

            public void setRemark_age_range(int remark_age_range) {
                this.remark_age_range = remark_age_range;
            }

            public String getRemark_question_type() {
                return remark_question_type;
            }

            public void setRemark_question_type(String remark_question_type) {
                this.remark_question_type = remark_question_type;
            }

            public String getRemark_des() {
                return remark_des;
            }

            public void setRemark_des(String remark_des) {
                this.remark_des = remark_des;
            }

            public String getLogo_base() {
                return logo_base;
            }

            public void setLogo_base(String logo_base) {
                this.logo_base = logo_base;
            }

            /**
             * Second name for the same read as getReal_logo_base: both return real_logo_base.
             */
            public String getReal_log_base() {
                return real_logo_base;
            }

            /**
             * Writes real_logo_base exactly as setReal_logo_base does. For example,
             * setReal_logo_base("a") followed by setReal_log_base("b") makes both getters return
             * "b".
             */
            public void setReal_log_base(String real_logo_base) {
                this.real_logo_base = real_logo_base;
            }

            public String getIs_new_enter() {
                return is_new_enter;
            }

            public void setIs_new_enter(String is_new_enter) {
                this.is_new_enter = is_new_enter;
            }

            public String getUser_satisfy() {
                return user_satisfy;
            }

            public void setUser_satisfy(String user_satisfy) {
                this.user_satisfy = user_satisfy;
            }

            public int getSpecial_sale() {
                return special_sale;
            }

            public void setSpecial_sale(int special_sale) {
                this.special_sale = special_sale;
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public void setQuestion_num(String question_num) {
                this.question_num = question_num;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public String getHelp_index() {
                return help_index;
            }

            public void setHelp_index(String help_index) {
                this.help_index = help_index;
            }

            public String getConfiding_num() {
                return confiding_num;
            }

            public void setConfiding_num(String confiding_num) {
                this.confiding_num = confiding_num;
            }

            public String getConsultation_num() {
                return consultation_num;
            }

            public void setConsultation_num(String consultation_num) {
                this.consultation_num = consultation_num;
            }

            public String getWhisper_num() {
                return whisper_num;
            }

            public void setWhisper_num(String whisper_num) {
                this.whisper_num = whisper_num;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getTest_num() {
                return test_num;
            }

            public void setTest_num(String test_num) {
                this.test_num = test_num;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getBorth_date() {
                return borth_date;
            }

            public void setBorth_date(String borth_date) {
                this.borth_date = borth_date;
            }

            public String getWork() {
                return work;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public int getEducation() {
                return education;
            }

            public void setEducation(int education) {
                this.education = education;
            }

            public int getMarital_status() {
                return marital_status;
            }

            public void setMarital_status(int marital_status) {
                this.marital_status = marital_status;
            }

            public String getAge_group() {
                return age_group;
            }

            public void setAge_group(String age_group) {
                this.age_group = age_group;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            /**
             * Returns the stored Object without conversion; callers cast after an instanceof
             * check.
             */
            public Object getInterior_identity() {
                return interior_identity;
            }

            public void setInterior_identity(Object interior_identity) {
                this.interior_identity = interior_identity;
            }

            public String getReal_logo() {
                return real_logo;
            }

            public void setReal_logo(String real_logo) {
                this.real_logo = real_logo;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getAnswer_fee() {
                return answer_fee;
            }

            public void setAnswer_fee(String answer_fee) {
                this.answer_fee = answer_fee;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getIs_black() {
                return is_black;
            }

            public void setIs_black(String is_black) {
                this.is_black = is_black;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public Object getDelete_time() {
                return delete_time;
            }

            /**
             * Accepts any Object, null included, and stores it as given.
             */
            public void setDelete_time(Object delete_time) {
                this.delete_time = delete_time;
            }

            public String getApply_time() {
                return apply_time;
            }

            public void setApply_time(String apply_time) {
                this.apply_time = apply_time;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getBalance_frozen() {
                return balance_frozen;
            }

            public void setBalance_frozen(String balance_frozen) {
                this.balance_frozen = balance_frozen;
            }

            public String getFav_count() {
                return fav_count;
            }

            public void setFav_count(String fav_count) {
                this.fav_count = fav_count;
            }

            public String getUser_title() {
                return user_title;
            }

            public void setUser_title(String user_title) {
                this.user_title = user_title;
            }

            public String getCall_fee() {
                return call_fee;
            }

            public void setCall_fee(String call_fee) {
                this.call_fee = call_fee;
            }

            public String getIs_act() {
                return is_act;
            }

            public void setIs_act(String is_act) {
                this.is_act = is_act;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public String getTag_ids() {
                return tag_ids;
            }

            public void setTag_ids(String tag_ids) {
                this.tag_ids = tag_ids;
            }

            public String getTag_sub() {
                return tag_sub;
            }

            public void setTag_sub(String tag_sub) {
                this.tag_sub = tag_sub;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getOff() {
                return off;
            }

            public void setOff(String off) {
                this.off = off;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getCall_status() {
                return call_status;
            }

            public void setCall_status(int call_status) {
                this.call_status = call_status;
            }

            /**
             * Returns 0.0 when never set, which is indistinguishable from a set value of zero.
             */
            public double getMediate_fee() {
                return mediate_fee;
            }

            public void setMediate_fee(double mediate_fee) {
                this.mediate_fee = mediate_fee;
            }

            public int getMediate_time() {
                return mediate_time;
            }

            public void setMediate_time(int mediate_time) {
                this.mediate_time = mediate_time;
            }

            public String getOpen_status() {
                return open_status;
            }

            public void setOpen_status(String open_status) {
                this.open_status = open_status;
            }

            public String getCan_question() {
                return can_question;
            }

            public void setCan_question(String can_question) {
                this.can_question = can_question;
            }

            public String getRegister_type() {
                return register_type;
            }

            public void setRegister_type(String register_type) {
                this.register_type = register_type;
            }

            public String getDiscuss_num() {
                return discuss_num;
            }

            public void setDiscuss_num(String discuss_num) {
                this.discuss_num = discuss_num;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getConsultation_fee() {
                return consultation_fee;
            }

            public void setConsultation_fee(String consultation_fee) {
                this.consultation_fee = consultation_fee;
            }

            public String getConfiding_fee() {
                return confiding_fee;
            }

            public void setConfiding_fee(String confiding_fee) {
                this.confiding_fee = confiding_fee;
            }

            public String getUser_best_therapy() {
                return user_best_therapy;
            }

            public void setUser_best_therapy(String user_best_therapy) {
                this.user_best_therapy = user_best_therapy;
            }

            public String getUser_help_start() {
                return user_help_start;
            }

            public void setUser_help_start(String user_help_start) {
                this.user_help_start = user_help_start;
            }

            public String getUser_help_end() {
                return user_help_end;
            }

            public void setUser_help_end(String user_help_end) {
                this.user_help_end = user_help_end;
            }

            public String getUser_help_total() {
                return user_help_total;
            }

            public void setUser_help_total(String user_help_total) {
                this.user_help_total = user_help_total;
            }

            public String getWhisper_intro() {
                return whisper_intro;
            }

            public void setWhisper_intro(String whisper_intro) {
                this.whisper_intro = whisper_intro;
            }

            public String getService_full_refund() {
                return service_full_refund;
            }

            public void setService_full_refund(String service_full_refund) {
                this.service_full_refund = service_full_refund;
            }

            /**
             * Declared after the accessors above, which makes no difference in Java. Like
             * test_info, its elements are untyped.
             */
            private List<?> ticket_list;

            public List<?> getTicket_list() {
                return ticket_list;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list are seen through
             * getTicket_list.
             */
            public void setTicket_list(List<?> ticket_list) {
                this.ticket_list = ticket_list;
            }

            /**
             * The one typed list in this profile. It is null until set rather than empty, so check
             * for null before iterating.
             */
            private List<TrainListBean> train_list;

            public List<TrainListBean> getTrain_list() {
                return train_list;
            }

            /**
             * Stores the reference as given; the elements are shared with the caller, not copied.
             */
            public void setTrain_list(List<TrainListBean> train_list) {
                this.train_list = train_list;
            }

            /**
             * One entry of train_list. It implements Serializable so that a serialized
             * UserInfoBean can include these entries.
             */
            public static class TrainListBean implements Serializable {
                private String id;
                /**
                 * Set independently of the enclosing UserInfoBean's user_id; nothing in these
                 * classes ties the two together.
                 */
                private String user_id;
                /**
                 * start_time and end_time are plain Strings. Nothing here checks their format or
                 * that end_time follows start_time.
                 */
                private String start_time;
                private String end_time;
                private String train_name;
                /**
                 * A String, so any status check compares text and must allow for null.
                 */
                private String status;
                private String created_time;
                /**
                 * Named created_time and updated_time here, while UserInfoBean uses create_time
                 * and update_time. Code moving values between the two must map the names by hand.
                 */
                private String updated_time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getTrain_name() {
                    return train_name;
                }

                public void setTrain_name(String train_name) {
                    this.train_name = train_name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }

                public String getUpdated_time() {
                    return updated_time;
                }

                public void setUpdated_time(String updated_time) {
                    this.updated_time = updated_time;
                }
            }
        }
    }
}
