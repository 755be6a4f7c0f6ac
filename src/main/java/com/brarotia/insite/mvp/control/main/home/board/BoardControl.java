/*
 * Data board contract: the presenter loads the board, with a flag for showing a loading indicator,
 * and the view receives a DataBoardBean.
 */
package com.brarotia.insite.mvp.control.main.home.board;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.home.DataBoardBean;

/**
 * 数据看板
 */

public interface BoardControl {
    interface MyPresent extends IPresent {
        void databoard(boolean isShowLoading);
    }

    interface MyView extends IView {
        void databoardBack(DataBoardBean dataBoardBean);
    }
}
