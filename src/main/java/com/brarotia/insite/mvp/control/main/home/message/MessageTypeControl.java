/*
 * Declares the presenter call that fetches unread message counts and the view callback that
 * receives them as a MessageTypeBean.
 */
package com.brarotia.insite.mvp.control.main.home.message;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.home.MessageTypeBean;

/**
 * Description : 【消息类型】
 */
public interface MessageTypeControl {

    interface MyPresent extends IPresent {
        /**
         * 获取消息未读数量
         *
         * @param isInit 是否默认加载
         */
        void queryUnreadMessageCount(boolean isInit);
    }

    interface MyView extends IView {
        /**
         * Has no isInit parameter, so this callback alone does not tell the view which kind of
         * load produced the count.
         */
        void queryUnreadMessageCountBack(MessageTypeBean response);
    }
}
