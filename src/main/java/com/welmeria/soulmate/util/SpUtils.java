/*
 * Keeps app settings and two user-profile shapes in the single "welmeria" SharedPreferences file.
 * saveData and getData pick the typed put or get call from the boxed value's class name, while the
 * other methods each own fixed keys. saveIUserInfo/getUserInfo and saveIUserInfoX/getUserInfoX map
 * bean fields to keys. The second set mostly carries an "x" suffix, so both profiles can sit in
 * the file side by side, but both setters write the int "userId". Every writer ends with commit,
 * so the data is on disk before the method returns, and logout resets the user keys while leaving
 * the device and app settings.
 */
package com.welmeria.soulmate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.base.SpConstant;
import com.welmeria.soulmate.bean.load.UserInfoBean;
import com.welmeria.soulmate.bean.load.UserInfoBeanX;

/**
 * SharedPreferences工具类
 */
public class SpUtils {
    /**
     * Every method here opens this same file name, whatever mode it passes, so they all see one
     * shared set of keys.
     */
    private static final String fileName = "welmeria";

    /**
     * A null object returns before anything is written, so this cannot clear a key. A value of any
     * class other than the five boxed types, such as Double or a bean, opens an editor and commits
     * with nothing put. Example: saveData(ctx, "count", 3) autoboxes to Integer, so it takes the
     * putInt branch.
     */
    public static void saveData(Context context, String key, Object object) {
        if (object == null) {
            return;
        }
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously on the calling thread; its boolean result is not used.
        editor.commit();
    }


    /**
     * The branch is chosen from defaultObject's class, so a null default throws
     * NullPointerException at getClass. Example: getData(ctx, "count", 0) takes the Integer branch
     * and returns the stored int boxed, or 0 when the key is absent. If the key holds a different
     * type than the default, SharedPreferences throws ClassCastException. A default of any other
     * class returns null. Callers must cast the result.
     */
    public static Object getData(Context context, String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        // MODE_PRIVATE here, but the name matches the other methods, so this reads the same file
        // they write.
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Removes every key in the file, including "deviceid", "saleId", "offNow" and "second", which
     * logout keeps.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().commit();
    }


    /**
     * "statue" is read back by getStatueShow, which gives false until this has been called.
     */
    public static void saveStatueShow(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("statue", isShow);
        editor.commit();
    }

