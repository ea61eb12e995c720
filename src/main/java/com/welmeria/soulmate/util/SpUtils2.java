/*
 * Stores key-value data in a separate "welmeria2" SharedPreferences file, opened lazily once and
 * cached. Primitive values map straight to SharedPreferences calls. Objects, lists and maps are
 * written with Java serialization, Base64-encoded and stored as strings through putString, and
 * getBean reverses those steps. The object getters print failures and return null, as they do for
 * an absent key, and every write commits synchronously.
 */
package com.welmeria.soulmate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.welmeria.soulmate.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 第二个Sp
 */
public class SpUtils2 {

    /**
     * Created on first getSp call and reused afterwards. All methods use the "welmeria2" file, apart
     * from SpUtils' "welmeria".
     */
    private static SharedPreferences sp;
    private static final String fileName = "welmeria2";


    /**
     * Uses MyApp.getInstance on first use, so the application object must exist before any method
     * here runs.
     */
    private static SharedPreferences getSp() {

        if (sp == null) {
            sp = MyApp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }

        return sp;
    }


    /**
     * 清空所有
     */
    public static void clearAll() {
        // Wipes only the "welmeria2" file, including objects stored with putObject, putList and
        // putMap.
        SharedPreferences.Editor editor = getSp().edit();
        editor.clear();
        editor.commit();
    }


    /**
     * 写入String
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        // Absent keys give "", which getBean treats as "nothing stored".
        return getSp().getString(key, "");
    }

    public static String getString(String key, String def) {
        return getSp().getString(key, def);
    }

    /**
     * 写入boolean
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    public static boolean getBoolean(String key, boolean b) {
        return getSp().getBoolean(key, b);
    }

    /**
     * 写入 Long
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key, long defaultLong) {
        return getSp().getLong(key, defaultLong);
    }

    /**
     * 写入 Int
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        return getSp().getInt(key, defaultValue);
    }

    /**
     * 存储一个对象
     */
    public static <T extends Serializable> void putObject(String key, T t) {
        // Serialization failures, such as a NotSerializableException from a non-serializable
        // field, are printed and swallowed. In that case the key keeps its previous value. A null
        // t stores nothing.
        try {
            putBean(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得一个对象
     */
    public static <T extends Serializable> T getObject(String key) {
        // The unchecked cast cannot check T, so a stored value of another type shows up as a
        // ClassCastException where the caller assigns the result.
        try {
            return (T) getBean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 存储一个list
     */
    public static void putList(String key, List<? extends Serializable> list) {
        try {
            // The list and its elements must all be serializable; on failure nothing is written.
            putBean(key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得一个list
     */
    public static <E extends Serializable> List<E> getList(String key) {
        try {
            // Returns null for an absent key, bad data or a missing class; callers must check for
            // null.
            return (List<E>) getBean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存储一个Map
     */
    public static <K extends Serializable, V extends Serializable> void putMap(String key, Map<K, V> map) {
        try {
            // Keys and values must serialize; an entry that cannot makes the whole map fail and
            // nothing is written.
            putBean(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得一个Map
     */
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(String key) {
        try {
            // Like getList, this returns null on any failure or when nothing is stored.
            return (Map<K, V>) getBean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 采用Object 来达到通用的效果
     */

    private static void putBean(String key, Object object) throws IOException {

        // A null object returns early, leaving any older value under the key in place.
        if (object == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // Base64.DEFAULT adds line breaks, and decoding with DEFAULT in getBean accepts them.
        String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        // Shares the key space with putString, so a plain string stored under the same key fails
        // to deserialize in getBean.
        putString(key, objectVal);
    }

    private static Object getBean(String key) throws IOException, ClassNotFoundException {
        String objectVal = getString(key);

        if (TextUtils.isEmpty(objectVal)) {
            return null;
        }
        // Base64 text is ASCII, so getBytes with the platform charset gives the same bytes that
        // were encoded.
        byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Throws if the class is no longer present or its serialized form has changed
        // incompatibly. The public getters catch this and return null.
        Object o = ois.readObject();
        bais.close();
        ois.close();
        return o;
    }

}
