/*
 * Pairs a view that shows a UserLettersBean with a presenter whose loadLetters takes no arguments.
 */
package app.contract.letters;

import com.brarotia.insite.domain.communicate.UserLettersBean;

import com.brarotia.base.mvp.IView;

public interface LettersContract {

    interface LettersView extends IView {

        void showLetters(UserLettersBean letnersBean);
    }

    interface LettersPresenter {

        void loadLetters();
    }
}
