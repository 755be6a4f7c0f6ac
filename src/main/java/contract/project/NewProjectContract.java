package contract.project;

import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;

import base.BasePresenter2;
import base.BaseView;

/**
 * Pairs project creation with a view that receives a NewProjectBean.
 */
public interface NewProjectContract {
    interface Presenter extends BasePresenter2 {
        void createProject(NewProjectRequest request);
    }

    interface View2 extends BaseView {
        void showNewProject(NewProjectBean newProjectBean);
    }
}
