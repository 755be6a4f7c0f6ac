/*
 * Declares an order presenter and view pair that add no methods to IPresent and IView.
 */
package contract.order;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface OrderPlaceholderContract {
    interface Presenter extends IPresent {

    }

    interface View2 extends IView {

    }
}
