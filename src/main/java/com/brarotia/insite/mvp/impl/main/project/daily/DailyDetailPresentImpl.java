/*
 * Presenter behind DailyDetailActivity with five separate requests: the daily record, posting a
 * comment, weather, a page of comments, and a share link. Each builds a ProjectService call, runs
 * it through ApiUtils.doApi, and forwards the typed bean to a matching activity method. The calls
 * share no state beyond mView, so they can run in any order or overlap.
 */
package com.brarotia.insite.mvp.impl.main.project.daily;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.daily.DailyDetailControl;
import com.brarotia.insite.ui.main.project.daily.DailyDetailActivity;

public class DailyDetailPresentImpl extends BasePresenter<DailyDetailActivity, BaseModel> implements DailyDetailControl.MyPresent {


    @Override
    public void dailyGet(DailyDetailRequest request) {
        // Loads the daily detail for a DailyDetailRequest. The DailyDetailBean goes to
        // dailyGetBack.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).dailyGet(request),new BrarotiaCallBack<DailyDetailBean>(mView){
            @Override
            public void callBackResult(DailyDetailBean value) {
                super.callBackResult(value);
                if (mView != null)
                    ((DailyDetailActivity) mView).dailyGetBack(value);
            }
        });
    }

    @Override
    public void commentPush(CommentRequest request) {
        // Posts a comment. Unlike the list screen, no position travels with the request, because
        // this screen shows a single daily.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).commentPush(request),new BrarotiaCallBack<CommentBean>(mView){
            @Override
            public void callBackResult(CommentBean value) {
                super.callBackResult(value);
                if (mView != null)
                    ((DailyDetailActivity) mView).commentPushBack(value);
            }
        });
    }

    @Override
    public void weather(WeatherRequest request) {
        // Weather comes from ProjectService's weatherBaidu method. The result is routed to
        // weatherBack.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).weatherBaidu(request), new BrarotiaCallBack<WeatherBean>(mView) {
            @Override
            public void callBackResult(WeatherBean value) {
                super.callBackResult(value);
                if (mView !=null)
                    ((DailyDetailActivity) mView).weatherBack(value);
            }
        });
    }

    @Override
    public void commentPageList(CommentPageRequest request) {
        // Fetches one page of comments described by the CommentPageRequest.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).commentPageList(request), new BrarotiaCallBack<CommentListBean>(mView) {
            @Override
            public void callBackResult(CommentListBean value) {
                super.callBackResult(value);
                // The view method has the same name as this presenter method, commentPageList, but
                // takes the CommentListBean result.
                if (mView != null)
                    ((DailyDetailActivity) mView).commentPageList(value);
            }
        });
    }

    @Override
    public void getShareUrl(DailyShareRequest request) {
        // Requests a share URL for the daily. The DailyShareBean is handed to getShareUrlBack when
        // the view still exists.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).getShareUrl(request),new BrarotiaCallBack<DailyShareBean>(mView){
            @Override
            public void callBackResult(DailyShareBean value) {
                super.callBackResult(value);
                if (mView !=null)
                    ((DailyDetailActivity) mView).getShareUrlBack(value);
            }
        });
    }
}
