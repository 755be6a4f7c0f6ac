/*
 * Presenter for the message list activity, which calls the message API for paged messages, unread
 * counts and read marking. The activity itself serves as the context. Each success handler checks
 * that the view is still present before calling back into it. readAllMessages chains into
 * loadMessageTypes, so a read-all both reloads the counts and updates the list.
 */
package app.main.standard.message;

import app.api.message.MessageApi;
import app.net.error.NetResponseObserver;
import contract.home.message.MessageContract;

import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.home.ReadAllMessageRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;
import com.brarotia.insite.ui.main.standard.home.message.MessageListActivity;

import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class MessageListPresenter extends BasePresenter<MessageListActivity, BaseModel> implements MessageContract.Presenter {

    @Override
    public void requestMessageList(MessageListRequest request, boolean isNext) {
        // The request is sent as given, and isNext is carried through untouched to showMessageList
        // along with the result.
        ApiClient.execute(view, ApiClient.create(MessageApi.class).queryMessages(request), new NetResponseObserver<MessageListBean>(view) {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                super.onSuccess(messageListBean);
                if (view != null) {
                    view.showMessageList(messageListBean, isNext);
                }
            }
        });
    }

    @Override
    public void loadMessageTypes() {
        // Passes null for the dialog and false, the same pair used by checkUserInfo in the main
        // presenter. The activity is also given as the observer's second argument.
        ApiClient.execute(view, ApiClient.create(MessageApi.class).getUnreadMessageCount(new EmptyRequest()), new NetResponseObserver<MessageTypeBean>(view, view) {
            @Override
            public void onSuccess(MessageTypeBean messageType) {
                super.onSuccess(messageType);
                if (view != null) {
                    view.showMessageType(messageType);
                }
            }
        }, null, false);
    }

    @Override
    public void readMessage(ReadMessageRequest request, int position) {
        // The server's reply is not read. The caller's position goes back to the view once the
        // request succeeds.
        ApiClient.execute(view, ApiClient.create(MessageApi.class).readMessage(request), new NetResponseObserver<String>(view) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (view != null) {
                    view.showMessageRead(position);
                }
            }
        }, null);
    }

    @Override
    public void readAllMessages(ReadAllMessageRequest request) {
        // The request is forwarded as built by the caller.
        ApiClient.execute(view, ApiClient.create(MessageApi.class).readAllMessages(request), new NetResponseObserver<String>(view) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Reloads unread counts, then marks every message shown as read.
                loadMessageTypes();
                if (view != null) {
                    view.showAllRead();
                }
            }
        });
    }
}
