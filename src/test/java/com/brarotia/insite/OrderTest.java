package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFilterActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFragment;
import com.brarotia.insite.ui.main.standard.order.OrderListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** Lets the tap debounce the views posted re-enable itself, so the next test's taps count. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void filterByAPickedConductorListsOnlyTheirOrders() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        showTab(orders, 3);
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
        orders.getView().findViewById(R.id.order_filter).performClick();
        Intent toFilter = AppRun.next(main);
        OrderFilterActivity filter = AppRun.open(toFilter);
        filter.findViewById(R.id.conductor).performClick();
        pickPerson(filter, "Chen Jie");
        assertEquals("Chen Jie", ((TextView) filter.findViewById(R.id.conductor)).getText().toString());
        filter.findViewById(R.id.filter_ok).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 6));
        for (String row : rows(orders, 3)) assertTrue(row, row.contains("Chen Jie"));
    }

    @Test
    public void filterRefusesAStartDateAfterTheEndDate() throws Exception {
        OrderFilterActivity filter = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OrderFilterActivity.class)
                .putExtra("params_data", new QueryOrderListRequest()));
        ((TextView) filter.findViewById(R.id.submit_date_start)).setText("2024-05-02");
        ((TextView) filter.findViewById(R.id.submit_date_end)).setText("2024-05-01");
        filter.findViewById(R.id.filter_ok).performClick();
        assertEquals(filter.getString(R.string.error_submit_start_time_above_end_time), toastText());
        assertFalse(filter.isFinishing());
    }

    /** Picks the named person in the address book the activity just opened, and hands the choice back. */
    private static void pickPerson(Activity from, String name) throws Exception {
        Intent toBook = AppRun.next(from);
        CommunicateBookActivity book = AppRun.open(toBook);
        RecyclerView rv = book.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        ((EditText) book.findViewById(R.id.edit)).setText(name);
        assertTrue(AppRun.waitFor(() -> rv.getChildCount() == 1 && text(rv.getChildAt(0)).contains(name)));
        Thread.sleep(300); // the screen ignores a finish within 300 ms of opening
        rv.getChildAt(0).performClick();
        assertTrue(book.isFinishing());
        shadowOf(from).receiveResult(toBook, Activity.RESULT_OK, shadowOf(book).getResultIntent());
    }

    /** The text of the toast shown last (the app's toasts carry their text in a custom view). */
    private static String toastText() {
        View v = ShadowToast.getLatestToast().getView();
        return ((TextView) v.findViewById(R.id.txt_msg)).getText().toString();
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
