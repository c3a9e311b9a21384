/*
 * Typed key-value storage on one private preferences file, by default the one named by FILE_NAME.
 * put picks the editor method from the value's runtime type, and getSharedPreference picks the
 * getter from the default's type. A key must therefore be read with a default of the type it was
 * stored with. Writes go through apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.seldano.cardmade.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Small wrapper over one SharedPreferences file; values are stored and read by their type.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "cardmade";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        this(context, FILE_NAME);
    }

    public SharedPreferencesUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value with the matching typed setter; a null value removes the key.
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its string: a Double 1.5 becomes "1.5" and must be read
            // back with a String default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads the key with the getter matching the default value's type.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads the key as a String and returns null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public boolean contain(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }
}
