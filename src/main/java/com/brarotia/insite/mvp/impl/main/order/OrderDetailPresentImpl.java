/*
 * Backs the order detail screen: queryDetail loads an OrderDetailBean, allocate and transfer
 * submit an OrderDisposeRequest, and complete closes the order with its uploaded pictures. Each
 * request goes through OrderService and ApiUtils.doApi and ends in a matching callback on
 * OrderDetailActivity. Image uploads are delegated to ReUploadModel, whose results arrive through
 * the listener that initPresenter registers, so initPresenter must run before upload. complete
 * reads the UploadBean carried by each UploadImgBean, which ties the two flows together.
 */
package com.brarotia.insite.mvp.impl.main.order;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.order.OrderService;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.domain.main.order.PicFilesBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.order.OrderDetailControl;
import com.brarotia.insite.mvp.model.main.order.ReUploadModel;
import com.brarotia.insite.ui.main.order.OrderDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresentImpl extends BasePresenter<OrderDetailActivity, ReUploadModel> implements OrderDetailControl.MyPresent {

    @Override
    public void initPresenter(OrderDetailActivity mView, ReUploadModel mModel) {
        super.initPresenter(mView, mModel);
        // The listener is set right after base initialisation so it is in place before any
        // uploadFile call. The no-argument complete maps to uploadComplete, and the per-file
        // complete maps to uploadComplety with its LocalMedia and UploadBean.
        mModel.setListener(new ReUploadModel.UploadCompleteListener() {
            @Override
            public void complete() {
                // The qualified name reads the presenter's field at the moment the callback fires,
                // not the parameter that shadows it here, so the null check sees the current view.
                if (OrderDetailPresentImpl.this.mView!=null){
                    OrderDetailPresentImpl.this.mView.uploadComplete();
                }
            }

            @Override
            public void complete(LocalMedia imgList, UploadBean info) {
                if (OrderDetailPresentImpl.this.mView!=null){
                    OrderDetailPresentImpl.this.mView.uploadComplety(imgList, info);
                }
            }

            @Override
            public void uploadFail(int position) {

            }
        });
    }

    @Override
    public void allocate(OrderDisposeRequest request) {
        OrderService api= ApiUtils.initRetrofit(OrderService.class);
        ApiUtils.doApi(mView, api.allocate(request), new BrarotiaCallBack<String>(mView){
            @Override
            public void callBackResult(String info) {
                super.callBackResult(info);
                if (mView!=null){
                    mView.allocateBack();
                }
            }

        });
    }

    @Override
    public void transfer(OrderDisposeRequest request) {
        OrderService api= ApiUtils.initRetrofit(OrderService.class);
        ApiUtils.doApi(mView, api.transfer(request), new BrarotiaCallBack<String>(mView){
            @Override
            public void callBackResult(String info) {
                super.callBackResult(info);
                if (mView!=null){
                    mView.transferBack();
                }
            }
        });
    }

    @Override
    public void queryDetail(OrderDetailRequest request) {
        OrderService api= ApiUtils.initRetrofit(OrderService.class);
        ApiUtils.doApi(mView, api.detail(request), new BrarotiaCallBack<OrderDetailBean>(mView){
            @Override
            public void callBackResult(OrderDetailBean info) {
                super.callBackResult(info);
                if (mView!=null){
                    mView.queryDetailBack(info);
                }
            }
        });
    }

    @Override
    public void complete(OrderCompleteRequest request, List<UploadImgBean> imgList) {
        // Only images whose uploadBean is set become PicFilesBean entries, with suffixName as
        // fileName and addr as filePath. For example, with three images where the second has no
        // uploadBean, picFiles holds two entries. imgList must not be null, and an empty list
        // sends an empty picFiles.
        List<PicFilesBean> imgList1 = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            UploadBean info = imgList.get(i).uploadBean;
            if (info != null) {
                PicFilesBean bean = new PicFilesBean();
                bean.fileName = info.suffixName;
                bean.filePath = info.addr;
                imgList1.add(bean);
            }
        }
        // This replaces any picFiles already set on the request.
        request.picFiles = imgList1;

        OrderService api= ApiUtils.initRetrofit(OrderService.class);
        ApiUtils.doApi(mView, api.complete(request), new BrarotiaCallBack<String>(mView){
            @Override
            public void callBackResult(String info) {
                super.callBackResult(info);
                if (mView!=null){
                    mView.completeBack();
                }
            }
        });
    }

    @Override
    public void upload(List<LocalMedia> list) {
        // No result is returned here; the outcome comes back through the listener registered in
        // initPresenter.
        mModel.uploadFile(list);
    }

}
