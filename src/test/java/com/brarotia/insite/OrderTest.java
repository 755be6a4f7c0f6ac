package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFilterActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFragment;
import com.brarotia.insite.ui.main.standard.order.OrderListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/** Work orders: the status tabs, the filter, and the detail with complete, allocate and transfer. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        AppRun.grantAll();
    }

    @Test
    public void orderTabListsOrdersByStatusRefreshesAndPages() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        List<String> pending = rows(orders, 0);
        assertFalse(pending.isEmpty());
        assertTrue(pending.get(0), pending.get(0).contains("Submitted by: Zhou Qiang"));

        OrderListFragment filed = showTab(orders, 3);
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
        assertTrue(rows(orders, 3).get(0).contains("Confirmed"));
        assertTrue(filed.refreshLayout.autoLoadMore());
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 12));
        assertTrue(rows(orders, 3).get(11).contains("Filed repair 11"));
        assertTrue(AppRun.waitFor(() -> filed.refreshLayout.getState() == RefreshState.None));
        assertTrue(filed.refreshLayout.autoRefresh());
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
    }

    /** Logs in through the app and opens the Order tab of the standard main screen. */
    private OrderFragment openOrderTab(String mobile) throws Exception {
        main = AppRun.open(loginBySms(mobile));
        MainStandardFragment std = (MainStandardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(AppRun.waitFor(() -> std.tabLayout.getTabCount() == 4));
        std.tabLayout.getTabAt(2).select();
        OrderFragment orders = (OrderFragment) std.fragments.get(2);
        assertTrue(AppRun.waitFor(() -> orders.isResumed() && !rows(orders, 0).isEmpty()));
        return orders;
    }

    /** Selects a status tab and returns its page. */
    private static OrderListFragment showTab(OrderFragment orders, int index) {
        orders.tabLayout.getTabAt(index).select();
        return orders.pageFragments[index];
    }

    /** The texts of the rows a status page shows, one string a row. */
    private static List<String> rows(OrderFragment orders, int index) {
        List<String> rows = new ArrayList<>();
        OrderListFragment page = orders.pageFragments[index];
        if (page == null || page.recyclerView == null) return rows;
        RecyclerView rv = page.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(text(rv.getChildAt(i)));
        return rows;
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Logs in on the login screen with an SMS code the server sent; returns the intent it starts. */
    private Intent loginBySms(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        login.findViewById(R.id.sms_send).performClick();
        login.findViewById(R.id.validation).performClick();
        assertTrue(AppRun.waitFor(() -> server.store().smsCode(mobile, 1) != null));
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.store().smsCode(mobile, 1));
        Thread.sleep(900);
        login.findViewById(R.id.login_submit).performClick();
        Intent main = AppRun.next(login);
        assertNotNull(main);
        return main;
    }
}
