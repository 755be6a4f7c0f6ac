/*
 * Declares the project detail screen. It loads the project, pages its daily entries, sends
 * comments, requests share pictures, changes project status and updates share counts. View2 gets
 * the detail bean, the daily pages with a load-more flag, and status changes. Results tied to one
 * daily item, such as a comment, a share picture or a data update, come back with the int position
 * given in the request.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.share.ShareNumBack;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ProjectDetailContract {
    interface Presenter extends IPresent {
        void requestProjectDetail(ProjectDetailRequest request);
        /**
         * type and position travel with the request, and the same position reaches
         * showSharePicture together with a QR code URL.
         */
        void requestSharePicture(SharePictureRequest sharePictureRequest, String type, int position);
        /**
         * The position given here is the one passed back to commentPushBack with the resulting
         * CommentBean.
         */
        void sendComment(CommentRequest request, int position);
        void requestDailyPage(DailyPageRequest pageRequest, boolean isLoadMore);
        void changeProjectStatus(String uid, String status, String statusName);
        /**
         * Takes the daily list and a list of ShareNumBack so counts can be applied to matching
         * items; updateDailyItemData then gets an item position.
         */
        void updateShareCount(List<DailyDetailBean> data, List<ShareNumBack> shareNumBacks);
    }

    interface View2 extends IView {
        void showProjectDetail(ProjectDetailBean projectDetailBean);
        void showSharePicture(SharePictureBean sharePictureBean, String qrcodeUrl,int position);
        void showProjectStatus(String status, String statusName);
        void commentPushBack(CommentBean commentBean, int position);
        void pageListBack(DailyPageBean listBack, boolean isLoadMore);
        /**
         * Takes only a position, so the view refreshes that single daily item from data it already
         * holds.
         */
        void updateDailyItemData(int position);
    }
}
