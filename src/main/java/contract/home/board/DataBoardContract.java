package contract.home.board;

import com.brarotia.insite.domain.main.home.DataBoardBean;

import base.BasePresenter2;
import base.BaseView;

/**
 * Pairs the data board presenter with the view that renders its result.
 */
public interface DataBoardContract {
    interface Presenter extends BasePresenter2 {
        void loadDataBoard(boolean isLoadMore);
    }

    interface View2 extends BaseView {
        void showDataBoard(DataBoardBean dataBoardBean);
    }
}
