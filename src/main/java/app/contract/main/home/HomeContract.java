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
     * Location off, location on, user info refreshed and no-network each have their own callback.
     */
    public interface HomeView extends IView {

        void showLocationDisabled();

        void onLocationEnabled();

        void onUserInfoRefreshed();

        /**
         * No-network has its own callback, apart from onUserInfoRefreshed.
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

        // 申请位置权限
        void requestLocationPermission();
        // 加载所属公司
        void loadCompanies();
        // 检查定位服务是否开启
        void checkLocationEnabled();
        // 打开定位设置
        void openLocationSettings();
        // 刷新用户信息
        void refreshUserInfo();
        // 加载消息类型
        void loadMessageTypes();
        // 查询项目
        void queryProjectByLngLat(ProjectDetailByLngLatBean lngLatBean);
        // 更换公司
        void changeCompany(ChangeCompanyRequest changeCompanyRequest);
    }
}
