/*
 * Defines the contracts for creating a daily entry: weather lookup, image selection and upload,
 * posting the entry with its images, and loading an engineering tree. Each upload result reaches
 * the view paired with the LocalMedia it came from. A separate callback with no arguments covers
 * the whole batch.
 */
package com.brarotia.insite.mvp.control.main.project.daily;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface NewDailyControl {
    interface MyPresent extends IPresent {
        public void weather(WeatherRequest request);

        public void selectImage(List<UploadImgBean> datas);

        public void upload(List<LocalMedia> selectImage);

        /**
         * Takes the UploadImgBean list as its own argument, separate from NewDailyRequest.
         */
        public void dailyPush(NewDailyRequest request, List<UploadImgBean> datas);

        public void engineeringTree(EngineeringTreeRequest request);
    }

    interface MyView extends IView {
        public void weatherBack(WeatherBean bean);

        /**
         * Receives the source LocalMedia together with its UploadBean, so the view can tie each
         * result to its selected file.
         */
        public void uploadComplety(LocalMedia localMedia, UploadBean uploadBean);

        public void uploadCompletyAll();

        public void pageListBack(DailyPageBean bean);

        public void engineeringTreeBack(EngineeringTreeBean bean);
    }
}