    public static boolean getStatueShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_MULTI_PROCESS);

        return sp.getBoolean("statue", false);

    }

    /**
     * Each bean field goes under its own unsuffixed key. iUserInfo must be non-null. A String
     * getter returning null makes putString behave as remove, so getUserInfo later reads "" for
     * it.
     */
    public static void saveIUserInfo(Context context, UserInfoBean iUserInfo) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        // saveIUserInfoX also writes "userId", so whichever of the two saves runs last decides
        // this value.
        editor.putInt("userId", iUserInfo.getUserId());
        editor.putString("iconUrl", iUserInfo.getIconUrl());
        editor.putString("realLogo", iUserInfo.getRealLogo());
        editor.putString("thumbIconUrl", iUserInfo.getThumbIconUrl());
        editor.putString("nickname", iUserInfo.getNickname());
        editor.putString("age", iUserInfo.getAge());
        editor.putString("sex", iUserInfo.getSex());
        editor.putString("edu", iUserInfo.getEdu());
        editor.putString("job", iUserInfo.getJob());
        editor.putString("is_marry", iUserInfo.getIs_marry());
        editor.putString("phone", iUserInfo.getPhone());
        editor.putString("mobile", iUserInfo.getMobile());
        editor.putString("open_id", iUserInfo.getOpen_id());
        editor.putString("name", iUserInfo.getName());
        editor.putString("des", iUserInfo.getDes());
        editor.putString("intro", iUserInfo.getIntro());
        editor.putInt("is_active", iUserInfo.getIs_active());
        editor.putInt("role", iUserInfo.getRole());
        editor.putInt("open_status", iUserInfo.getOpen_status());
        editor.putLong("create_time", iUserInfo.getCreate_time());
        editor.commit();
    }

    /**
     * Builds a fresh bean on every call. Missing int keys give 0 and missing strings give "". A
     * missing create_time falls back to the current epoch seconds, e.g. 12,345 ms gives 12. With
     * nothing saved, that field therefore changes from call to call.
     */
    public static UserInfoBean getUserInfo(Context context) {
        UserInfoBean iUserInfo = new UserInfoBean();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);

        iUserInfo.setUserId(sp.getInt("userId", 0));
        iUserInfo.setIconUrl(sp.getString("iconUrl", ""));
        iUserInfo.setRealLogo(sp.getString("realLogo", ""));
        iUserInfo.setThumbIconUrl(sp.getString("thumbIconUrl", ""));
        iUserInfo.setNickname(sp.getString("nickname", ""));
        iUserInfo.setAge(sp.getString("age", ""));
        iUserInfo.setSex(sp.getString("sex", ""));
        iUserInfo.setEdu(sp.getString("edu", ""));
        iUserInfo.setJob(sp.getString("job", ""));
        iUserInfo.setIs_marry(sp.getString("is_marry", ""));
        iUserInfo.setPhone(sp.getString("phone", ""));
        iUserInfo.setMobile(sp.getString("mobile", ""));
        iUserInfo.setOpen_id(sp.getString("open_id", ""));
        iUserInfo.setName(sp.getString("name", ""));
        iUserInfo.setDes(sp.getString("des", ""));
        iUserInfo.setIntro(sp.getString("intro", ""));
        iUserInfo.setIs_active(sp.getInt("is_active", 0));
        iUserInfo.setRole(sp.getInt("role", 0));
        iUserInfo.setOpen_status(sp.getInt("open_status", 0));
        iUserInfo.setCreate_time(sp.getLong("create_time", System.currentTimeMillis() / 1000));
        return iUserInfo;
    }

    /**
     * Keys get an "x" suffix ("sexZxx" for sex) to stay apart from saveIUserInfo's keys.
     * "is_marketing" and the marketing_* keys have no suffix. iUserInfoX must be non-null.
     */
    public static void saveIUserInfoX(Context context, UserInfoBeanX iUserInfoX) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_namex", iUserInfoX.getUser_name());
        editor.putString("logox", iUserInfoX.getLogo());
        editor.putString("mobilex", iUserInfoX.getMobile());
        editor.putString("sexZxx", iUserInfoX.getSex());
        editor.putString("answer_numx", iUserInfoX.getAnswer_num());
        editor.putString("confiding_numx", iUserInfoX.getConfiding_num());
        editor.putString("whisper_numx", iUserInfoX.getWhisper_num());
        editor.putString("order_numx", iUserInfoX.getOrder_num());
        editor.putString("test_numx", iUserInfoX.getTest_num());
        editor.putString("borth_datex", iUserInfoX.getBorth_date());
        editor.putString("emailx", iUserInfoX.getEmail());
        editor.putString("workx", iUserInfoX.getWork());
        editor.putString("educationx", iUserInfoX.getEducation());
        editor.putString("marital_statusx", iUserInfoX.getMarital_status());
        editor.putString("age_groupx", iUserInfoX.getAge_group());
        editor.putInt("identityx", iUserInfoX.getIdentity());
        editor.putString("real_logox", iUserInfoX.getReal_logo());
        editor.putString("true_namex", iUserInfoX.getTrue_name());
        editor.putString("certificatex", iUserInfoX.getCertificate());
        editor.putString("answer_feex", iUserInfoX.getAnswer_fee());
        editor.putString("areax", iUserInfoX.getArea());
        editor.putString("introx", iUserInfoX.getIntro());
        editor.putString("is_blackx", iUserInfoX.getIs_black());
        editor.putLong("create_timex", iUserInfoX.getCreate_time());
        editor.putString("is_deletex", iUserInfoX.getIs_delete());
        editor.putString("balancex", iUserInfoX.getBalance());
        editor.putString("balance_frozenx", iUserInfoX.getBalance_frozen());
        editor.putString("fav_countx", iUserInfoX.getFav_count());
        editor.putString("user_titlex", iUserInfoX.getUser_title());
        editor.putString("call_feex", iUserInfoX.getCall_fee());
        editor.putString("is_actx", iUserInfoX.getIs_act());
        editor.putString("is_plusx", iUserInfoX.getIs_plus());
        editor.putString("tag_idsx", iUserInfoX.getTag_ids());
        editor.putString("tag_subx", iUserInfoX.getTag_sub());
        editor.putString("cityx", iUserInfoX.getCity());
        editor.putString("offx", iUserInfoX.getOff());
        editor.putString("desx", iUserInfoX.getDes());
        editor.putString("sortx", iUserInfoX.getSort());
        editor.putString("call_statusx", iUserInfoX.getCall_status());
        editor.putString("open_statusx", iUserInfoX.getOpen_status());
        editor.putString("can_questionx", iUserInfoX.getCan_question());
        editor.putString("user_idx", iUserInfoX.getUser_id());
        // Parses the string id into the shared int "userId", e.g. "42" becomes 42. A null,
        // non-numeric or out-of-int-range id throws NumberFormatException here. Because that
        // happens before commit, none of this call's puts are saved.
        editor.putInt("userId",Integer.parseInt(iUserInfoX.getUser_id()));
        editor.putInt("is_marketing", iUserInfoX.getIs_marketing());
        editor.putString("marketing_week", iUserInfoX.getMarketing_week());
        editor.putString("marketing_month", iUserInfoX.getMarketing_month());
        editor.putString("marketing_quarter", iUserInfoX.getMarketing_quarter());
        editor.putString("marketing_half_year", iUserInfoX.getMarketing_half_year());
        editor.putString("marketing_depth", iUserInfoX.getMarketing_depth());
        editor.commit();
    }

    /**
     * Reads the keys saveIUserInfoX writes, with the same suffixes. "is_marketing" is read here
     * and again further down; both reads return the same value.
     */
    public static UserInfoBeanX getUserInfoX(Context context) {
        UserInfoBeanX iUserInfoX = new UserInfoBeanX();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        iUserInfoX.setUser_name(sp.getString("user_namex", ""));
        iUserInfoX.setLogo(sp.getString("logox", ""));
        iUserInfoX.setMobile(sp.getString("mobilex", ""));
        iUserInfoX.setSex(sp.getString("sexZxx", ""));
        iUserInfoX.setAnswer_num(sp.getString("answer_numx", ""));
        iUserInfoX.setConfiding_num(sp.getString("confiding_numx", ""));
        iUserInfoX.setWhisper_num(sp.getString("whisper_numx", ""));
        iUserInfoX.setOrder_num(sp.getString("order_numx", ""));
        iUserInfoX.setTest_num(sp.getString("test_numx", ""));
        iUserInfoX.setBorth_date(sp.getString("borth_datex", ""));
        iUserInfoX.setEmail(sp.getString("emailx", ""));
        iUserInfoX.setWork(sp.getString("workx", ""));
        iUserInfoX.setEducation(sp.getString("educationx", ""));
        iUserInfoX.setMarital_status(sp.getString("marital_statusx", ""));
        iUserInfoX.setAge_group(sp.getString("age_groupx", ""));
        iUserInfoX.setIs_marketing(sp.getInt("is_marketing", 0));
        // If "identityx" holds a non-int value, getInt throws ClassCastException. It is caught so
        // the other fields still load, and the bean keeps whatever identity it was constructed
        // with.
        try {
            iUserInfoX.setIdentity(sp.getInt("identityx", 0));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        iUserInfoX.setReal_logo(sp.getString("real_logox", ""));
        iUserInfoX.setTrue_name(sp.getString("true_namex", ""));
        iUserInfoX.setCertificate(sp.getString("certificatex", ""));
        iUserInfoX.setAnswer_fee(sp.getString("answer_feex", ""));
        iUserInfoX.setArea(sp.getString("areax", ""));
        iUserInfoX.setIntro(sp.getString("introx", ""));
        iUserInfoX.setIs_delete(sp.getString("is_deletex", ""));
        iUserInfoX.setIs_black(sp.getString("is_blackx", ""));
        // A missing create_timex falls back to the current time in seconds.
        iUserInfoX.setCreate_time(sp.getLong("create_timex", System.currentTimeMillis() / 1000));
        iUserInfoX.setBalance(sp.getString("balancex", ""));
        iUserInfoX.setBalance_frozen(sp.getString("balance_frozenx", ""));
        iUserInfoX.setFav_count(sp.getString("fav_countx", ""));
        iUserInfoX.setUser_title(sp.getString("user_titlex", ""));
        iUserInfoX.setIs_act(sp.getString("is_actx", ""));
        iUserInfoX.setIs_plus(sp.getString("is_plusx", ""));
        iUserInfoX.setTag_ids(sp.getString("tag_idsx", ""));
        iUserInfoX.setTag_sub(sp.getString("tag_subx", ""));
        iUserInfoX.setCity(sp.getString("cityx", ""));
        iUserInfoX.setOff(sp.getString("offx", ""));
        iUserInfoX.setDes(sp.getString("desx", ""));
        iUserInfoX.setSort(sp.getString("sortx", ""));
        iUserInfoX.setCall_status(sp.getString("call_statusx", ""));
        iUserInfoX.setOpen_status(sp.getString("open_statusx", ""));
        iUserInfoX.setCan_question(sp.getString("can_questionx", ""));
        iUserInfoX.setUser_id(sp.getString("user_idx", ""));
        // "0.0" is used only when the key is absent. logout stores "", so after a logout this
        // returns "" rather than "0.0".
        iUserInfoX.setCall_fee(sp.getString("call_feex", "0.0"));
        iUserInfoX.setIs_marketing(sp.getInt("is_marketing", 0));
        iUserInfoX.setMarketing_depth(sp.getString("marketing_depth", ""));
        iUserInfoX.setMarketing_week(sp.getString("marketing_week", ""));
        iUserInfoX.setMarketing_month(sp.getString("marketing_month", ""));
        iUserInfoX.setMarketing_quarter(sp.getString("marketing_quarter", ""));
        iUserInfoX.setMarketing_half_year(sp.getString("marketing_half_year", ""));
        return iUserInfoX;
    }

    /**
     * "offNow" is a separate int flag from the profile's "offx" string. getOff returns 0 until
     * this is saved.
     */
    public static void saveOff(Context context, int isOff) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("offNow", isOff);
        edit.commit();
    }


    public static int getOff(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getInt("offNow", 0);
    }

    public static void saveDeviceId(Context context, String deviceId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("deviceid", deviceId);
        edit.commit();
    }

    /**
     * Until saveDeviceId runs, this returns a fixed fallback string, not a real device id.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString("deviceid", "android_xiaomi");
    }

    public static void saveAppVersion(Context context, String appVersion) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("appversion", appVersion);
        edit.commit();
    }

    /**
     * The fallback argument is evaluated on every call, so UtilsSystem.getVersionName runs even
     * when a version is stored.
     */
    public static String getAppVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString("appversion", UtilsSystem.getVersionName(context));
    }

    public static void saveSaleId(Context context, int saleId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("saleId", saleId);
        edit.commit();
    }

    /**
     * Returns 0 when no sale id has been saved.
     */
    public static int getSaleId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getInt("saleId", 0);
    }

    /**
     * Stores the count exactly as given; nothing here increments it.
     */
    public static void saveEnterNum(Context context, int enterNum) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("enterNum", enterNum);
        edit.commit();
    }

    /**
     * Returns 0 until saveEnterNum has stored a count.
     */
    public static int getEnterNum(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getInt("enterNum", 0);
    }

    /**
     * Overwrites user fields with empty values and removes what saveIUserInfo wrote, the int
     * "userId" included. Afterwards getUserInfoX returns empty strings, identity 0 and
     * is_marketing 0, and getUserInfo what it returns with nothing saved. Keys not listed here keep
     * their values, among them "offNow", "deviceid", "saleId" and "second". It uses the
     * application context, so callers need no Context.
     */
    public static void logout() {
        SharedPreferences sharedPreferences = MyApp.getAppContext().getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Blanks the profile strings. Numeric keys get fixed values instead of being removed, so
        // getUserInfoX reads 0 or the stored time rather than its own defaults.
        edit.putString("user_namex", "");
        edit.putString("logox", "");
        edit.putString("mobilex", "");
        edit.putString("sexZxx", "");
        edit.putString("answer_numx", "");
        edit.putString("confiding_numx", "");
        edit.putString("whisper_numx", "");
        edit.putString("order_numx", "");
        edit.putString("test_numx", "");
        edit.putString("borth_datex", "");
        edit.putString("emailx", "");
        edit.putString("workx", "");
        edit.putString("educationx", "");
        edit.putString("marital_statusx", "");
        edit.putString("age_groupx", "");
        edit.putInt("identityx", 0);
        edit.putString("true_namex", "");
        edit.putString("certificatex", "");
        edit.putString("answer_feex", "");
        edit.putString("areax", "");
        edit.putString("introx", "");
        edit.putString("is_blackx", "");
        // create_timex is set to the logout time, so getUserInfoX afterwards reports that moment.
        // "update_time" is written here and read nowhere in this class.
        edit.putLong("create_timex", System.currentTimeMillis() / 1000);
        edit.putLong("update_time", System.currentTimeMillis() / 1000);
        edit.putString("is_deletex", "");
        edit.putString("balancex", "");
        edit.putString("balance_frozenx", "");
        edit.putString("fav_countx", "");
        edit.putString("user_titlex", "");
        edit.putString("call_feex", "");
        edit.putString("is_actx", "");
        edit.putString("is_plusx", "");
        edit.putString("tag_idsx", "");
        edit.putString("tag_subx", "");
        edit.putString("cityx", "");
        edit.putString("offx", "");
        edit.putString("desx", "");
        edit.putString("sortx", "");
        edit.putString("call_statusx", "");
        edit.putString("open_statusx", "");
        edit.putString("can_questionx", "");
        edit.putString("user_idx", "");

        // Repeats the puts above with the same values. Within one editor the later put for a key
        // replaces the earlier one, so the result is the same. This block also blanks
        // "real_logox", which the first block does not.
        edit.putString("user_namex", "");
        edit.putString("logox", "");
        edit.putString("mobilex", "");
        edit.putString("sexZxx", "");
        edit.putString("answer_numx", "");
        edit.putString("confiding_numx", "");
        edit.putString("whisper_numx", "");
        edit.putString("order_numx", "");
        edit.putString("test_numx", "");
        edit.putString("borth_datex", "");
        edit.putString("emailx", "");
        edit.putString("workx", "");
        edit.putString("educationx", "");
        edit.putString("marital_statusx", "");
        edit.putString("age_groupx", "");
        edit.putInt("identityx", 0);
        edit.putString("real_logox", "");
        edit.putString("true_namex", "");
        edit.putString("certificatex", "");
        edit.putString("answer_feex", "");
        edit.putString("areax", "");
        edit.putString("introx", "");

        edit.putString("is_blackx", "");
        edit.putLong("create_timex", System.currentTimeMillis() / 1000);
        edit.putString("is_deletex", "");
        edit.putString("balancex", "");
        edit.putString("balance_frozenx", "");
        edit.putString("fav_countx", "");
        edit.putString("user_titlex", "");
        edit.putString("call_feex", "");
        edit.putString("is_actx", "");
        edit.putString("is_plusx", "");
        edit.putString("tag_idsx", "");
        edit.putString("tag_subx", "");
        edit.putString("cityx", "");
        edit.putString("offx", "");
        edit.putString("desx", "");
        edit.putString("sortx", "");
        edit.putString("call_statusx", "");
        edit.putString("open_statusx", "");
        edit.putString("can_questionx", "");
        edit.putString("user_idx", "");

        // 清除营销号数据
        edit.putString("marketing_depth", "");
        edit.putInt("is_marketing", 0);
        edit.putString("marketing_week", "");
        edit.putString("marketing_month", "");
        edit.putString("marketing_quarter", "");
        edit.putString("marketing_half_year", "");
        // Also blanks the key named by SpConstant.IM_HELLO_USER_ID, which the profile setters
        // never write.
        edit.putString(SpConstant.IM_HELLO_USER_ID, "");
        // Removes rather than blanks the keys saveIUserInfo wrote, so getUserInfo falls back to
        // its own defaults.
        for (String key : new String[]{"userId", "iconUrl", "realLogo", "thumbIconUrl", "nickname", "age", "sex", "edu", "job", "is_marry",
                "phone", "mobile", "open_id", "name", "des", "intro", "is_active", "role", "open_status", "create_time"}) {
            edit.remove(key);
        }
        // The one commit applies every put and remove above together.
        edit.commit();
    }

    /**
     * Reads through the application context, so it works without a Context argument and gives
     * false until saveSecond runs.
     */
    public static boolean isSecond() {
        SharedPreferences sharedPreferences = MyApp.getAppContext().getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean("second", false);
    }

    public static void saveSecond(boolean second) {
        SharedPreferences sharedPreferences = MyApp.getAppContext().getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("second", second);
        edit.commit();
    }


}
