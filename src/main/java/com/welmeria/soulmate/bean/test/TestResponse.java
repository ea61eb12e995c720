/*
 * Holds a test's details and questions under data. PsychtestInfoBean describes the test, and
 * subject_list is one flat list of SubjectListBean rows. Questions and their options share that
 * list and are told apart by did, so a consumer groups the rows by did to rebuild each question
 * with its options, then orders each group by index.
 */
package com.welmeria.soulmate.bean.test;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 测试详情与题目
 */
public class TestResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PsychtestInfoBean psychtest_info;
        /**
         * A flat list in which question rows and option rows are mixed. It is null until set and
         * is returned without copying.
         */
        private List<SubjectListBean> subject_list;

        public PsychtestInfoBean getPsychtest_info() {
            return psychtest_info;
        }

        public void setPsychtest_info(PsychtestInfoBean psychtest_info) {
            this.psychtest_info = psychtest_info;
        }

        public List<SubjectListBean> getSubject_list() {
            return subject_list;
        }

        public void setSubject_list(List<SubjectListBean> subject_list) {
            this.subject_list = subject_list;
        }

        public static class PsychtestInfoBean {
            private String title;
            private String pic;
            private String intr;
            private String num;
            /**
             * Same type code as TestMenuItem.type; when unset it reads as 0.
             */
            private int type;//2 为多题测试

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getIntr() {
                return intr;
            }

            public void setIntr(String intr) {
                this.intr = intr;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One row of the flat subject list. For example, the rows {id 10, did 0}, {id 11, did 10,
         * index 1} and {id 12, did 10, index 2} rebuild into question 10 with options 11 and 12 in
         * that order.
         */
        public static class SubjectListBean {
            private int id;
            /**
             * Because 0 is also the int default, a row whose did was never set looks like a
             * question row. The match is an int comparison, so did must equal the question row's
             * id exactly.
             */
            private int did;//所属题目 id，0 表示题目本身
            private String des;
            private String option;
            private String answer;
            private String result;
            /**
             * Orders rows only within one did group, so options under different questions may
             * share the same index.
             */
            private int index;//在所属题目中的序号

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDid() {
                return did;
            }

            public void setDid(int did) {
                this.did = did;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
