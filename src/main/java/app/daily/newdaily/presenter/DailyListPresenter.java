/*
 * Loads pages of daily records, posts a comment against a row of the list, requests share pictures
 * and copies returned share counts into the loaded rows. Each network call goes through ApiClient
 * with a NetResponseObserver bound to the list view. Only success is forwarded, to a view
 * callback, when a view is still attached. Caller-side values such as the refresh flag, row
 * position and share index are captured by the observer and returned with the result.
 */
package app.daily.newdaily.presenter;

import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.ui.main.standard.project.daily.DailyListActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.util.StringUtils;
import contract.project.daily.DailyPageContracts;

import java.util.List;

public class DailyListPresenter extends BasePresenter<DailyListActivity, BaseModel> implements DailyPageContracts.Presenter {

    @Override
    public void loadDailyPage(DailyPageRequest pageRequest, boolean refresh) {
        // refresh is not sent with the request; the view receives the same flag alongside the
        // page.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).listDailies(pageRequest), new NetResponseObserver<DailyPageBean>(view) {
            @Override
            public void onSuccess(DailyPageBean data) {
                super.onSuccess(data);
                if(null != view) view.pageListBack(data, refresh);
            }

        });
    }

    @Override
    public void pushCommentAt(CommentRequest commentRequest, int position) {
        // position ties the reply back to the list row that posted the comment. It is not checked
        // here, so it must still be valid when the reply arrives.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).pushComment(commentRequest), new NetResponseObserver<CommentBean>(view) {
            @Override
            public void onSuccess(CommentBean data) {
                super.onSuccess(data);
                if(null != view) view.commentPushBack(data, position);
            }
        });
    }

    @Override
    public void loadShareUrl(SharePictureRequest request,String shareIndex) {
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getSharePicture(request), new NetResponseObserver<SharePictureBean>(view) {
            @Override
            public void onSuccess(SharePictureBean sharePictureBean) {
                super.onSuccess(sharePictureBean);
                if (null != view) view.getShareUrlBack(sharePictureBean,shareIndex);
            }
        });
    }

    @Override
    public void updateShareCount(List<DailyDetailBean> dailyDetailBeans, List<ShareNumBack> backs) {
        // For each share count, the rows are scanned for the first one whose first item has the
        // same uid. That row gets the new count and the view redraws it by index. The break leaves
        // only the inner loop, so each entry updates at most one row. For example, backs
        // [{a,2},{a,7}] both hit the first row with uid a, so it ends at 7 after two redraws.
        // Every row must have a non-empty itemList.
        for (int j = 0; j < backs.size(); j++) {
            String itemUid =  backs.get(j).itemUid;
            int shareNum =  backs.get(j).shareNum;
            for (int i = 0; i < dailyDetailBeans.size(); i++) {

                if (StringUtils.isSame(itemUid,dailyDetailBeans.get(i).itemList.get(0).itemUid)) {
                    dailyDetailBeans.get(i).shareNum = shareNum;
                    view.updateDailyItemData(i);
                    break;
                }
            }
        }
    }
}
