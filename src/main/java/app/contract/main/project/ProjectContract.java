/*
 * Declares the project list's view and presenter. The presenter checks and opens location
 * settings, requests the location permission and queries projects. The view hears whether location
 * is on and receives the query result.
 */
package app.contract.main.project;

import com.brarotia.insite.domain.main.project.ProjectQueryLatlngBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

/**
 * @param 项目列表
 */
public interface ProjectContract {

    interface ProjectView extends IView {

        void onLocationDisabled();

        void onLocationEnabled();

        void showProjectLatlng(ProjectQueryLatlngBean latlngBean, String city, boolean isChanging);
    }

    interface ProjectPresenter extends IPresent {

        void openLocationSettings();

        /**
         * city and isChanging also appear in showProjectLatlng; isRefresh has no counterpart
         * there.
         */
        void queryProjects(ProjectQueryRequest projectQueryRequest, String city, boolean isChanging, boolean isRefresh);

        /**
         * Reports to the view whether the location service is on.
         */
        void checkLocationEnabled();

        void requestLocationPermission();
    }
}
