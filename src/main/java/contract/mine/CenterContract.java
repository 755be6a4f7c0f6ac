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
        void loadCenterInfo();
        void shareContent(String title, String content, String url, UmType type);
        void logout();
        void loadCompanies();
        void changeCompany(ChangeCompanyRequest request);
        /**
         * saveTheme and loadThemes both take isSave, so both calls carry the same mode flag.
         */
        void saveTheme(ThemeSaveRequest request, boolean isSave);
        void loadThemes(boolean isSave);
        void loadUserInfo(String roleId);
    }

    /**
     * showLoading2 and hideLoading2 come as a pair, so each show needs a matching hide.
     */
    interface View2 extends IView {
        void showCenter(CenterBean centerBean);
        void showSwitchResult(boolean isSuccess);
        /**
         * The parameter is an ArrayList rather than List, so callers must pass that concrete type.
         */
        void showCompanies(ArrayList<QueryCompanyBean> list);
        void showTheme(ThemeResult themeResult);
        void showLoading2(boolean isLoadMore);
        void hideLoading2();
    }
}
