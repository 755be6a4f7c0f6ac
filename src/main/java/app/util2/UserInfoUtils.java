/*
 * Persists the signed-in user in SpUtils under brarotia_* keys. saveUserInfo stores the user as
 * Gson JSON along with the token, an optional expiry and a view-model flag; getUserInfo parses
 * that JSON back, and clearUserInfo removes user, token and expiry. readMetaData stands apart and
 * reads a string from the app's manifest metadata.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.brarotia.insite.domain.user.UserInfoBean;

import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

public class UserInfoUtils {


    public static UserInfoBean getUserInfo(Context context) {
        UserInfoBean userInfoBean;
        String userInfo = SpUtils.getInstance(context).getString("brarotia_user");
        // A missing or empty stored string yields null rather than an empty bean.
        if (StringUtils.isEmpty(userInfo)) {
            return null;
        } else {
            userInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        }
        return userInfoBean;
    }

    /**
     * Removes the token, expiry and user keys; brarotia_view_model is left in place.
     */
    public static void clearUserInfo(Context context) {
        SpUtils.getInstance(context).remove("brarotia_token");
        SpUtils.getInstance(context).remove("brarotia_valid_time");
        SpUtils.getInstance(context).remove("brarotia_user");
    }

    public static void saveUserInfo(Context context, UserInfoBean userInfoBean, boolean isSave) {
        // getUserInfo parses this value with Gson, so it is written as Gson JSON.
        SpUtils.getInstance(context).putString("brarotia_user", new Gson().toJson(userInfoBean));
        SpUtils.getInstance(context).putString("brarotia_token", userInfoBean.token);
        // 180L forces long arithmetic, since 180 days is 15,552,000,000 ms, beyond int's
        // 2,147,483,647. When isSave is false nothing is written here, so an expiry from an
        // earlier save stays.
        if (isSave) {
            // 有效期180天
            SpUtils.getInstance(context).putLong("brarotia_valid_time", TimeUtils.getCurrentTime() + 180L * 24 * 3600 * 1000);
        }
        // appTheme 1 maps to view model 0; every other value, 0 included, maps to 1.
        if (userInfoBean.appTheme == 1) {
            SpUtils.getInstance(context).putInt("brarotia_view_model", 0);
        } else {
            SpUtils.getInstance(context).putInt("brarotia_view_model", 1);
        }
    }

    public static String readMetaData(Context ctx, String key) {
        String name = "insite";
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // "insite" is returned only when the package lookup throws; a key missing from the
            // metadata yields Bundle.getString's null instead.
            name = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }


}
