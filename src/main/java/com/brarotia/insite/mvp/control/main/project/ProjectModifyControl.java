/*
 * Declares the project edit contract. The presenter loads a project by ProjectDetailRequest, loads
 * streets and submits changes as a NewProjectRequest, the same request type used to create a
 * project. Each call has its own view callback, and only the edit callback carries no data.
 */
package com.brarotia.insite.mvp.control.main.project;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.StreetBean;

import java.util.List;

public interface ProjectModifyControl {

    interface MyPresent extends IPresent {
        /**
         * 编辑项目
         *
         * @param request
         */
        void edit(NewProjectRequest request);

        void getStreet();

        /**
         * 获取项目信息
         *
         * @param request
         */
        void queryProjectDetail(ProjectDetailRequest request);
    }

    interface MyView extends IView {
        void editCallBack();

        void getStreetBack(List<StreetBean> response);

        void queryProjectDetailBack(ProjectDetailBean response);
    }
}
