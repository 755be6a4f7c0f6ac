/*
 * Declares one screen's view and presenter pair: the presenter takes a QueryNumRequest and the
 * view receives the resulting QueryNumBean.
 */
package app.contract.error;

import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface QueryNumContract {

    interface QueryNumView extends IView {

        void showQueryNum(QueryNumBean queryNumBean);
    }

    interface QueryNumPresenter extends IPresent {

        void queryNum(QueryNumRequest queryNumRequest);
    }
}
