/*
 * Persists app settings and cached server responses in one private SharedPreferences file,
 * local_cache, reached through a lazily built singleton. The typed save overloads each write one
 * key and return the result of commit. saveMap and the generic save batch the write or pick a type
 * at run time, and write with apply. Getters mirror the savers and fall back to a default when the
 * key is empty; byte and short travel as int, double as float. The login, VIP and voice-usage
 * helpers turn beans into JSON with Gson under fixed keys and parse them back on read.
 */
package com.teltezo.tp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.utils.log.NetLog;
import com.teltezo.tp.App;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.remote.netbean.response.GetVoiceCanUse;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CacheSharedUtils {

    /**
     * Set once in the constructor; every read and write in the class goes through this one file.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Package-private, so outside code reaches the shared instance through getInstance, which
     * opens the file named local_cache.
     */
    CacheSharedUtils(Context context, String name) {
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static CacheSharedUtils getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized boolean save(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null or empty key returns false before anything is written; commit blocks until the
        // write finishes and reports whether it succeeded.
        return null != editor && !TextUtils.isEmpty(key) && editor.putBoolean(key, value).commit();
    }

    /**
     * Stored as an int, so reading it back needs getInt or a narrowing cast.
     */
    public synchronized boolean save(String key, byte value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && editor.putInt(key, value).commit();
    }

    public synchronized boolean save(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        NetLog.d("key:" + key + ",value:" + value);
        return null != editor && editor.putInt(key, value).commit();
    }

    public synchronized boolean save(String key, short value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && editor.putInt(key, value).commit();
    }

    public synchronized boolean save(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && editor.putLong(key, value).commit();
    }

    public synchronized boolean save(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && editor.putFloat(key, value).commit();
    }

    public synchronized boolean save(String key, double value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // SharedPreferences has no double type, so the value is narrowed to float: 0.1 reads back
        // through getDouble as 0.10000000149011612.
        return null != editor && !TextUtils.isEmpty(key) && editor.putFloat(key, (float) value).commit();
    }

    public synchronized boolean save(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && !TextUtils.isEmpty(key) && editor.putString(key, value).commit();
    }

    /**
     * Returns false for a null or empty map; otherwise it queues every entry in one edit and
     * returns true without waiting, since apply writes in the background.
     */
    public synchronized boolean saveMap(Map<String, Object> map) {
        if (null == map || 0 == map.size()) {
            return false;
        }
        final Iterator<String> iterator = map.keySet().iterator();
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) throw new NullPointerException("editor == null");
        while (iterator.hasNext()) {
            final String key = iterator.next();
            // putKeyValue skips, without any error, entries whose values are not Boolean, String,
            // Float, Integer or Long.
            putKeyValue(editor, key, map.get(key));
        }
        editor.apply();
        return true;
    }

    public synchronized boolean save(JSONObject jObject) {
        if (null != jObject) {
            Iterator<String> iterator = jObject.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                NetLog.d("key name = " + name);
            }
        }

        return false;
    }

    /**
     * The stored type follows the object's runtime class; the result is true whatever was written.
     */
    public synchronized <T> boolean save(String key, T object) {
        saveSpecialKey(key, object);
        return true;
    }

    /**
     * The checks run in order, so a value matching none of the listed types leaves an edit with no
     * changes, which is still applied.
     */
    private void saveSpecialKey(String key, Object value) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            // Unchecked cast: a Set holding non-String elements is passed on here without a check.
            editor.putStringSet(key, (Set<String>) value);
        }
        editor.apply();
    }

    private void putKeyValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
    }

    public String getStringByPrefsKey(String key) {
        return getString(key);
    }

    public String getStringByPrefsKey(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return null != sharedPreferences && !TextUtils.isEmpty(key) && sharedPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public int getInt(String key) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getInt(key, 0) : 0;
    }

    public int getInt(String key, int defaultValue) {
        NetLog.d(">>>>key:" + key + ">>>>>>>>>>>>>>>>>>>>>>>>>>defaultValue:" + defaultValue);
        if (null != sharedPreferences && !TextUtils.isEmpty(key)) {
            NetLog.d(">>>>key:" + key + ">>>>>>>>>>>>>>>>>>>>>>>>>>defaultValue:" + defaultValue);
            return sharedPreferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Reads the int that save(String, short) stores and narrows it back to a short.
     */
    public short getShort(String key) {
        // The cast keeps only the low 16 bits, so an int such as 70000 saved under the same key
        // reads back as 70000 - 65536 = 4464.
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? (short) sharedPreferences.getInt(key, 0) : 0;
    }

    public short getShort(String key, short defaultValue) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? (short) sharedPreferences.getInt(key, defaultValue) : defaultValue;
    }

    public long getLong(String key) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getLong(key, 0) : 0;
    }

    public long getLong(String key, long defaultValue) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public float getFloat(String key) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getFloat(key, 0) : 0;
    }

    public float getFloat(String key, float defaultValue) {
        return (null != sharedPreferences && !TextUtils.isEmpty(key)) ? sharedPreferences.getFloat(key, defaultValue) : defaultValue;
    }

    /**
     * Reads the float that save(String, double) stores; a missing key gives the default as it is.
     */
    public double getDouble(String key) {
        return (null != sharedPreferences && !TextUtil.isEmptyAndNull(key)) ? sharedPreferences.getFloat(key, 0) : 0.0d;
    }

    public double getDouble(String key, double defaultValue) {
        // Unlike the float getters, this checks contains first, so a missing key returns
        // defaultValue at full double precision.
        return (null != sharedPreferences && !TextUtil.isEmptyAndNull(key) && sharedPreferences.contains(key)) ? sharedPreferences.getFloat(key, 0) : defaultValue;
    }

    public String getString(String key) {
        // Stored strings come back trimmed, so "  abc " reads as "abc"; a missing key or an empty
        // key gives "".
        return (null != sharedPreferences && !TextUtil.isEmptyAndNull(key)) ? sharedPreferences.getString(key, "").trim() : "";
    }

    public String getString(String key, String defaultValue) {
        return (null != sharedPreferences && !TextUtil.isEmptyAndNull(key)) ? sharedPreferences.getString(key, defaultValue).trim() : defaultValue;
    }

    /**
     * The default's runtime type decides which getter runs: read("count", 5) returns the stored
     * Integer, or 5 when the key is absent. A default of any other type, or null, is returned
     * without reading.
     */
    private <T> T readValue(String key, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            defaultValue = (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof String) {
            defaultValue = (T) sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Float) {
            defaultValue = (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defaultValue));
        } else if (defaultValue instanceof Integer) {
            defaultValue = (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            defaultValue = (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
        }
        return defaultValue;
    }

    public <T> T read(String key, T defaultValue) {
        return readValue(key, defaultValue);
    }

    public boolean remove(String key) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        return null != editor && !TextUtils.isEmpty(key) && editor.remove(key).commit();
    }

    public boolean clear() {
        // Wipes every key in the file, including the login and VIP JSON, and reports whether the
        // commit succeeded.
        return sharedPreferences.edit().clear().commit();
    }

    public LoginResponse getLogin() {
        // For a missing key getString returns "", and Gson parses empty input to null, so a
        // missing login yields null.
        String s = getString("user");
        if (s != null) {
            return new Gson().fromJson(s, LoginResponse.class);
        }
        return null;
    }

    public void saveLogin(LoginResponse bean) {
        // Serializes the whole bean to JSON under the key user, replacing any earlier login.
        save("user", new Gson().toJson(bean).toString());
    }

    public void clearLogin() {
        // The VIP record is removed together with the login, so it does not outlive the login it
        // belongs to.
        remove("user");
        clearVip();
    }

    public void clearVip() {
        remove("user_vip");
    }

    public void saveVip(GetUserVipInfo vip) {
        save("user_vip", new Gson().toJson(vip).toString());
    }

    public GetUserVipInfo getVip() {
        String s = getString("user_vip");
        if (s != null) {
            return new Gson().fromJson(s, GetUserVipInfo.class);
        }
        return null;
    }

    public void clearGetVoiceCanUse() {
        remove("GetVoiceCanUse");
    }

    public void saveGetVoiceCanUse(GetVoiceCanUse bean) {
        // Stored as JSON under GetVoiceCanUse, the same key that getGetVoiceCanUse and
        // clearGetVoiceCanUse use.
        save("GetVoiceCanUse", new Gson().toJson(bean).toString());
    }

    public GetVoiceCanUse getGetVoiceCanUse() {
        String s = getString("GetVoiceCanUse");
        if (s != null) {
            return new Gson().fromJson(s, GetVoiceCanUse.class);
        }
        return null;
    }

    public static class Holder {
        /**
         * Built on first access to Holder, that is, the first getInstance call, so App.getInstance
         * must already return a context by then; the JVM runs this initializer once, even under
         * concurrent calls.
         */
        public static final CacheSharedUtils INSTANCE = new CacheSharedUtils(App.getInstance(), "local_cache");
    }
}
