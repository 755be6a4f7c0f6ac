/*
 * Pairs a project-query presenter, taking a request plus refresh and load-more flags, with a view
 * that receives a ProjectQueryBean and the load-more flag.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ProjectQueryContract {
    interface Presenter extends IPresent {
        void queryProjects(ProjectQueryRequest request, boolean isRefresh, boolean isLoadMore);
    }

    interface View2 extends IView {
        void showProjectList(ProjectQueryBean projectQueryBean, boolean isLoadMore);
    }
}
