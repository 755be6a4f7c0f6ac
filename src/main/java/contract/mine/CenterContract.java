/*
 * Declares the personal-center screen's presenter actions and the view callbacks that carry their
 * results. The actions are logout, sharing, user-info check, company listing and switching, theme
 * saving, center info loading and link copying. Results come back through View2: a CenterBean, a
 * switch success flag, the company list, a ThemeResult, a changed flag and a logged-out notice.
 */
package contract.mine;

import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.main.home.ThemeResult;
import com.brarotia.insite.domain.main.home.ThemeSaveRequest;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.umeng.UmType;

import java.util.ArrayList;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface CenterContract {
    interface Presenter extends IPresent {
        void logout();
        /**
         * The share target is chosen by the UmType value passed with the title, content and URL.
         */
        void shareContent(String title, String content, String url, UmType type);
        void checkUserInfo();
        void loadCompanies();
        /**
         * The outcome of a company switch reaches the view only as the boolean given to
         * showSwitchResult.
         */
        void changeCompany(ChangeCompanyRequest request);
        /**
         * The flag of saveTheme and loadCenterInfo says whether the loading dialog shows while the call runs.
         */
        void saveTheme(ThemeSaveRequest request, boolean showLoading);
        void loadCenterInfo(boolean showLoading);
        void copyLink(String url);
    }

    interface View2 extends IView {
        void showCenter(CenterBean centerBean);
        void showSwitchResult(boolean isSuccess);
        void showCompanies(ArrayList<QueryCompanyBean> list);
        void showTheme(ThemeResult themeResult);
        /**
         * changed carries the result of checkUserInfo as a single boolean rather than a bean.
         */
        void onUserInfoChecked(boolean changed);
        void onLoggedOut();
    }
}
