/*
 * Presenter for the message type fragment. It asks the server for unread message counts and passes
 * the resulting MessageTypeBean to the fragment. The request and callback use the fragment's
 * mContext, while activity-backed presenters pass the view itself.
 */
package com.brarotia.insite.mvp.impl.main.home.message;

import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.home.HomeService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.home.message.MessageTypeControl;
import com.brarotia.insite.ui.main.home.message.MessageTypeFragment;

public class MessageTypePresentImpl extends BasePresenter<MessageTypeFragment, BaseModel> implements MessageTypeControl.MyPresent {

    @Override
    public void queryUnreadMessageCount(boolean showLoading) {
        // showLoading is passed to doApi with a new MyDialog built on the fragment's context, so
        // each caller chooses it per call; the callback receives both the context and the
        // fragment.
        ApiUtils.doApi(mView.mContext, ApiUtils.initRetrofit(HomeService.class).queryUnreadMessageCount(new EmptyRequest()), new BrarotiaCallBack<MessageTypeBean>(mView.mContext, mView) {
            @Override
            public void callBackResult(MessageTypeBean messageTypeBean) {
                super.callBackResult(messageTypeBean);
                if (mView != null)
                    mView.queryUnreadMessageCountBack(messageTypeBean);
            }
        }, new MyDialog(mView.mContext), showLoading);
    }
}
