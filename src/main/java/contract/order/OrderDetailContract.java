/*
 * Declares the order detail screen. Through it the presenter loads an order, picks media and
 * manages its uploads, and transfers, allocates or completes the order. View2 receives the detail
 * bean and one callback for each order action. Upload progress arrives per file through
 * uploadComplety or uploadFail, and uploadCompletyAll is called once the batch is done.
 */
package contract.order;

import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.luck.picture.lib.entity.LocalMedia;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

import java.util.List;

public interface OrderDetailContract {
    interface Presenter extends IPresent {
        /**
         * requestCode identifies the gallery request, and maxSelect caps how many items may be
         * picked.
         */
        void openGallery(int maxSelect, int requestCode);
        void requestOrderDetail(OrderDetailRequest request);
        void chooseMedia(List<LocalMedia> list);
        void retryUpload(UploadFileAttr uploadFileAttr);
        void removeUploadFile(UploadFileAttr uploadFileAttr);
        void transferOrder(OrderDisposeRequest request);
        void allocateOrder(OrderDisposeRequest request);
        /**
         * Completion takes the uploaded files as a List of UploadFileBean next to the request.
         */
        void completeOrder(OrderCompleteRequest request, List<UploadFileBean> files);
    }

    interface View2 extends IView {
        void showOrderDetail(OrderDetailBean orderDetailBean);
        /**
         * Receives the UploadFileAttr list whose entries are later named in the per-file
         * uploadComplety and uploadFail callbacks.
         */
        void startUpload(List<UploadFileAttr> uploadFileAttrs);
        void onOrderCompleted();
        void onOrderAllocated();
        void onOrderTransferred();
        /**
         * Takes one UploadBean plus a varargs array, which is empty when there are no extra
         * results.
         */
        void uploadComplety(UploadFileAttr uploadFileAttr, UploadBean uploadBean,UploadBean ...others);
        void uploadFail(UploadFileAttr uploadFileAttr);
        void uploadCompletyAll();
    }
}
