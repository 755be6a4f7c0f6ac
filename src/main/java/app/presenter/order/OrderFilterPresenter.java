/*
 * Presenter with no behavior of its own; it binds the order filter activity to the base presenter
 * and an empty placeholder contract.
 */
package app.presenter.order;

import com.brarotia.insite.ui.main.standard.order.OrderFilterActivity;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import contract.order.OrderPlaceholderContract;

public class OrderFilterPresenter extends BasePresenter<OrderFilterActivity,BaseModel> implements OrderPlaceholderContract.Presenter{

}
