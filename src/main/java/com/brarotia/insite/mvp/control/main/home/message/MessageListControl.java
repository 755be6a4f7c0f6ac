/*
 * Pairs a presenter contract for loading a message list and marking one message read with a view
 * contract that receives those results. Both extend the base IPresent and IView types.
 */
package com.brarotia.insite.mvp.control.main.home.message;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;

public interface MessageListControl {

    interface MyPresent extends IPresent {
        /**
         * 查询消息列表
         *
         * @param request
         * @param isReRequest
         */
        void queryList(MessageListRequest request, boolean isReRequest);

        /**
         * 标记为已读
         *
         * @param request
         * @param position
         */
        void readMessage(ReadMessageRequest request, int position);
    }

    interface MyView extends IView {
        /**
         * Takes a boolean of the same name as queryList's isReRequest, so the view can learn which
         * kind of query produced this response.
         */
        void queryListBack(MessageListBean response, boolean isReRequest);

        /**
         * Receives only the int position that readMessage also takes, and no server data.
         */
        void readMessageBack(int position);
    }
}
