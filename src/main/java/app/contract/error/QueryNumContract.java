package app.contract.error;

import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

/**
 * queryNum sends the request, and the view receives the resulting QueryNumBean.
 */
public interface QueryNumContract {

    interface QueryNumView extends BaseView {

        void showQueryNum(QueryNumBean queryNumBean);
    }

    interface QueryNumPresenter extends BasePresenter2 {

        void queryNum(QueryNumRequest queryNumRequest);
    }
}
