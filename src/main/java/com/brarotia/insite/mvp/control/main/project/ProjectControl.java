/*
 * Declares the project list query, shaped like the order list contract. The presenter takes a
 * request plus isInit and isReRequest flags, and only isReRequest reaches the view alongside the
 * ProjectQueryBean.
 */
package com.brarotia.insite.mvp.control.main.project;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

public interface ProjectControl {

    interface MyPresent extends IPresent {
        /**
         * 查询项目列表
         *
         * @param request
         * @param isInit
         * @param isReRequest
         */
        void query(ProjectQueryRequest request, boolean isInit, boolean isReRequest);

    }

    interface MyView extends IView {
        void queryBack(ProjectQueryBean response, boolean isReRequest);


    }
}
