/*
 * Declares the first step of project creation. The presenter checks whether a project name or code
 * already exists and loads all streets, and the view receives each result as a List, one of
 * QueryProjectExistBean and one of StreetBean.
 */
package com.brarotia.insite.mvp.control.main.project;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.main.project.StreetBean;

import java.util.List;

public interface NewProjectStep1Control {

    interface MyPresent extends IPresent {
        /**
         * 查询项目是否存在
         *
         * @param request
         */
        void queryProjectNameOrCodeExist(QueryProjectExistRequest request);


        /**
         * 获取所有街道
         *
         */
        void getStreet();
    }

    interface MyView extends IView {
        void queryProjectNameOrCodeExistBack(List<QueryProjectExistBean> response);

        void getStreetBack(List<StreetBean> response);
    }
}
