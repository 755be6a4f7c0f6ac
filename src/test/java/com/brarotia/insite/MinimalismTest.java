package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.FastClickUtils;
import standin.backend.BackendServer;

/** The minimalism home: the current project near the user, its shortcuts and the project switch. */
@RunWith(RobolectricTestRunner.class)
public class MinimalismTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantAll();
        synchronized (server.store()) {
            server.store().userByMobile("13800000002").appTheme = 1;
        }
        // by the Riverside Villa site in Hangzhou
        System.setProperty("insite.lat", "30.215");
        System.setProperty("insite.lng", "120.215");
    }

    @After
    public void tearDown() {
        synchronized (server.store()) {
            server.store().userByMobile("13800000002").appTheme = 0;
        }
        System.clearProperty("insite.lat");
        System.clearProperty("insite.lng");
    }

    @Test
    public void currentProjectNearMeShowsAndItsShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.open(MeLogin.bySms(server, "13800000002"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        assertTrue(AppRun.waitFor(() -> home.project != null));
        assertEquals("Riverside Villa Renovation", home.my_company_name.getText().toString());
        assertEquals("Huaxing Building Co.", home.company_name.getText().toString());
        assertEquals(30.215, home.location.lat, 1e-9);
        assertEquals("P1001", home.project.uid);

        assertEquals(1, opens(main, home.data_look, "HomeActivity").getIntExtra("position", 0));
        opens(main, home.ic_msg, "HomeActivity");
        assertEquals(3, opens(main, home.manager_gd, "MinimalismActivity").getIntExtra("params_data", 0));
        assertEquals(2, opens(main, home.getView().findViewById(R.id.user_head), "MinimalismActivity").getIntExtra("params_data", 0));
        opens(main, home.create_gd, "NewProjectStep1Activity");
        assertEquals("P1001", opens(main, home.photo_insite, "NewDailyActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.design, "DesignActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.offer, "OfferActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.contract, "ContractActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.work_schedule, "ScheduleActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.work_daily, "EzvizAudioListActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.receipts, "ReceiptsActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.contact_a, "ContactAActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.contact, "ContactInsideActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.getView().findViewById(R.id.main_gd), "ProjectDetailActivity").getStringExtra("params_data"));
        assertEquals("P1001", opens(main, home.getView().findViewById(R.id.change_insite), "ProjectChangeActivity").getStringExtra("params_data"));
    }

    /** Taps a shown view and returns the intent of the screen it opens, which must be the one named. */
    private static Intent opens(MainActivity main, View view, String screen) {
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtils.lastClickTime = 0;
        view.performClick();
        Intent intent = AppRun.next(main);
        assertTrue(intent.getComponent().getClassName().endsWith("." + screen));
        return intent;
    }
}
