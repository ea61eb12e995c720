/*
 * Converts between JSON text and Java objects with Gson, and turns an object or a string into an
 * org.json JSONObject. Each call builds a new Gson. A parse failure is printed and returned as
 * null instead of being thrown, so callers must check for null.
 */
package com.example.soul_base_library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * Throwing here also stops reflection from creating an instance. Every member is static.
     */
    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * json字符串转成对象
     */
    public  static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json字符串转成对象
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return new Gson().fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * object转成json字符串
     */
    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }
    /**
     * Serializes with Gson and then parses the text again. A String argument binds to the String
     * overload instead, so it is parsed, not quoted.
     */
    public static JSONObject toJSONObject(Object src){
       return   toJSONObject(toJson(src));
    }

    public  static JSONObject toJSONObject(String src) {
        JSONObject jb = null;
        try {
            jb=new JSONObject(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Still null when the text is not valid JSON.
        return jb;
    }
}
