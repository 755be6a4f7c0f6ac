package com.brarotia.insite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;

import org.robolectric.RuntimeEnvironment;

/** Project-detail steps shared by the camera and project sub-screen tests. */
final class SiteRun {

    private SiteRun() {
    }

    /** Opens a project's detail screen as the project list does, once its detail has come. */
    static ProjectDetailActivity projectDetail(String projectUid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("params_data", projectUid);
        ProjectDetailActivity detail = AppRun.open(intent);
        assertTrue(AppRun.waitFor(() -> detail.projectDetail != null));
        return detail;
    }

    /** Taps a header shortcut of the project detail and opens the screen it starts. */
    static <T extends Activity> T shortcut(ProjectDetailActivity detail, int id) throws Exception {
        View view = detail.headerView.findViewById(id);
        assertTrue(view.getVisibility() == View.VISIBLE);
        AppRun.tap(view);
        return AppRun.open(AppRun.next(detail));
    }

    /** Rows a list shows once the next layout pass has run. */
    static int rows(androidx.recyclerview.widget.RecyclerView list) {
        list.getRootView().requestLayout();
        return list.getChildCount();
    }
}
