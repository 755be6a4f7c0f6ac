/*
 * Presenter for the message list screen. It sends list queries and mark-as-read requests through
 * ApiUtils with a HomeService Retrofit client, and passes each successful result to the attached
 * MessageListActivity. Both calls are asynchronous, so values the view needs afterwards (the
 * refresh flag and the list position) are captured as final locals and forwarded to the view
 * callback unchanged.
 */
package com.brarotia.insite.mvp.impl.main.home.message;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.home.HomeService;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.home.message.MessageListControl;
import com.brarotia.insite.ui.main.home.message.MessageListActivity;

public class MessageListPresentImpl extends BasePresenter<MessageListActivity, BaseModel> implements MessageListControl.MyPresent {

    @Override
    public void queryList(MessageListRequest request, final boolean fresh) {
        // The fresh flag is not part of the request; it is only handed to queryListBack together
        // with the returned MessageListBean.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(HomeService.class).queryMessage(request), new BrarotiaCallBack<MessageListBean>(mView) {
            @Override
            public void callBackResult(MessageListBean messageListBean) {
                super.callBackResult(messageListBean);
                // The response arrives some time after the request, so the view reference is
                // checked before use, and the callback is skipped when it is null.
                if (mView != null)
                    mView.queryListBack(messageListBean, fresh);
            }
        });
    }

    /**
     * 消息变为已阅
     * @param request
     * @param position
     */
    @Override
    public void readMessage(ReadMessageRequest request, final int position) {
        // This call passes an extra null argument to doApi, unlike queryList. The server's reply
        // string is not used; only the captured position is reported back.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(HomeService.class).readMessage(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                if (mView != null)
                    mView.readMessageBack(position);
            }
        },null);
    }
}
