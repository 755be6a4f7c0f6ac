/*
 * Persists the login session to shared preferences and refreshes the current user from the server.
 * Every object-taking saveUserInfo overload pulls the token, an id and the experience flag from
 * one result object and passes them to the three-argument version, which does the writes.
 * getCurrentUser caches the fetched user, then notifies the listener given to setListener on
 * success and on both error paths, so the listener learns that the request finished, not whether
 * it succeeded.
 */
package com.brarotia.insite.mvp.model.user;

import android.content.Context;

import com.common.utils.SharedPreferencesUtil;
import com.common.utils.TimeUtil;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.LoginPasswordBean;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.PerfectInfoBean;
import com.brarotia.insite.domain.login.PerfectPhoneInfoBean;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;

public class UserModel extends BaseModel {
    /**
     * Used for every preference access and for the API call and its callback, so it must stay
     * valid while a getCurrentUser request is in flight.
     */
    Context mContext;

    public UserModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * May be null; getCurrentUser checks it on each path and skips the notification when none is
     * set.
     */
    CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 保存用户信息
     *
     * @param loginPasswordBean
     */
    public void saveUserInfo(LoginPasswordBean loginPasswordBean) {
        saveUserInfo(loginPasswordBean.token, loginPasswordBean.uid, loginPasswordBean.isExperience);
    }

    /**
     * 保存用户信息
     *
     * @param perfectInfoBean
     */
    public void saveUserInfo(PerfectInfoBean perfectInfoBean) {
        saveUserInfo(perfectInfoBean.token, perfectInfoBean.uid, perfectInfoBean.isExperience);
    }

    /**
     * 保存用户信息
     *
     * @param perfectPhoneInfoBean
     */
    public void saveUserInfo(PerfectPhoneInfoBean perfectPhoneInfoBean) {
        saveUserInfo(perfectPhoneInfoBean.token, perfectPhoneInfoBean.uid, perfectPhoneInfoBean.isExperience);
    }

    /**
     * 保存用户信息
     *
     * @param loginPhoneBean
     */
    public void saveUserInfo(LoginPhoneBean loginPhoneBean) {
        saveUserInfo(loginPhoneBean.token, loginPhoneBean.uid, loginPhoneBean.isExperience);
    }

    /**
     * 保存用户信息
     *
     * @param thirdLoginBean
     */
    public void saveUserInfo(LoginThirdBean thirdLoginBean) {
        // LoginThirdBean carries its id in uuid, not uid, and that value is stored as brarotia_uid.
        saveUserInfo(thirdLoginBean.token, thirdLoginBean.uuid, thirdLoginBean.isExperience);
    }

    /**
     * Removes brarotia_register_data before writing the new session, so after a completed login or
     * profile completion that key is gone.
     */
    public void saveUserInfo(String token, String uid, int isExperience) {
        Logger.d("saveUserInfo");
        SharedPreferencesUtil.getInstance(mContext).removeSP("brarotia_register_data");
        // Expiry is now plus 180 days: 180 * 24 * 60 * 60 * 1000 = 15,552,000,000 ms, far above
        // the int maximum of 2,147,483,647, so the (long) cast on the first factor makes the whole
        // product long arithmetic instead of overflowing.
        SharedPreferencesUtil.getInstance(mContext).putSP("brarotia_valid_time", TimeUtil.getCurrent() + (long) 180 * 24 * 60 * 60 * 1000);
        SharedPreferencesUtil.getInstance(mContext).putSP("brarotia_token", token);
        SharedPreferencesUtil.getInstance(mContext).putSP("brarotia_uid", uid);
        // getCurrentUser later overwrites this same key with the flag returned by the server.
        SharedPreferencesUtil.getInstance(mContext).putSP("isExperience", isExperience);
    }

    /**
     * 获取当前用户信息
     */
    public void getCurrentUser() {
        // Sends an EmptyRequest; results arrive through the anonymous BrarotiaCallBack below, and
        // each override calls super before its own work.
        ApiUtils.doApi(mContext, ApiUtils.initRetrofit(LoginService.class).getCurrentUser(new EmptyRequest()), new BrarotiaCallBack<CurrentUserBean>(mContext) {
            @Override
            public void callBackResult(CurrentUserBean result) {
                super.callBackResult(result);
                // The user is cached as its toString() text under brarotia_current_user, and
                // isExperience is refreshed from the server copy.
                SharedPreferencesUtil.getInstance(UserModel.this.mContext).putSP("brarotia_current_user", result.toString());
                SharedPreferencesUtil.getInstance(UserModel.this.mContext).putSP("isExperience", result.isExperience);
                if (listener != null) listener.getCurrentUserBack();
            }

            @Override
            public void callBackError(String error) {
                super.callBackError(error);
                // On failure the cached user and flag are left as they were, but the listener is
                // still notified.
                if (listener != null) listener.getCurrentUserBack();
            }

            @Override
            public void callBackErrorMsg(int code, String msg) {
                super.callBackErrorMsg(code, msg);
                if (listener != null) listener.getCurrentUserBack();
            }
        }, null, false);
    }

    /**
     * Gets no arguments; a receiver reads whatever getCurrentUser managed to cache.
     */
    public interface CallBackListener {
        void getCurrentUserBack();
    }
}
