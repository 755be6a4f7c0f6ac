/*
 * Presenter for the first step of creating a project, which loads the street list and looks up
 * existing projects by name or code for the bound NewProjectStep1Activity. Each method builds a
 * ProjectService proxy, hands the call to ApiUtils.doApi with a BrarotiaCallBack tied to the view,
 * and passes the decoded result to the view's matching Back method. The only shared state is the
 * inherited mView, and the two calls do not depend on each other.
 */
package com.brarotia.insite.mvp.impl.main.project;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.main.project.StreetBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.NewProjectStep1Control;
import com.brarotia.insite.ui.main.project.NewProjectStep1Activity;

import java.util.List;

public class NewProjectStep1PresentImpl extends BasePresenter<NewProjectStep1Activity, BaseModel> implements NewProjectStep1Control.MyPresent {

    @Override
    public void getStreet() {
        // The street list needs no input from the caller, so an EmptyRequest is sent.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).getStreet(new EmptyRequest())
                , new BrarotiaCallBack<List<StreetBean>>(mView) {
                    @Override
                    public void callBackResult(List<StreetBean> bean) {
                        // The base callback's handling runs first, and the view is updated only
                        // after it returns.
                        super.callBackResult(bean);
                        // mView is read again when the response arrives and may be null by then,
                        // so the result is dropped rather than throwing a NullPointerException.
                        if (mView != null) {
                            mView.getStreetBack(bean);
                        }
                    }
                });
    }

    @Override
    public void queryProjectNameOrCodeExist(QueryProjectExistRequest request) {
        // The lookup uses the queryProjectNameOrCodeLike endpoint, and the presenter does no
        // filtering, so an empty list and a list of matches are both passed to the view unchanged.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).queryProjectNameOrCodeLike(request)
                , new BrarotiaCallBack<List<QueryProjectExistBean>>(mView) {
                    @Override
                    public void callBackResult(List<QueryProjectExistBean> bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.queryProjectNameOrCodeExistBack(bean);
                        }
                    }
                });
    }

}
