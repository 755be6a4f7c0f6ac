/*
 * Presenter behind DailyListActivity for paging dailies, commenting on one of them, and fetching a
 * share link. Extra arguments such as clear and position are never sent to the server. Each is
 * captured by its anonymous callback and returned to the activity with the response, so the
 * activity knows which page mode or list row the result belongs to.
 */
package com.brarotia.insite.mvp.impl.main.project.daily;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.daily.DailyListControl;
import com.brarotia.insite.ui.main.project.daily.DailyListActivity;

public class DailyListPresentImpl extends BasePresenter<DailyListActivity, BaseModel> implements DailyListControl.MyPresent {


    @Override
    public void pageList(DailyPageRequest request, boolean clear) {
        // Uses dailyPageList on ProjectService. The clear flag is kept only on the client.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).dailyPageList(request),new BrarotiaCallBack<DailyPageBean>(mView){
            @Override
            public void callBackResult(DailyPageBean value) {
                super.callBackResult(value);
                if (mView != null)
                    ((DailyListActivity) mView).pageListBack(value,clear);
            }
        });
    }

    @Override
    public void commentPush(CommentRequest request, int position) {
        // position is not part of the CommentRequest. It rides along in the callback so the
        // activity can match the CommentBean to the row that was commented on.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).commentPush(request),new BrarotiaCallBack<CommentBean>(mView){
            @Override
            public void callBackResult(CommentBean value) {
                super.callBackResult(value);
                if (mView != null)
                    ((DailyListActivity) mView).commentPushBack(value,position);
            }
        });
    }

    @Override
    public void getShareUrl(DailyShareRequest request) {
        // Same share-link request as the detail screen, but the result goes to the list activity's
        // getShareUrlBack.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).getShareUrl(request),new BrarotiaCallBack<DailyShareBean>(mView){
            @Override
            public void callBackResult(DailyShareBean value) {
                super.callBackResult(value);
                if (mView !=null)
                    ((DailyListActivity) mView).getShareUrlBack(value);
            }
        });
    }
}
