/*
 * Declares the work-order detail contract. The presenter loads an order, transfers or allocates it
 * with an OrderDisposeRequest, uploads local images and completes it with a list of UploadImgBean
 * records. Each action has its own view callback. Uploads have two callbacks: one carries a
 * LocalMedia with its UploadBean, and one takes no arguments.
 */
package com.brarotia.insite.mvp.control.main.order;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OrderDetailControl {

    interface MyPresent extends IPresent {
        /**
         * 工单详情
         *
         * @param request
         */
        void queryDetail(OrderDetailRequest request);

        /**
         * 转单
         *
         * @param request
         */
        void transfer(OrderDisposeRequest request);

        /**
         * 分派
         *
         * @param request
         */
        void allocate(OrderDisposeRequest request);

        /**
         * 工单完成
         *
         * @param request
         * @param fileDetails
         */
        void complete(OrderCompleteRequest request, List<UploadImgBean> fileDetails);

        /**
         * 上传图片
         *
         * @param medias
         */
        void upload(List<LocalMedia> medias);
    }

    interface MyView extends IView {
        void queryDetailBack(OrderDetailBean response);

        void transferBack();

        /**
         * Uses the same OrderDisposeRequest type as transfer but reports through its own callback,
         * so the view can tell the two actions apart.
         */
        void allocateBack();

        void completeBack();

        /**
         * Pairs one LocalMedia with its UploadBean, so the view can match an upload result to the
         * picked image it came from.
         */
        void uploadComplety(LocalMedia media, UploadBean uploadBean);

        /**
         * Takes no arguments, unlike uploadComplety, so it carries no per-image data.
         */
        void uploadComplete();
    }
}
