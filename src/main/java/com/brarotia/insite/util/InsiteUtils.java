/*
 * Helpers for the signed-in user's data in shared preferences: one rebuilds the stored user record
 * with Gson, the other erases it along with the related session keys.
 */
package com.brarotia.insite.util;

import android.content.Context;

import com.common.utils.SharedPreferencesUtil;
import app.util.StringUtils;
import com.google.gson.Gson;
import com.brarotia.insite.domain.main.CurrentUserBean;

/**
 * Insite App 工具类
 */
public class InsiteUtils {

    /**
     * Parses the JSON stored under "brarotia_current_user". Returns null when nothing is stored or
     * the string is empty.
     */
    public static CurrentUserBean getCurrentUserInfo(Context context) {
        String json = SharedPreferencesUtil.getInstance(context).getString("brarotia_current_user");
        if(!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();

            // Gson throws JsonSyntaxException for text that is not valid JSON for the bean, and it
            // is not caught here.
            CurrentUserBean bean = gson.fromJson(json , CurrentUserBean.class);

            return bean;
        }
        return null;
    }

    public static void removeCurrentUserInfo(Context context) {
        // After these five removals, getCurrentUserInfo returns null until a new user record is
        // stored.
        SharedPreferencesUtil.getInstance(context).removeSP("brarotia_token");
        SharedPreferencesUtil.getInstance(context).removeSP("brarotia_uid");
        SharedPreferencesUtil.getInstance(context).removeSP("isExperience");
        SharedPreferencesUtil.getInstance(context).removeSP("brarotia_valid_time");
        SharedPreferencesUtil.getInstance(context).removeSP("brarotia_current_user");
    }
}
