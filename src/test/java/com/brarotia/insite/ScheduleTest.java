/*
 * Checks that a project's schedule shortcut opens a screen hosting a React Native root view for
 * that project. It also checks that the screen's schedule button starts the React schedule screen
 * with the same project uid.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brarotia.insite.rn.RNScheduleActivity;
import com.brarotia.insite.ui.main.standard.project.schedule.ScheduleActivity;
import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Construction progress of a React Native (type 1) schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void reactScheduleShowsTheModuleAndItsButtonOpensTheScheduleScreen() throws Exception {
        // Puts SoLoader in its test mode so the React classes can load on the JVM; it has to run
        // before the schedule screen builds its root view.
        SoLoader.setInTestMode();
        AppRun.server();
        AppRun.loginBySms("13800000002", "Qingshan Decoration Co.");
        ScheduleActivity schedule = SiteRun.shortcut(SiteRun.projectDetail("P2002"), R.id.work_schedule);
        // The root view is attached some time after the screen opens, so the test polls for it
        // before reading its module and properties.
        assertTrue(AppRun.waitFor(() -> schedule.reactRootView != null));
        ReactRootView view = schedule.reactRootView;
        assertEquals("ScheduleModule", view.moduleName);
        assertEquals("P2002", view.initialProperties.getString("projectUid"));
        // The React root view has to be the first child of the screen's frame layout.
        assertEquals(view, schedule.frameLayout.getChildAt(0));
        assertEquals(View.VISIBLE, schedule.tvScheduleBtn.getVisibility());

        AppRun.tap(schedule.tvScheduleBtn);
        Intent next = AppRun.next(schedule);
        assertEquals(RNScheduleActivity.class.getName(), next.getComponent().getClassName());
        // The project uid travels under "params_data", the same key SiteRun.projectDetail uses to
        // open the detail screen.
        assertEquals("P2002", next.getStringExtra("params_data"));
        AppRun.open(next);
    }
}
