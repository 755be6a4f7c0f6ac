/*
 * Pairs a data-board presenter, whose single load call takes a load-more flag, with a view that
 * receives the resulting DataBoardBean.
 */
package contract.home.board;

import com.brarotia.insite.domain.main.home.DataBoardBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface DataBoardContract {
    interface Presenter extends IPresent {
        void loadDataBoard(boolean isLoadMore);
    }

    interface View2 extends IView {
        void showDataBoard(DataBoardBean dataBoardBean);
    }
}
