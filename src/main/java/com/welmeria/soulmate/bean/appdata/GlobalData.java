/*
 * Keeps process-wide filter option lists in static fields and builds each one lazily on the first
 * getter call. Most getters rebuild their list when the cached one is null or empty, and otherwise
 * return that same list object. As a result, a caller that edits a returned list changes what
 * every later caller sees. Tag options come from the local LitePal table of TagConfigDao rows, and
 * the rest are fixed in code. Nothing is synchronized, so two threads making the first call
 * together may each build a list.
 */
package com.welmeria.soulmate.bean.appdata;

import com.example.soul_base_library.db.TagConfigDao;
import com.welmeria.soulmate.bean.filter.FilterChildBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GlobalData {
    /**
     * These fields are public, so code can assign them directly. Setting one to null or to an
     * empty list makes its getter rebuild it on the next call.
     */
    public  static List<FilterChildBean> tagData;
    public  static List<FilterChildBean> sexData;
    private static List<TagConfigDao> tagConfigData;
    private static List<AgeDuration> ageDurationData;
    public  static List<FilterChildBean> priceData;
    public  static List<FilterChildBean> educationData;
    public  static List<FilterChildBean> goldData;

    public static List<AgeDuration> getAgeDurationData() {
        if (ageDurationData == null || ageDurationData.size() == 0) {

            ageDurationData = new ArrayList<>();
            ageDurationData.add(new  AgeDuration("20岁以下",1));
            ageDurationData.add(new  AgeDuration("20-25",2));
            ageDurationData.add(new  AgeDuration("26-30",3));
            ageDurationData.add(new  AgeDuration("31-35",4));
            ageDurationData.add(new  AgeDuration("36-40",5));
            ageDurationData.add(new  AgeDuration("40岁以上",6));
        }
        return ageDurationData;
    }

    public static List<FilterChildBean>  getTagData() {

        // If the table has no rows, the list still gets the "0" entry and has size 1. Later calls
        // then return it unchanged, even after rows are saved.
        if (tagData == null || tagData.size() == 0) {
            tagData = new ArrayList<>();
            tagData.add(new FilterChildBean("0","不限类型"));
            List<TagConfigDao> configDaos = DataSupport.findAll(TagConfigDao.class);
            int size = configDaos.size();
            for (TagConfigDao configDao : configDaos) {
                tagData.add(new FilterChildBean(configDao.getConfig_id(),configDao.getValue()));
            }
        }
        return tagData;
    }
    public static List<FilterChildBean>  getSexData() {
        if (sexData == null || sexData.size() == 0) {
            sexData = new ArrayList<>();
            sexData.add(new FilterChildBean("0","不限性别"));
            sexData.add(new FilterChildBean("1","男疏解师"));
            sexData.add(new FilterChildBean("2","女疏解师"));
        }
        return sexData;
    }
    public static List<FilterChildBean>  getPriceData() {
        if (priceData == null || priceData.size() == 0) {
            priceData = new ArrayList<>();
            priceData.add(new FilterChildBean("0", "不限价格"));
            priceData.add(new FilterChildBean("1", "19.9元"));
            priceData.add(new FilterChildBean("2", "29.9元"));
            priceData.add(new FilterChildBean("3", "59.9元"));
            priceData.add(new FilterChildBean("4", "89.9元"));
            priceData.add(new FilterChildBean("5", "129.9元"));
            priceData.add(new FilterChildBean("6", "199.9元及以上"));
        }
        return priceData;
    }
    public static List<FilterChildBean>  getEducationData() {
        if (educationData == null || educationData.size() == 0) {
            educationData = new ArrayList<>();
            educationData.add(new FilterChildBean("0", "不限"));
            // The ids jump from 0 to 4, so an option's id is not its list position. For example,
            // id "5" sits at index 2.
            educationData.add(new FilterChildBean("4", "专科"));
            educationData.add(new FilterChildBean("5", "本科"));
            educationData.add(new FilterChildBean("6", "硕士"));
            educationData.add(new FilterChildBean("7", "博士及以上"));
        }
        return educationData;
    }
    public static List<FilterChildBean>  getGoldData() {
        if (goldData == null || goldData.size() == 0) {
            goldData = new ArrayList<>();
            goldData.add(new FilterChildBean("0", "不限"));
            goldData.add(new FilterChildBean("1", "金牌疏解师"));
            goldData.add(new FilterChildBean("2", "非金牌疏解师"));
        }
        return goldData;
    }
    public static List<TagConfigDao>  getTagConfigData() {
        // Unlike the other getters, this one checks only for null, so an empty query result stays
        // cached. It also runs a separate query from getTagData, so the two lists can differ if
        // the table changes between calls.
        if (tagConfigData == null ) {
            tagConfigData = DataSupport.findAll(TagConfigDao.class);

        }
        return tagConfigData;
    }

}
