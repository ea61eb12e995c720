/*
 * Holds process-wide session and configuration values in static fields. Most getters are lazy:
 * while the cached field still holds its empty or sentinel value, they read it from SpUtils, the
 * database or a device helper, and cache it. Most setters write through to SpUtils before updating
 * the cache. getBaseMap builds the common request parameters from several of these getters, and
 * logout resets the token, role, parameter map and user caches.
 */
package com.welmeria.soulmate;

import android.text.TextUtils;

import com.example.soul_base_library.db.CallTypeDao;
import com.example.soul_base_library.db.SpecialConfigDao;
import com.welmeria.soulmate.bean.load.UserInfoBean;
import com.welmeria.soulmate.bean.load.UserInfoBeanX;
import com.welmeria.soulmate.util.SharedPreferencesHelper;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsDevice;
import com.welmeria.soulmate.util.UtilsSystem;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class Global {
    /**
     * 服务电话
     */
    public static final String servicePhone = "18000000000";

    /**
     * The state lives in static fields, so this shared instance carries none of its own.
     */
    public static Global instance;


    public static Map<String, String> baseMap;
    private static String app_version;
    private static String sys_version;
    private static String uuid;
    private static int role;
    private static String token;

    //对方账号
    public static int roomId;
    public static String fromUserIdIM = "";
    public static String signIM = "";
    //固定回复内容
    public static String repContent = "";
    //来源页面
    public static String sourcePageName = "";
    public static int saleId = -1;


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static Global getInstance() {
        if (instance == null) {
            synchronized (Global.class) {
                if (instance == null) {
                    instance = new Global();
                }
            }
        }

        return instance;
    }

    /**
     * -1 marks call_type as not loaded yet. 0 plays that role for call_second_type.
     */
    public static int call_type=-1;
    public static int call_second_type=0;

    /**
     * Loads from the first CallTypeDao row on first use, or caches 2 when there is no row.
     * setCall_type changes only memory, so after a restart the stored row applies again.
     */
    public static int getCall_type() {
        if (call_type==-1){
            CallTypeDao callTypeList = DataSupport.findFirst(CallTypeDao.class);
            if (callTypeList!=null){
                call_type= callTypeList.getFirst();
            }else {
                call_type=2;
            }
        }
        return call_type;
    }
    public static int getCall_second_type() {
        // Because 0 is also the sentinel, a stored second value of 0 makes every call query the
        // database again.
        if (call_second_type==0){
            CallTypeDao callTypeList = DataSupport.findFirst(CallTypeDao.class);
            if (callTypeList!=null){
                call_second_type= callTypeList.getSecond();
            }else {
                call_second_type=0;
            }
        }
        return call_second_type;
    }
    public static boolean isGeTuiBind;

    /**
     * Unlike the other getters, this re-reads SpUtils on every call and overwrites the field.
     */
    public static boolean isIsGeTuiBind() {
        isGeTuiBind= (boolean) SpUtils.getData(MyApp.getAppContext(),"isGeTuiBind",false);
        return isGeTuiBind;
    }

    public static void setIsGeTuiBind(boolean isGeTuiBind) {
        SpUtils.saveData(MyApp.getAppContext(),"isGeTuiBind",isGeTuiBind);
        Global.isGeTuiBind = isGeTuiBind;
    }

    public static void setCall_type(int call_type) {
        Global.call_type = call_type;
    }

    public static int getRoomId() {
        return roomId;
    }

    public static void setRoomId(int roomId) {
        Global.roomId = roomId;
    }

    public static String getFromUserIdIM() {
        return fromUserIdIM;
    }

    public static void setFromUserIdIM(String fromUserIdIM) {
        Global.fromUserIdIM = fromUserIdIM;
    }

    public static String getSignIM() {
        // The empty string doubles as "not loaded", so an empty stored value is read again on each
        // call. repContent, deviceId, app_version and token work the same way.
        if (TextUtils.isEmpty(signIM)) {
            signIM = (String) SpUtils.getData(MyApp.getAppContext(), "signIm", "");
        }
        return signIM;
    }

    public static void setSignIM(String signIM) {
        SpUtils.saveData(MyApp.getAppContext(), "signIm", signIM);
        Global.signIM = signIM;
    }

    public static String getRepContent() {
        if (TextUtils.isEmpty(repContent)) {

            repContent = (String) SpUtils.getData(MyApp.getAppContext(), "repContent", "");
        }
        return repContent;
    }

    public static void setRepContent(String repContent) {
        SpUtils.saveData(MyApp.getAppContext(), "repContent", repContent);
        Global.repContent = repContent;

    }


    public static String getSourcePageName() {
        return sourcePageName;
    }

    public static void setSourcePageName(String sourcePageName) {
        Global.sourcePageName = sourcePageName;
    }

    public static int isCirclePlay;

    public static int getIsCirclePlay() {
        // 0 is the sentinel and 2 is the fallback passed to SpUtils, so storing 0 causes a re-read
        // on every call.
        if (isCirclePlay == 0) {
            isCirclePlay = (int) SpUtils.getData(MyApp.getAppContext(), "is_circle_play", 2);
        }
        return isCirclePlay;
    }

    public static void setIsCirclePlay(int circlePlay) {
        SpUtils.saveData(MyApp.getAppContext(), "is_circle_play", circlePlay);
        isCirclePlay = circlePlay;
    }

    private static String deviceId = "";

    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SpUtils.getDeviceId(MyApp.getAppContext());
        }
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        SpUtils.saveDeviceId(MyApp.getAppContext(), deviceId);
        Global.deviceId = deviceId;
    }


    /**
     * Returns the same map instance on each call until setBaseMap replaces it. The six fixed keys
     * are refreshed every time, and any other entries a caller added stay in the map for later
     * callers. After logout sets the map to null, the next call starts a new one.
     */
    public static Map<String, String> getBaseMap() {
        if (baseMap == null) {
            baseMap = new HashMap<>();
        }
        baseMap.put("app_version", getApp_version());
        baseMap.put("deviceId", getDeviceId());
        baseMap.put("token", getToken());
        baseMap.put("key", "YOUR_SECRET_KEY");
        baseMap.put("is_encrypt", "1");
        baseMap.put("uuid", getUuid());
        return baseMap;
    }

    public static void setBaseMap(Map<String, String> baseMap) {
        Global.baseMap = baseMap;
    }

    public static void setApp_version(String app_version) {
        SpUtils.saveAppVersion(MyApp.getAppContext(), app_version);
        Global.app_version = app_version;
    }

    public static String getApp_version() {
        if (TextUtils.isEmpty(app_version)) {
            app_version = SpUtils.getAppVersion(MyApp.getAppContext());
        }
        return app_version;
    }

    public static String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            // Not saved here, so UtilsDevice computes it once per process.
            uuid = UtilsDevice.getPesudoUniqueID();
        }
        return uuid;
    }


    public static String getSys_version() {
        if (TextUtils.isEmpty(sys_version)) {
            sys_version = UtilsSystem.getSystemVersion();
        }
        return sys_version;
    }

    public static UserInfoBeanX userInfoBeanX;

    public static UserInfoBeanX getUserInfoBeanX() {
        if (userInfoBeanX == null) {
            // A null field means not loaded. After logout clears it, the next call reloads it from
            // SpUtils, as getUserInfoBean does.
            userInfoBeanX = SpUtils.getUserInfoX(MyApp.getAppContext());
        }
        return userInfoBeanX;
    }

    public static void setUserInfoBeanX(UserInfoBeanX userInfoBeanX) {
        SpUtils.saveIUserInfoX(MyApp.getAppContext(), userInfoBeanX);
        Global.userInfoBeanX = userInfoBeanX;
    }


    public static UserInfoBean userInfoBean;

    public static UserInfoBean getUserInfoBean() {
        if (userInfoBean == null) {
            userInfoBean = SpUtils.getUserInfo(MyApp.getAppContext());
        }
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        SpUtils.saveIUserInfo(MyApp.getAppContext(), userInfoBean);
        Global.userInfoBean = userInfoBean;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = (String) SpUtils.getData(MyApp.getAppContext(), "token", "");
        }
        return token;
    }

    public static void setToken(String token) {
        SpUtils.saveData(MyApp.getAppContext(), "token", token);
        Global.token = token;
    }

    public static int getRole() {
        // 0 is both the sentinel and the value logout writes, so after logout the role is read
        // from SpUtils on every call until a non-zero role is set.
        if (role==0){
            role = (int) SpUtils.getData(MyApp.getAppContext(), "roleswitch", 0);
        }
        return role;
    }

    public static void setRole(int role) {
        SpUtils.saveData(MyApp.getAppContext(), "roleswitch", role);
        Global.role = role;
    }

    private static String position = "";

    public static String getPosition() {
        if (TextUtils.isEmpty(position)) {
            // Passes "0" as the fallback, unlike the empty fallback used for token and signIM.
            position = (String) SpUtils.getData(MyApp.getAppContext(), "position", "0");
        }
        return position;
    }

    public static void setPosition(String position1) {
        SpUtils.saveData(MyApp.getAppContext(), "position", position1);
        Global.position = position1;
    }


    public static int getSaleId() {
        // -1 marks the id as not loaded. SpUtils.getSaleId supplies the stored id.
        if (Global.saleId == -1) {
            Global.saleId = SpUtils.getSaleId(MyApp.getAppContext());
        }
        return Global.saleId;
    }


    public static void setSaleId(int saleId1) {
        SpUtils.saveSaleId(MyApp.getAppContext(), saleId1);
        Global.saleId = saleId1;
    }

    /**
     * SpUtils.logout runs first. setToken and setRole then write "" and 0 back through SpUtils, so
     * those keys end up with these values whatever SpUtils.logout did. Nulling the two user fields
     * only drops the caches, and their getters reload from SpUtils on the next call.
     */
    public static void logout() {
        SpUtils.logout();
        setToken("");
        setRole(0);
        setBaseMap(null);
        userInfoBean = null;
        userInfoBeanX = null;
    }
    /**
     * Kept only in memory and never saved through SpUtils.
     */
    public static long nuNumMsg = 0;
    public static long getNuNumMsg() {
        return nuNumMsg;
    }


    public static void setNuNumMsg(long nuNumMsg) {
        Global.nuNumMsg = nuNumMsg;
    }

    public static SpecialConfigDao sSpecialConfigDao;
    /**
     * Loaded once through SharedPreferencesHelper. setSpecialConfigDao replaces only the cache and
     * does not save it.
     */
    public static SpecialConfigDao getSpecialConfigDao() {
        if (sSpecialConfigDao==null){
            sSpecialConfigDao = SharedPreferencesHelper.load(MyApp.getAppContext(),SpecialConfigDao.class);
        }
        return sSpecialConfigDao;
    }

    public static void setSpecialConfigDao(SpecialConfigDao specialConfigDao) {
        sSpecialConfigDao = specialConfigDao;
    }
}
