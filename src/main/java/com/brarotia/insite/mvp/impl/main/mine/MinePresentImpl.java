/*
 * Presenter for the mine fragment. It loads the user centre data and the current user, logs out,
 * downloads an update file, shares a web link and copies text to the clipboard. Network calls go
 * through ApiUtils with Retrofit service clients and report back through MineFragment's *Back
 * methods. Contexts come from the fragment's mContext, or getActivity for sharing. The update
 * download builds its own Retrofit client with the DOWNLOAD factory type and a progress
 * interceptor, instead of using doApi.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import com.common.file.FileUtil;
import com.common.utils.CommonUtils;
import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.io.download.ProgressInterceptor;
import com.brarotia.base.io.download.ProgressListener;
import com.brarotia.base.io.factory.FactoryType;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.LogoutRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.MineControl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.main.mine.MineFragment;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import java.io.File;

public class MinePresentImpl extends BasePresenter<MineFragment, BaseModel> implements MineControl.MyPresent {
    @Override
    public void appCenter(boolean showLoading) {
        // showLoading and a MyDialog on the fragment context are handed to doApi, so each refresh
        // can choose whether a loading dialog is requested.
        ApiUtils.doApi(mView.mContext, ApiUtils.initRetrofit(UserCenterService.class).center(new EmptyRequest()), new BrarotiaCallBack<CenterBean>(mView.mContext, mView) {
            @Override
            public void callBackResult(CenterBean centerBean) {
                super.callBackResult(centerBean);
                if (mView != null)
                    mView.appCenterBack(centerBean);
            }
        }, new MyDialog(mView.mContext), showLoading);
    }

    @Override
    public void getCurrentUser() {
        // A null dialog and false are passed to doApi, so no loading dialog is requested for this
        // lookup.
        ApiUtils.doApi(mView.mContext, ApiUtils.initRetrofit(LoginService.class).getCurrentUser(new EmptyRequest()), new BrarotiaCallBack<CurrentUserBean>(mView.mContext, mView) {
            @Override
            public void callBackResult(CurrentUserBean currentUserBean) {
                super.callBackResult(currentUserBean);
                if (mView != null)
                    mView.getCurrentUserBack(currentUserBean);
            }
        }, null, false);
    }

    @Override
    public void updateApp(String urlPrefix, File file) {
        // Any file already at the target path is deleted before the download begins, so the
        // download does not start from stale content at that path.
        FileUtil.deleteFile(file);
        // A separate Retrofit instance is built with FactoryType.DOWNLOAD and a
        // ProgressInterceptor wrapping the listener. urlPrefix goes straight to the download
        // endpoint, and the resulting call is handed to ApiUtils.download with the target file.
        ApiUtils.download(ApiUtils.initRetrofit(mView.mContext, UserCenterService.class, FactoryType.DOWNLOAD, new ProgressInterceptor(new ProgressListener() {

            @Override
            public void update(String filePath, long bytesRead, long contentLength, boolean done) {
                // Download progress is only logged here; it is not shown to the user.
                Logger.d(filePath + "; " + bytesRead + "; " + contentLength + "; " + done);
            }
        })).download(urlPrefix), file);
    }

    @Override
    public void logout(LogoutRequest request) {
        // The callback receives only the context, not the fragment, and doApi gets no dialog
        // arguments for logout.
        ApiUtils.doApi(mView.mContext, ApiUtils.initRetrofit(UserCenterService.class).logout(request), new BrarotiaCallBack<String>(mView.mContext) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                if (mView != null)
                    mView.logoutBack();
            }
        });
    }

    /**
     * 友盟分享网页
     *
     * @param link
     * @param title
     * @param content
     * @param type
     */
    @Override
    public void shareLinkToUmeng(String link, String title, String content, UmType type) {
        // The fifth argument, which ShareAppPresentImpl.sharePicToUmeng fills with a picture URL,
        // is left null so only the link is shared.
        UmShareUtils.shareWeb(mView.getActivity(), link, title, content, null, type);
    }

    /**
     * 复制内容到系统粘贴板
     *
     * @param content
     */
    @Override
    public void copyLine(String content) {
        CommonUtils.copyContentToClipboard(mView.mContext, content);
        // The copy is confirmed with a short toast using the copy_link_to_clipboard string.
        MyToast.showCustomerToastShot(mView.mContext,mView.getString(R.string.copy_link_to_clipboard));
    }

}
