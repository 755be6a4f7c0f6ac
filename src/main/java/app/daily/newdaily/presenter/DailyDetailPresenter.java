/*
 * Fetches a daily record's detail, its comment pages and weather, posts comments, requests share
 * pictures and applies returned share counts to a record already loaded. Each network method
 * builds a ProjectApi call through ApiClient and runs it with a NetResponseObserver bound to the
 * view. On success the base onSuccess runs and the result goes to one matching callback on the
 * view, if a view is still attached. updateShareCount makes no request; it edits the given bean in
 * place and asks the view to redraw.
 */
package app.daily.newdaily.presenter;

import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.util.StringUtils;
import contract.project.daily.DailyContracts;

import java.util.List;

public class DailyDetailPresenter extends BasePresenter<DailyDetailActivity, BaseModel> implements DailyContracts.Presenter {

    @Override
    public void loadDailyDetail(DailyDetailRequest queryRequest) {
        // ApiClient.create builds the ProjectApi service for each call. Only onSuccess is
        // overridden, so errors and failures for this request get the base NetResponseObserver
        // handling alone.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getDaily(queryRequest), new NetResponseObserver<DailyDetailBean>(view) {

            @Override
            public void onSuccess(DailyDetailBean data) {
                // The base onSuccess runs before the view callback. The null check then drops the
                // result if the view was detached while the request was in flight.
                super.onSuccess(data);
                if(null != view) view.dailyGetBack(data);
            }
        });
    }

    @Override
    public void pushComment(CommentRequest commentRequest) {
        // The CommentBean the server returns is passed on unchanged to commentPushBack.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).pushComment(commentRequest), new NetResponseObserver<CommentBean>(view) {

            @Override
            public void onSuccess(CommentBean data) {
                super.onSuccess(data);
                if(null != view) view.commentPushBack(data);
            }

        });
    }

    @Override
    public void loadWeather(WeatherRequest weatherRequest) {
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getWeather(weatherRequest), new NetResponseObserver<WeatherBean>(view) {

            @Override
            public void onSuccess(WeatherBean weatherBean) {
                super.onSuccess(weatherBean);
                if(null != view) view.weatherBack(weatherBean);
            }
        });
    }

    @Override
    public void loadCommentPage(CommentPageRequest request) {
        // The request object carries the paging input as built by the caller; the whole
        // CommentListBean goes to commentPageList.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).listComments(request), new NetResponseObserver<CommentListBean>(view) {
            @Override
            public void onSuccess(CommentListBean data) {
                super.onSuccess(data);
                if(null != view) view.commentPageList(data);
            }
        });
    }

    @Override
    public void loadShareUrl(SharePictureRequest request,String shareIndex) {
        // shareIndex is not sent to the server. It is captured by the observer and handed back
        // with the picture so the view gets the same value it passed in.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getSharePicture(request), new NetResponseObserver<SharePictureBean>(view) {
            @Override
            public void onSuccess(SharePictureBean sharePictureBean) {
                super.onSuccess(sharePictureBean);
                if (null != view) view.getShareUrlBack(sharePictureBean,shareIndex);
            }
        });
    }

    @Override
    public void updateShareCount(DailyDetailBean dailyDetailBeans, List<ShareNumBack> backs) {
        // Only the first entry of itemList is compared, so the bean must have a non-empty itemList
        // and an attached view. For example, with backs [{a,3},{b,5}] and a first item uid of b,
        // shareNum becomes 5 and the view redraws once. The loop stops at the first match, so
        // later entries with the same uid are ignored. If nothing matches, the bean and the view
        // are left untouched.
        for (int j = 0; j < backs.size(); j++) {
            String itemUid =  backs.get(j).itemUid;
            int shareNum =  backs.get(j).shareNum;
            if (StringUtils.isSame(itemUid,dailyDetailBeans.itemList.get(0).itemUid)) {
                    dailyDetailBeans.shareNum = shareNum;
                    view.updateDailyItemData();
                    break;
            }
        }
    }
}
