/*
 * Declares the second step of project creation. The presenter submits a NewProjectRequest, and the
 * view receives the result as a NewProjectBean.
 */
package com.brarotia.insite.mvp.control.main.project;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;

public interface NewProjectStep2Control {

    interface MyPresent extends IPresent {
        /**
         * 添加新项目
         *
         * @param request
         */
        void addNewProject(NewProjectRequest request);
    }

    interface MyView extends IView {
        void addNewProjectBack(NewProjectBean response);
    }
}
