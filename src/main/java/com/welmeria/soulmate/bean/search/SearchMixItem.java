/*
 * Wraps one search result of any of four kinds in a single list item, so one multi-type list can
 * hold counselors, question entries, tests and audio items together. The int type selects the kind
 * and is also what getItemType returns. Each typed constructor fills only its matching payload
 * field and leaves the other three null.
 */
package com.welmeria.soulmate.bean.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.soul_base_library.db.AudioItemDao;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;

public class SearchMixItem implements MultiItemEntity {
    public  final  static  int TYPE_COUNSELOR=1;//咨询师//
    public  final  static  int TYPE_WENDA=3;//问答//
    public  final  static  int TYPE_TEST=4;//测评//
    public  final  static  int TYPE_FM=5;//音频//

    private  int type;
    private  SearchTestItem searchTestItem;
    private CounselorBean counselorItem;
    private WenDaRequest.CounselorWenDaBean wendaItem;

    private AudioItemDao audioItem;

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants, and leaves every payload null.
     * setType and one payload setter must therefore run before the item is displayed.
     */
    public SearchMixItem() {
    }

    public SearchMixItem(int type, SearchTestItem searchTestItem) {
        this.type = type;
        this.searchTestItem = searchTestItem;
    }

    public SearchMixItem(int type, CounselorBean counselorItem) {
        this.type = type;
        this.counselorItem = counselorItem;
    }

    public SearchMixItem(int type, WenDaRequest.CounselorWenDaBean wendaItem) {
        this.type = type;
        this.wendaItem = wendaItem;
    }

    public SearchMixItem(int type, AudioItemDao audioItem) {
        this.type = type;
        this.audioItem = audioItem;
    }

    public SearchTestItem getSearchTestItem() {
        return searchTestItem;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type does not move or clear any payload, so type and the filled field can end up
     * disagreeing.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setSearchTestItem(SearchTestItem searchTestItem) {
        this.searchTestItem = searchTestItem;
    }

    public CounselorBean getCounselorItem() {
        return counselorItem;
    }

    public void setCounselorItem(CounselorBean counselorItem) {
        this.counselorItem = counselorItem;
    }

    public WenDaRequest.CounselorWenDaBean getWendaItem() {
        return wendaItem;
    }

    public void setWendaItem(WenDaRequest.CounselorWenDaBean wendaItem) {
        this.wendaItem = wendaItem;
    }

    public AudioItemDao getAudioItem() {
        return audioItem;
    }

    public void setAudioItem(AudioItemDao audioItem) {
        this.audioItem = audioItem;
    }
    /**
     * Returns the same value as getType, so the adapter sees exactly the code given to the
     * constructor or to setType.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
