/*
 * Pairs a filtering presenter with a view that receives the filtered ProjectQueryBean and a
 * load-more flag.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ProjectFilterContract {
    interface Presenter extends IPresent {
        /**
         * Uses the same ProjectQueryRequest and refresh and load-more flags as
         * ProjectQueryContract.queryProjects.
         */
        void filterProjects(ProjectQueryRequest request, boolean isRefresh, boolean isLoadMore);
    }
    interface View2 extends IView {
        void showFilteredProjects(ProjectQueryBean projectQueryBean, boolean isLoadMore);
    }
}
