/*
 * Pairs a presenter that loads message types, with a load-more flag, with a view that receives
 * them as one MessageTypeBean.
 */
package contract.home.message;

import com.brarotia.insite.domain.main.home.MessageTypeBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface MessageTypeContract {
    interface Presenter extends IPresent {
        void loadMessageTypes(boolean isLoadMore);
    }

    interface View2 extends IView {
        void showMessageTypes(MessageTypeBean listBean);
    }
}
