package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one private preferences file named mTAG.
 */
public class SharedPreferencesUtil {
    public static final String mTAG = "in-deco.saas";

    /**
     * Static fields are shared across instances, so each constructor call repoints every instance
     * at the newly given context's file and editor.
     */
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static Object LOCK = new Object();

    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * @return 单例工具类
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            synchronized (LOCK) {
                if (mSharedPreferencesUtil == null) {
                    mSharedPreferencesUtil = new SharedPreferencesUtil(context);

                }
            }
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 功能：判断是否存在数据源
     *
     * @param key KEY
     */
    public boolean hasKey(String key) {
        return mPreferences.contains(key);
    }

    /**
     * 功能：存入 int 型数据
     *
     * @param key   KEY
     * @param value VALUE
     */
    public void putSP(String key, int value) {
        mEditor.putInt(key, value);
        // commit writes synchronously on the calling thread.
        mEditor.commit();
    }

    /**
     * 功能：存入 long 型数据
     *
     * @param key   KEY
     * @param value VALUE
     */
    public void putSP(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * 功能：存入 boolean 型数据
     *
     * @param key   KEY
     * @param value VALUE
     */
    public void putSP(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * 功能：存入 String 型数据
     *
     * @param key   KEY
     * @param value VALUE
     */
    public void putSP(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * 功能/传入 key 返回 int 型数据
     *
     * @param key KEY
     */
    public long getInt(String key) {
        // A missing key returns -1, widened to long by the return type.
        return mPreferences.getInt(key, -1);
    }

    /**
     * 功能/传入 key 返回 long 型数据
     *
     * @param key KEY
     */
    public long getLong(String key) {
        // A missing key returns -1L.
        return mPreferences.getLong(key, -1L);
    }

    /**
     * 功能/传入 key 返回 boolean 型数据
     *
     * @param key KEY
     */
    public boolean getBoolean(String key) {
        // A missing key returns false.
        return mPreferences.getBoolean(key, false);
    }

    /**
     * 功能/传入 key 返回 String 型数据
     *
     * @param key KEY
     */
    public String getString(String key) {
        // A missing key returns an empty string, not null.
        return mPreferences.getString(key, "");
    }

    /**
     * 功能：删除传入 key 的数值
     *
     * @param key KEY
     */
    public void removeSP(String key) {
        mEditor.remove(key);
        mEditor.commit();
    }
}
