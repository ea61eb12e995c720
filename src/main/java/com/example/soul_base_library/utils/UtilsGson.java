/*
 * Static helpers that turn JSON text into model objects, typed lists or generic maps with Gson,
 * and turn objects back into JSON. They also check a BaseEntity response code and show its message
 * as a toast, and wrap a string as a plain-text OkHttp RequestBody. Most parsers catch every
 * exception, log it and return null or an empty list. jsonToBean and jsonToArrayList let Gson
 * exceptions reach the caller. Each call builds its own Gson, so no state is shared between
 * methods.
 */
package com.example.soul_base_library.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.example.soul_base_library.base.BaseEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilsGson {
    /**
     * Any exception is caught and only logged, so a parse failure and a null result both come back
     * as null.
     */
    public static <T> T getModelfromJson(String data, Class<T> tclass) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(data, tclass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * On failure the same text is parsed again as a BaseEntity so that its msg can be toasted. The
     * requested model is still returned as null, and a failure of the second parse is only logged.
     */
    public static <T> T getModelfromJsonToast(String data, Class<T> tclass) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(data, tclass);
        } catch (Exception e) {
            try {
                BaseEntity baseEntity = gson.fromJson(data, BaseEntity.class);
                UtilsToast.showToast(baseEntity.getMsg());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return t;
    }

    /**
     * The pre-built empty list is returned only when parsing throws; any result from Gson replaces
     * it, including null.
     */
    public static <T> ArrayList<T> getListfromJson(String data, Class<T> tclass) {
        Gson gson = new Gson();
        ArrayList<T> dataList = new ArrayList<T>();
        try {
            // 使用实际的元素类型, 否则元素会被解析成 Map
            dataList = (ArrayList<T>) gson.fromJson(data,
                    TypeToken.getParameterized(ArrayList.class, tclass).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Unlike getListfromJson, elements stay untyped maps, so no model class is needed.
     */
    public static <T> List<Map<String, Object>> getListMapFromJson(String data) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            dataList = gson.fromJson(data, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Each element is re-serialised with getString and parsed on its own with jsonToBean. An empty
     * element string becomes a null entry. A JSONException returns the elements parsed so far,
     * while Gson exceptions from jsonToBean are not caught here.
     */
    public static <T> T jsonToBeanList(String json, Class<?> cls) {
        List<Object> dataList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String objStr = jsonArray.getString(i);
                dataList.add(jsonToBean(objStr, cls));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (T) dataList;
    }

    /**
     * Returns null for null or empty input without calling Gson. The cast to T is unchecked, so a
     * wrong target type only fails where the caller uses the result.
     */
    public static <T> T jsonToBean(String json, Class<?> cls) {
        T bean = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        bean = (T) gson.fromJson(json, cls);
        return bean;
    }

    /**
     * Returns null when the key is absent or when reading it throws, including when jsonObject
     * itself is null.
     */
    public static String getValue(String key, JSONObject jsonObject) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 简单Map转json字符串
     */
    public static String simpleMapToJsonStr(Map<String, String> map) {
        // An empty or null map yields the text null rather than an empty string.
        if (map == null || map.isEmpty()) {
            return "null";
        }
        String str = "{";
        for (Object key : map.keySet()) {
            str += "\"" + key + "\":\"" + map.get(key) + "\",";
        }
        // Drops the trailing comma left by the loop. For example, a map of a to 1 and b to 2 gives
        // {"a":"1","b":"2"}, with keys in the map's iteration order.
        str = str.substring(0, str.length() - 1);
        str += "}";
        return str;
    }

    public static void handlerError(String str) {
        Gson gson = new Gson();
        try {
            BaseEntity baseEntity = gson.fromJson(str, BaseEntity.class);
            if (baseEntity != null) {
                UtilsToast.showToast(baseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code "002" counts as success. Any other code toasts the entity's msg and returns false,
     * while a null entity returns false silently.
     */
    public static boolean isSuccess(BaseEntity baseEntity) {
        if (baseEntity != null) {
            if ("002".equals(baseEntity.getCode())) {
                return true;
            } else {
                UtilsToast.showToast(baseEntity.getMsg());
            }
        }
        return false;
    }

    public static boolean isSuccessNoNotice(BaseEntity baseEntity) {
        return baseEntity != null && "002".equals(baseEntity.getCode());
    }

    /**
     * Null gives an empty string, not the JSON text null. This overload is picked whenever the
     * static argument type is List<String>.
     */
    public static String gsonToStr(List<String> values) {
        if (values == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(values);
    }

    public static String gsonToStr(Object values) {
        if (values == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(values);
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Parses the whole array as JsonObject elements first, then converts each one to cls. An
     * element that is not an object, or malformed input, makes the call throw.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls) {

        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }
}
