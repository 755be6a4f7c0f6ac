package app.contract.main.project;

import com.brarotia.insite.domain.main.project.ProjectQueryLatlngBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

/**
 * @param 项目列表
 */
public interface ProjectContract {

    interface ProjectView extends BaseView {

        void showProjectLoading();

        void hideProjectLoading();

        /**
         * city and isChanging are the values given to queryProjects; isRefresh is not passed back.
         */
        void showProjectLatlng(ProjectQueryLatlngBean latlngBean, String city, boolean isChanging);
    }

    interface ProjectPresenter extends BasePresenter2 {

        void loadProjectList();

        void queryProjects(ProjectQueryRequest projectQueryRequest, String city, boolean isChanging, boolean isRefresh);

        /**
         * Stops a running query; releaseProjectQuery is a separate call.
         */
        void cancelProjectQuery();

        void releaseProjectQuery();
    }
}
