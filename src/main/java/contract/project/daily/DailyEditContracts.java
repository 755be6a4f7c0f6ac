/*
 * Declares the MVP pair for writing a new daily entry. The Presenter loads common words, labels,
 * templates, weather and an engineering tree, manages picked media and voice, and submits the
 * entry with its uploads. View2 receives each of those results, plus per-item upload progress and
 * failures, so the upload methods on both sides share the UploadFileAttr type for one item.
 */
package contract.project.daily;

import com.brarotia.insite.domain.main.project.CommonwordsQueryRequest;
import com.brarotia.insite.domain.main.project.daily.CommonTagTitle;
import com.brarotia.insite.domain.main.project.daily.CommonwordsQuery;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyTemplate;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.brarotia.insite.ui.main.standard.project.daily.bean.DailyVoiceBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface DailyEditContracts {
    interface View2  extends IView {
        void getCommonwordsQueryRequestBack(List<CommonwordsQuery > commonwordsQueryRequestBack);
        void getLabelQueryBack(List<CommonTagTitle> labelQueryBeans);
        void weatherBack(WeatherBean weatherBean);
        /**
         * isRefresh and isRootCode match the parameters of loadEngineeringTree; isLast from that
         * call has no counterpart here.
         */
        void engineeringTreeBack(EngineeringTreeBean engineeringTreeBeans, boolean isRefresh, boolean isRootCode);
        void getDailyTemplateBack(DailyTemplate dailyTemplate);
        /**
         * The trailing UploadBean varargs allow zero or more extra beans. With none passed,
         * attrBeans is an empty array rather than null when called through the varargs form.
         */
        void uploadComplety(UploadFileAttr bean, UploadBean uploadBean, UploadBean... attrBeans);
        /**
         * Takes no arguments, so it can signal only that the whole batch finished, not which items
         * it contained.
         */
        void uploadCompletyAll();
        void pageListBack(DailyPageBean dailyPageBean);
        void startUpload(List<UploadFileAttr> attrDataList);
        /**
         * Reports one failed item as an UploadFileAttr, the same type that retryUpload and
         * cancelUpload accept, so the failed item can be passed straight back.
         */
        void uploadFail(UploadFileAttr uploadFileAttr);
    }

    interface Presenter extends IPresent {
        void loadCommonWords(CommonwordsQueryRequest commonwordsQueryRequest);
        /**
         * Takes three flags; the first two are echoed in engineeringTreeBack.
         */
        void loadEngineeringTree(EngineeringTreeRequest engineeringTreeRequest, boolean isRefresh, boolean isRootCode, boolean isLast);
        void openGallery(List<UploadFileBean> uploadFileBeans);
        /**
         * Submission takes the request together with the upload file list and the voice list, so
         * all three must be ready at call time.
         */
        void submitNewDaily(NewDailyRequest newDailyRequest, List<UploadFileBean> uploadFiles, List<DailyVoiceBean> dailyVoiceBeans);
        void loadWeatherForEdit(WeatherRequest weatherRequest);
        void retryUpload(UploadFileAttr attrData);
        /**
         * Accepts LocalMedia entries from the picture-selector library, while openGallery takes
         * the app's UploadFileBean list.
         */
        void addLocalMedia(List<LocalMedia> medias);
        void cancelUpload(UploadFileAttr attrData);
        /**
         * The voice source is given only as a path String.
         */
        void uploadVoice(String path);
        void loadDailyTemplate();
        /**
         * Takes no arguments, like loadDailyTemplate, so any filtering must come from the
         * implementation's own state.
         */
        void loadLabels();
    }
}
