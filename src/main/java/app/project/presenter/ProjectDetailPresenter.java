/*
 * Loads and changes the data behind the project detail screen: the project itself, its paged
 * dailies, comments, share pictures and status. Each network method sends one ProjectApi call
 * through ApiClient. On success it hands the reply, plus any extra argument the caller passed
 * (refresh flag, list position, remark, picture index, status name), back to the view.
 * updateShareCount does no network work; it writes share counts into the daily list and asks the
 * view to redraw each changed row.
 */
package app.project.presenter;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.ProjectStatusRequest;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;

import contract.project.ProjectDetailContract;

import java.util.List;

public class ProjectDetailPresenter extends BasePresenter<ProjectDetailActivity, BaseModel> implements ProjectDetailContract.Presenter {


    @Override
    public void requestProjectDetail(ProjectDetailRequest request) {
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).getProject(request), new NetResponseObserver<ProjectDetailBean>(view) {
            @Override
            public void onSuccess(ProjectDetailBean detailBean) {
                super.onSuccess(detailBean);
                if (view != null) {
                    view.showProjectDetail(detailBean);
                }
            }
        });
    }

    @Override
    public void requestDailyPage(final DailyPageRequest request, final boolean refresh) {
        // Dailies are requested only when the stored user permissions contain the code below. A
        // null permission list is handled the same as a list without it.
        List<String> listP = UserInfoUtils.getUserInfo(view).permissions;
        if(listP != null && listP.contains("MU600000020005")){
            ApiClient.execute(view, ApiClient.getService(ProjectApi.class).listDailies(request), new NetResponseObserver<DailyPageBean>(view) {
                @Override
                public void onSuccess(DailyPageBean dailyPageBean) {
                    super.onSuccess(dailyPageBean);
                    if (view != null) {
                        view.pageListBack(dailyPageBean, refresh);
                    }
                }
            });
        } else {
            // Without the permission, the view gets a null page with refresh set to true, whatever
            // refresh flag the caller passed.
            view.pageListBack(null, true);
        }

    }

    /**
     * Unlike requestDailyPage, this skips the permission check. The trailing null and false fill
     * the two slots that ProjectListPresenter uses for its LoadingDialog and show-dialog flag.
     */
    public void queryDailyPage(final DailyPageRequest request, final boolean refresh) {
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).listDailies(request), new NetResponseObserver<DailyPageBean>(view) {
            @Override
            public void onSuccess(DailyPageBean dailyPageBean) {
                super.onSuccess(dailyPageBean);
                if (view != null) {
                    view.pageListBack(dailyPageBean, refresh);
                }
            }
        }, null, false);
    }

    @Override
    public void changeProjectStatus(String uid, final String status, final String statusName) {
        ProjectStatusRequest projectStatusRequest = new ProjectStatusRequest();
        projectStatusRequest.uid = uid;
        projectStatusRequest.status = status;
        // Only uid and status go to the server. The status name is only handed to the view after success.
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).editProjectStatus(projectStatusRequest), new NetResponseObserver<NewProjectBean>(view) {
            @Override
            public void onSuccess(NewProjectBean newProjectBean) {
                super.onSuccess(newProjectBean);
                if (view != null) {
                    view.showProjectStatus(status, statusName);
                }
            }
        });
    }

    @Override
    public void sendComment(CommentRequest request, final int dailyMarkTipPosition) {
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).pushComment(request), new NetResponseObserver<CommentBean>(view) {
            @Override
            public void onSuccess(CommentBean commentBack) {
                super.onSuccess(commentBack);
                if (view != null) {
                    // The position the caller passed is handed back unchanged with the posted
                    // comment.
                    view.commentPushBack(commentBack, dailyMarkTipPosition);
                }
            }
        });
    }

    @Override
    public void requestSharePicture(SharePictureRequest request, final String remark, final int picIndex) {
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).getSharePicture(request), new NetResponseObserver<SharePictureBean>(view) {
            @Override
            public void onSuccess(SharePictureBean shareLogoBackBeanBase64) {
                super.onSuccess(shareLogoBackBeanBase64);
                if (view != null) {
                    // remark and picIndex are never sent to the server. The callback keeps them
                    // and gives them to the view with the returned picture.
                    view.showSharePicture(shareLogoBackBeanBase64, remark, picIndex);
                }
            }
        });
    }


    /**
     * 更新分享统计数
     */
    @Override
    public void updateShareCount(List<DailyDetailBean> dailyList, List<ShareNumBack> shareNumList) {
        // For each share count, scans the dailies for the first one whose first item has the same
        // uid, writes the count into it and asks the view to redraw that row. For example, a count
        // of 5 for uid "a" that matches row 2 sets row 2's shareNum to 5 and calls
        // updateDailyItemData(2). Counts with no matching daily change nothing.
        for(int i = 0; i < shareNumList.size(); i++){
            String itemId = shareNumList.get(i).itemUid;
            int count = shareNumList.get(i).shareNum;
            for(int index=0; index < dailyList.size(); index++){
                // Only the first entry of each daily's itemList is compared, and break stops the
                // scan at the first matching daily.
                if(StringUtils.equals(itemId, dailyList.get(index).itemList.get(0).itemUid)){
                    dailyList.get(index).shareNum = count;
                    view.updateDailyItemData(index);
                    break;
                }
            }
        }
    }

}
