/*
 * Declares the personal-center contract. The presenter loads the app center, upgrades the app from
 * a URL into a local File, handles a URL through copyLine, shares a link through the Umeng SDK,
 * logs out and fetches the current user. Only appCenter, logout and getCurrentUser have matching
 * view callbacks, so updateApp, copyLine and shareLinkToUmeng report nothing through MyView.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.LogoutRequest;
import com.umeng.UmType;

import java.io.File;

public interface MineControl {

    interface MyPresent extends IPresent {
        /**
         * 应用中心
         *
         * @param isInit 是否默认加载
         */
        void appCenter(boolean isInit);

        /**
         * 执行升级操作
         *
         * @param apkUrl
         * @param apk
         */
        void updateApp(String apkUrl, File apk);

        /**
         * cp关联
         *
         * @param url
         */
        void copyLine(String url);

        /**
         * umeng第三方分享
         *
         * @param title
         * @param url
         * @param thumb
         * @param type
         */
        void shareLinkToUmeng(String title, String url, String thumb, UmType type);

        /**
         * 登出
         *
         * @param request
         */
        void logout(LogoutRequest request);

        /**
         * 获取当前用户信息
         */
        void getCurrentUser();
    }

    interface MyView extends IView {
        void appCenterBack(CenterBean response);

        /**
         * Takes no arguments, so the view learns only that logout completed.
         */
        void logoutBack();

        void getCurrentUserBack(CurrentUserBean response);
    }
}
