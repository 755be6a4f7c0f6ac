package contract.project;

import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import base.BasePresenter2;
import base.BaseView;

public interface ProjectFilterContract {
    interface Presenter extends BasePresenter2 {
        /**
         * Same parameters as ProjectQueryContract.queryProjects; only isLoadMore comes back to the
         * view.
         */
        void filterProjects(ProjectQueryRequest request, boolean isRefresh, boolean isLoadMore);
    }
    interface View2 extends BaseView {
        void showFilteredProjects(ProjectQueryBean projectQueryBean, boolean isLoadMore);
    }
}
