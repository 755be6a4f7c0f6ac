package contract.project;

import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import base.BasePresenter2;
import base.BaseView;

public interface ProjectQueryContract {
    interface Presenter extends BasePresenter2 {
        /**
         * Both flags go in, but only isLoadMore is passed on to showProjectList.
         */
        void queryProjects(ProjectQueryRequest request, boolean isRefresh, boolean isLoadMore);
    }

    interface View2 extends BaseView {
        void showProjectList(ProjectQueryBean projectQueryBean, boolean isLoadMore);
    }
}
