/*
 * Wraps audio search results under data as a list of the base library's AudioItemDao, reached via
 * getData().getArticle_list_old(). The list is null until set and is returned without copying.
 */
package com.welmeria.soulmate.bean.search;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.db.AudioItemDao;
import java.util.List;

/**
 * 搜索音频
 */
public class SearchFmRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<AudioItemDao> article_list_old;

        public List<AudioItemDao> getArticle_list_old() {
            return article_list_old;
        }

        public void setArticle_list_old(List<AudioItemDao> article_list_old) {
            this.article_list_old = article_list_old;
        }
    }
}
