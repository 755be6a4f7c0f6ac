/*
 * Declares empty presenter and view contracts that add nothing to the base IPresent and IView
 * types.
 */
package com.brarotia.insite.mvp.control.main.order;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface OrderFilterControl {

    interface MyPresent extends IPresent {

    }

    interface MyView extends IView {

    }
}
