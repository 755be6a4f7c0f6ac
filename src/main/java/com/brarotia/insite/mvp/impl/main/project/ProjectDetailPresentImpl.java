/*
 * Presenter for the project detail screen, which loads a project, pages through its daily entries,
 * changes its status, posts comments and fetches a share link. Each method sends one
 * ProjectService request through ApiUtils.doApi, and a BrarotiaCallBack forwards the success
 * result to the matching Back method on ProjectDetailActivity. Some methods keep caller values
 * that are not sent to the server, such as a display status or a list position, in the callback
 * closure so the view gets them back with the response. The inherited mView is the only shared
 * state.
 */
package com.brarotia.insite.mvp.impl.main.project;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.ProjectStatusRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.ProjectDetailControl;
import com.brarotia.insite.ui.main.project.ProjectDetailActivity;

public class ProjectDetailPresentImpl extends BasePresenter<ProjectDetailActivity, BaseModel> implements ProjectDetailControl.MyPresent {

    @Override
    public void queryProjectDetail(ProjectDetailRequest request) {
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).get(request)
                , new BrarotiaCallBack<ProjectDetailBean>(mView) {
                    @Override
                    public void callBackResult(ProjectDetailBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.queryProjectDetailBack(bean);
                        }
                    }
                });
    }

    @Override
    public void pageList(DailyPageRequest request) {
        // Paging state lives in the DailyPageRequest the caller supplies. The whole DailyPageBean
        // goes back to the view, so the view handles appending or replacing items.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).dailyPageList(request)
                , new BrarotiaCallBack<DailyPageBean>(mView) {
                    @Override
                    public void callBackResult(DailyPageBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.pageListBack(bean);
                        }
                    }
                });
    }

    @Override
    public void editStatus(String uid, String statusCode, String status) {
        // The request is built here from the bare uid and status code.
        ProjectStatusRequest request = new ProjectStatusRequest();
        request.uid = uid;
        // Only the code is sent; status is never sent and is kept only for the callback. For
        // example, editStatus("u1", "2", "Done") sends uid u1 with status 2, and on success the
        // view receives ("2", "Done").
        request.status = statusCode;
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).editStatus(request)
                , new BrarotiaCallBack<NewProjectBean>(mView) {
                    @Override
                    public void callBackResult(NewProjectBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            // The returned NewProjectBean is ignored; the view is told what was
                            // requested rather than what the server echoed back.
                            mView.editStatusBack(statusCode, status);
                        }
                    }
                });
    }

    @Override
    public void commentPush(CommentRequest request, int position) {
        // position is not part of the request; the callback captures it so the view can tell which
        // list item the new CommentBean belongs to.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).commentPush(request)
                , new BrarotiaCallBack<CommentBean>(mView) {
                    @Override
                    public void callBackResult(CommentBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            // On failure this line never runs, so the view gets no position back
                            // and must not wait for one.
                            mView.commentPushBack(bean, position);
                        }
                    }
                });
    }

    @Override
    public void getShareUrl(DailyShareRequest request) {
        // The share link comes back inside a DailyShareBean, which is passed to the view as is.
        ApiUtils.doApi(mView,
                ApiUtils.initRetrofit(ProjectService.class).getShareUrl(request)
                , new BrarotiaCallBack<DailyShareBean>(mView) {
                    @Override
                    public void callBackResult(DailyShareBean bean) {
                        super.callBackResult(bean);
                        if (mView != null) {
                            mView.getShareUrlBack(bean);
                        }
                    }
                });
    }
}
