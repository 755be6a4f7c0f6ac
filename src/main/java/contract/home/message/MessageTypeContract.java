package contract.home.message;

import com.brarotia.insite.domain.main.home.MessageTypeBean;

import base.BasePresenter2;
import base.BaseView;

/**
 * Unlike MessageContract.loadMessageTypes, this variant takes a paging flag.
 */
public interface MessageTypeContract {
    interface Presenter extends BasePresenter2 {
        void loadMessageTypes(boolean isLoadMore);
    }

    interface View2 extends BaseView {
        void showMessageTypes(MessageTypeBean listBean);
    }
}
