/*
 * Declares the message screen's presenter requests and the view callbacks that answer them. These
 * cover the paged message list, marking one message or all messages read, and the message types.
 * Each presenter request has its own View2 method for the result.
 */
package contract.home.message;

import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.home.ReadAllMessageRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface MessageContract {
    interface Presenter extends IPresent {
        void requestMessageList(MessageListRequest listRequest, boolean isLoadMore);
        void readAllMessages(ReadAllMessageRequest readAllMessageRequest);
        /**
         * Takes a list position alongside the request, the same kind of int index that
         * showMessageRead later receives.
         */
        void readMessage(ReadMessageRequest request, int position);
        void loadMessageTypes();
    }

    interface View2 extends IView {
        /**
         * isLoadMore has the same name as the flag on requestMessageList, so the view can tell an
         * appended page from a fresh list.
         */
        void showMessageList(MessageListBean messageListBean, boolean isLoadMore);
        void showMessageType(MessageTypeBean messageTypeBean);
        void showMessageRead(int position);
        void showAllRead();
    }
}
