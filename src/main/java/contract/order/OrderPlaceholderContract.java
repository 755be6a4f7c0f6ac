package contract.order;

import base.BasePresenter2;
import base.BaseView;

/**
 * Empty contract: the presenter and view declare nothing beyond their base types.
 */
public interface OrderPlaceholderContract {
    interface Presenter extends BasePresenter2 {

    }

    interface View2 extends BaseView {

    }
}
