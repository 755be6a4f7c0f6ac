/*
 * Pairs a presenter that creates a project from a NewProjectRequest with a view that receives the
 * created NewProjectBean.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface NewProjectContract {
    interface Presenter extends IPresent {
        void createProject(NewProjectRequest request);
    }

    interface View2 extends IView {
        void showNewProject(NewProjectBean newProjectBean);
    }
}
