/*
 * Presenter for the user info screen that changes the avatar through a chain of asynchronous
 * steps. getUploadUrl fetches an upload policy, and upload then posts the image file as a
 * multipart form to the policy's host. The returned address is saved with modify, after which
 * appCenter reloads the user centre data and hands it to uploadSuccess. Each step starts only from
 * the previous step's callBackResult, so the order is fixed.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import com.common.utils.SharedPreferencesUtil;
import com.common.utils.TimeUtil;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.base.upload.OkhttpUpload;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.UserInfoControl;
import com.brarotia.insite.ui.main.mine.UserInfoActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresentImpl extends BasePresenter<UserInfoActivity, BaseModel> implements UserInfoControl.MyPresent {
    /**
     * Set from getUploadUrl's response; upload itself reads its parameter, not this field.
     */
    FilePolicyBean filePolicyBean;

    @Override
    public void getUploadUrl(final String path) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).getUploadUrl(new EmptyRequest()), new BrarotiaCallBack<FilePolicyBean>(mView) {
            @Override
            public void callBackResult(FilePolicyBean filePolicyBean) {
                super.callBackResult(filePolicyBean);
                UserInfoPresentImpl.this.filePolicyBean = filePolicyBean;
                // path was captured as final so the upload can start once the policy arrives.
                UserInfoPresentImpl.this.upload(filePolicyBean, path);
            }
        });
    }

    @Override
    public void upload(FilePolicyBean filePolicyBean, String
            path) {
        final File file = new File(path);
        MediaType MEDIA_TYPE_IMG = MediaType.parse("image/*");
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_IMG, file);

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", filePolicyBean.accessKeyId)
                .addFormDataPart("callback", filePolicyBean.callBack)
                .addFormDataPart("policy", filePolicyBean.policy)
                .addFormDataPart("signature", filePolicyBean.signature)
                .addFormDataPart("key", filePolicyBean.dir + TimeUtil.getCurrent() + file.getName())
                .addFormDataPart("success_action_status", filePolicyBean.successActionStatus)
                .addFormDataPart("x:token", SharedPreferencesUtil.getInstance(mView).getString("brarotia_token"))
                .addFormDataPart("file", file.getName(), fileBody).build();

        // UploadBean.class tells postAsynFile what type to parse the response into before
        // callBackResult is called.
        OkhttpUpload.postAsynFile(filePolicyBean.host, body, new HttpCallBack<UploadBean>() {

            @Override
            public void callBackResult(final UploadBean uploadBean) {
                // modify is started on the UI thread through runOnUiThread. Only userHeadImg is
                // set on the request, from the upload's addr.
                mView.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        UserInfoRequest userInfoRequest = new UserInfoRequest();
                        Logger.d("===============>" + uploadBean.addr);
                        userInfoRequest.userHeadImg = uploadBean.addr;
                        modify(userInfoRequest);
                    }
                });

            }
        }, UploadBean.class);
    }

    public void appCenter() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).center(new EmptyRequest()), new BrarotiaCallBack<CenterBean>(mView) {
            @Override
            public void callBackResult(CenterBean centerBean) {
                super.callBackResult(centerBean);
                if (mView != null)
                    mView.uploadSuccess(centerBean);
            }
        });
    }

    @Override
    public void modify(UserInfoRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).modifyUserInfo(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                // After a successful modify the view is not told directly; it learns of the change
                // only when appCenter's refreshed data reaches uploadSuccess.
                if (mView != null)
                    UserInfoPresentImpl.this.appCenter();
            }
        });
    }
}
