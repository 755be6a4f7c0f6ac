/*
 * Declares the share screen contract. The presenter loads a list of ShareAppBean items, handles a
 * URL through copyLine, shares a link or a picture through Umeng and saves a picture by URL. Only
 * the list load has a view callback.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.umeng.UmType;

import java.util.List;

public interface ShareAppControl {

    interface MyPresent extends IPresent {
        /**
         * 分享列表
         *
         * @param request
         */
        void shareList(ShareAppRequest request);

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
         * Has the same parameters as shareLinkToUmeng, so callers choose link or picture sharing
         * by the method they call, not by an argument.
         */
        void sharePicToUmeng(String title, String url, String thumb, UmType type);

        void savePic(String url);
    }

    interface MyView extends IView {
        void shareListBack(List<ShareAppBean> beans);
    }
}
