/*
 * Presenter for the project list fragment: it runs a ProjectService query and sends the page to
 * ProjectFragment, with an optional loading dialog. Success passes on the caller's fresh flag.
 * Both error callbacks report a null result as a refresh, so the view can reset its list state
 * after a failure.
 */
package com.brarotia.insite.mvp.impl.main.project;

import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.ProjectControl;
import com.brarotia.insite.ui.main.project.ProjectFragment;

public class ProjectPresentImpl extends BasePresenter<ProjectFragment, BaseModel> implements ProjectControl.MyPresent {
    @Override
    public void query(ProjectQueryRequest request, boolean fresh, boolean showDialog) {
        // mView.mContext is read right away, so mView must be attached when query is called; the
        // null checks further down only protect the later callbacks.
        ApiUtils.doApi(mView.mContext,
                ApiUtils.initRetrofit(ProjectService.class).query(request)
                ,new BrarotiaCallBack<ProjectQueryBean>(mView.mContext,mView){
                    @Override
                    public void callBackResult(ProjectQueryBean bean) {
                        super.callBackResult(bean);
                        if(mView!=null){
                            // fresh comes from the caller and tells the view whether this page
                            // replaces the list or is added to it.
                            mView.queryBack(bean,fresh);
                        }
                    }

                    @Override
                    public void callBackError(String error) {
                        super.callBackError(error);
                        if(mView!=null){
                            // A plain error is reported as queryBack(null, true), whatever fresh
                            // was set to.
                            mView.queryBack(null,true);
                        }
                    }

                    @Override
                    public void callBackErrorMsg(int httpCode, String msg) {
                        super.callBackErrorMsg(httpCode, msg);
                        if(mView!=null){
                            // An HTTP error with a status code gets the same null, true result, so
                            // both failure paths look the same to the view.
                            mView.queryBack(null,true);
                        }
                    }
                },new MyDialog(mView.mContext),showDialog);
    }

}
