package lib.app.core.user;

import android.content.Context;

import com.brarotia.insite.domain.user.UserInfoBean;

import app.util2.UserInfoUtils;

/**
 * The signed-in user as stored on the device (see UserInfoUtils).
 */
public class UserInfoStore {

    /**
     * The stored user, or null when nobody is signed in.
     */
    public static UserInfoBean get(Context context) {
        return UserInfoUtils.getUserInfo(context);
    }

    /**
     * Forgets the token, its expiry and the user.
     */
    public static void clear(Context context) {
        UserInfoUtils.clearUserInfo(context);
    }
}
