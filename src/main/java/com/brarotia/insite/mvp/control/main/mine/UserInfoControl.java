/*
 * Declares the profile-edit contract. The presenter saves user info changes, fetches an upload URL
 * for an image path and uploads a file with a FilePolicyBean, reporting through modifyBack and
 * uploadSuccess.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;

public interface UserInfoControl {

    interface MyPresent extends IPresent {
        /**
         * 用户信息信息修改
         *
         * @param request
         */
        void modify(UserInfoRequest request);

        /**
         * 获取上传文件url(先获取上传配置)
         *
         * @param imgUrl
         */
        void getUploadUrl(String imgUrl);

        /**
         * 上传文件
         *
         * @param policy
         * @param fileUrl
         */
        void upload(FilePolicyBean policy, String fileUrl);
    }

    interface MyView extends IView {
        void modifyBack();

        /**
         * Delivers a CenterBean rather than an upload-specific type, so the view is handed a
         * center record after an upload.
         */
        void uploadSuccess(CenterBean response);
    }
}
