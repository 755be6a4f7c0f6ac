package app.contract.main.home;

import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailByLngLatBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

import java.util.ArrayList;

/**
 * desc : 主页
 */

public class HomeContract {

    /**
     * Loading, empty, error and no-network are separate states, each with its own callback.
     */
    public interface HomeView extends IView {

        void showHomeLoading();

        void showEmptyProjects();

        void showHomeError();

        /**
         * No-network is kept apart from the general failure shown by showHomeError.
         */
        void showNoNetwork();

        void showMessageTypes(MessageTypeBean messageTypeBean);

        void showProjectDetail(ProjectDetailBean projectDetailBean);

        /**
         * Receives the company list used by changeCompany.
         */
        void showCompanyList(ArrayList<QueryCompanyBean> list);

    }

    public interface HomePresenter extends IPresent {

        // 加载信息条目
        void loadMessages();
        // 加载项目列表
        void loadProjects();
        // 加载所属公司
        void loadCompanies();
        // 加载主页信息
        void loadHome();
        // 选择tab
        void selectTab(int position);
        // 刷新主页
        void refreshHome();
        // 查询项目
        void queryProjectByLngLat(ProjectDetailByLngLatBean lngLatBean);
        // 更换公司
        void changeCompany(ChangeCompanyRequest changeCompanyRequest);
    }
}
