/*
 * Fetches unread message counts for the message-type fragment and passes them to showMessageTypes.
 */
package app.main.standard.message;

import app.api.message.MessageApi;
import app.net.error.NetResponseObserver;
import contract.home.message.MessageTypeContract;

import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.ui.main.standard.home.message.MessageTypeFragment;

import base.dialog.LoadingDialog;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class MessageTypePresenter extends BasePresenter<MessageTypeFragment, BaseModel> implements MessageTypeContract.Presenter {

    @Override
    public void loadMessageTypes(boolean isNotNull) {
        // The same endpoint serves MessageListPresenter. Here a LoadingDialog built on the
        // fragment's context is supplied with isNotNull as its flag, and the result is shown only
        // while the view is non-null.
        ApiClient.execute(view.context, ApiClient.create(MessageApi.class).getUnreadMessageCount(new EmptyRequest()), new NetResponseObserver<MessageTypeBean>(view.context, view) {
            @Override
            public void onSuccess(MessageTypeBean messageType) {
                super.onSuccess(messageType);
                if (view != null) {
                    view.showMessageTypes(messageType);
                }
            }
        }, new LoadingDialog(view.context), isNotNull);
    }
}
