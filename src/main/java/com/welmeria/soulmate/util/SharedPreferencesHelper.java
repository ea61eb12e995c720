package com.welmeria.soulmate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 以 JSON 保存对象：one object per class, under the class's name.
 */
public class SharedPreferencesHelper {
    private static final String FILE = "soul_objects";

    /**
     * Saves the object in the background (apply).
     */
    public static void saveAsync(Context context, Object object) {
        sp(context).edit().putString(object.getClass().getName(), new Gson().toJson(object)).apply();
    }

    /**
     * The saved object of this class; a new, empty one when none was saved.
     */
    public static <T> T load(Context context, Class<T> cls) {
        String json = sp(context).getString(cls.getName(), null);
        if (json != null) {
            return new Gson().fromJson(json, cls);
        }
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
