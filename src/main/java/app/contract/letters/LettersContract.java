package app.contract.letters;

import com.brarotia.insite.domain.communicate.UserLettersBean;

import app.core.base.mvp.BaseView;

/**
 * View and presenter pair for loading and showing the user's letters.
 */
public interface LettersContract {

    interface LettersView extends BaseView {

        void showLetters(UserLettersBean letnersBean);
    }

    interface LettersPresenter {

        void loadLetters();
    }
}
