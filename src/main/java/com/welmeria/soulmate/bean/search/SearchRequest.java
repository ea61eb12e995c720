/*
 * Holds a search reply: a BaseEntity with a DataBean of four result lists covering tests,
 * counselors, question entries and audio items. Each list has its own page number, so each
 * category can be paged separately. The list element types are the same ones SearchMixItem wraps,
 * so each entry can be placed into a mixed item with the matching type code. Values are set and
 * read back unchanged.
 */
package com.welmeria.soulmate.bean.search;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.db.AudioItemDao;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;

import java.util.List;

public class SearchRequest extends BaseEntity {
    /**
     * Null until setData runs, so callers must check it before reading any list or page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null until its setter runs, so loops over these lists must allow for null
         * as well as empty.
         */
        private List<SearchTestItem> psychtest_list_old;
        private List<CounselorBean> talent_list;
        private List<WenDaRequest.CounselorWenDaBean> question_list_old;
        private List<AudioItemDao> article_list_old;
        /**
         * Page fields pair with lists by name: talent_list_page goes with talent_list, and each
         * *_old_page goes with the *_old list of the same stem. All four page fields start at 0.
         */
        private int talent_list_page;
        private int question_list_old_page;
        private int psychtest_list_old_page;
        private int article_list_old_page;

        public int getTalent_list_page() {
            return talent_list_page;
        }

        public void setTalent_list_page(int talent_list_page) {
            this.talent_list_page = talent_list_page;
        }

        public int getQuestion_list_old_page() {
            return question_list_old_page;
        }

        public void setQuestion_list_old_page(int question_list_old_page) {
            this.question_list_old_page = question_list_old_page;
        }

        public int getPsychtest_list_old_page() {
            return psychtest_list_old_page;
        }

        public void setPsychtest_list_old_page(int psychtest_list_old_page) {
            this.psychtest_list_old_page = psychtest_list_old_page;
        }

        public int getArticle_list_old_page() {
            return article_list_old_page;
        }

        public void setArticle_list_old_page(int article_list_old_page) {
            this.article_list_old_page = article_list_old_page;
        }

        public List<SearchTestItem> getPsychtest_list_old() {
            return psychtest_list_old;
        }

        public void setPsychtest_list_old(List<SearchTestItem> psychtest_list_old) {
            this.psychtest_list_old = psychtest_list_old;
        }

        /**
         * Returns the stored list itself, so adding to it or removing from it changes what later
         * calls see.
         */
        public List<CounselorBean> getTalent_list() {
            return talent_list;
        }

        public void setTalent_list(List<CounselorBean> talent_list) {
            this.talent_list = talent_list;
        }

        public List<WenDaRequest.CounselorWenDaBean> getQuestion_list_old() {
            return question_list_old;
        }

        public void setQuestion_list_old(List<WenDaRequest.CounselorWenDaBean> question_list_old) {
            this.question_list_old = question_list_old;
        }

        public List<AudioItemDao> getArticle_list_old() {
            return article_list_old;
        }

        public void setArticle_list_old(List<AudioItemDao> article_list_old) {
            this.article_list_old = article_list_old;
        }
    }

}
