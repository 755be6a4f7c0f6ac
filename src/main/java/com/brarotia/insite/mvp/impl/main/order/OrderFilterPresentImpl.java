/*
 * Binds OrderFilterActivity to the OrderFilterControl presenter contract with no members of its
 * own, leaving all behavior to BasePresenter.
 */
package com.brarotia.insite.mvp.impl.main.order;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.mvp.control.main.order.OrderFilterControl;
import com.brarotia.insite.ui.main.order.OrderFilterActivity;

public class OrderFilterPresentImpl extends BasePresenter<OrderFilterActivity, BaseModel> implements OrderFilterControl.MyPresent {

}
