package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** The Me tab and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantAll();
    }

    @Test
    public void myCenterShowsTheUserAndCallsCustomerService() throws Exception {
        MainActivity main = AppRun.open(MeLogin.bySms(server, "13800000002"));
        MineFragment mine = openMine(main);
        assertEquals("Zhang Min", mine.tvUserName.getText().toString());
        assertEquals("13800000002", mine.tvUserPhone.getText().toString());
        assertEquals("Project manager", mine.tvUserJob.getText().toString());
        assertEquals("Huaxing Building Co.", mine.mtCompany.valueView.getText().toString());
        assertTrue(AppRun.waitFor(() -> mine.centerBean != null));
        assertEquals("400-800-0000", mine.mCustomerServiceTel.valueView.getText().toString());
        mine.mCustomerServiceTel.performClick();
        Intent dial = AppRun.next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-0000"), dial.getData());
    }

    /** Selects the Me tab of the standard main screen and waits for its data. */
    private MineFragment openMine(MainActivity main) {
        MainStandardFragment standard = (MainStandardFragment) main.currentFragment;
        standard.tabLayout.getTabAt(standard.tabLayout.getTabCount() - 1).select();
        MineFragment mine = (MineFragment) standard.fragments.get(3);
        assertTrue(AppRun.waitFor(() -> mine.isResumed() && mine.tvUserName != null));
        return mine;
    }
}
