/*
 * Robolectric tests of the standard home tab after SMS login: the message-type summary with its
 * unread order count, the paged message list and how it marks messages read, the data board
 * charts, and the single tab for an account without data permission. Each test logs in through
 * AppRun and reaches HomeFragment as fragment 0 of MainStandardFragment. Messages are added
 * straight into the server Store while its lock is held. reloadTypes flips the view pager so the
 * types fragment loads again, so each count is checked only after a reload.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.home.HomeFragment;
import com.brarotia.insite.ui.main.standard.home.board.DataBoardFragment;
import com.brarotia.insite.ui.main.standard.home.message.MessageListActivity;
import com.brarotia.insite.ui.main.standard.home.message.MessageTypeFragment;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;

import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** The home tab: message types with unread counts, the message list of a type, the data board. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    @Test
    public void messageTypesShowUnreadCountsAndTheListPagesOpensAndMarksRead() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000004"));
        HomeFragment home = home(main);
        MessageTypeFragment types = (MessageTypeFragment) home.fragments[0];
        // The first load is settled once either a time is shown or the badge is hidden because
        // nothing is unread.
        assertTrue(AppRun.waitFor(() -> types.orderTime.length() > 0 || types.orderCount.getVisibility() == View.GONE));
        // The baseline is taken after that load, so messages the account already had are
        // tolerated.
        int before = unread(types);
        // nanoTime makes the newest text unique per run, so an older message can't satisfy the
        // preview check.
        String newest = "New work order GD2024001: note " + System.nanoTime();
        // Holds the store's monitor for all eleven inserts, so other code locking the store sees
        // them as one batch.
        synchronized (server.store()) {
            // Eleven messages, one more than the ten the first page holds (checked below), so the
            // list must load a second page; only the eleventh uses the unique text.
            for (int i = 1; i <= 11; i++) {
                server.store().message("U1004", "C1001", "0", 0, i < 11 ? "New work order GD2024001: note " + i : newest,
                        "workOrderUid", "W1001", "workOrderCode", "GD2024001");
            }
        }
        reloadTypes(home);
        assertTrue(AppRun.waitFor(() -> unread(types) == before + 11));
        // The preview shows the last message inserted.
        assertEquals(newest, types.orderContent.getText().toString());

        AppRun.tap(types.bodyView.findViewById(R.id.message_order));
        MessageListActivity list = AppRun.open(AppRun.next(main));
        assertTrue(AppRun.waitFor(() -> list.messages.size() == 10));
        // Forces the next page; any count above 10 shows the eleventh message arrived.
        list.refreshLayout.autoLoadMore();
        assertTrue(AppRun.waitFor(() -> list.messages.size() > 10));

        RecyclerView rows = list.recyclerView;
        View row = rows.getChildAt(0);
        // The top row is still unread, so its dot is visible before the tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_dot).getVisibility());
        AppRun.tap(row);
        Intent detail = AppRun.next(list);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // An order message opens OrderDetailActivity with the work order uid W1001 taken from the
        // message's data.
        assertEquals("W1001", detail.getStringExtra("params_id"));
        assertTrue(AppRun.waitFor(() -> list.messages.get(0).isReaded));
        reloadTypes(home);
        // Reading one message lowers the count by exactly one: with a baseline of 0, the count
        // goes from 11 to 10.
        assertTrue(AppRun.waitFor(() -> unread(types) == before + 10));

        // The right-hand title action marks every message read; the last loaded message turning
        // read signals it, and the badge then hides.
        AppRun.tap(list.findViewById(R.id.righttext));
        assertTrue(AppRun.waitFor(() -> list.messages.get(list.messages.size() - 1).isReaded));
        reloadTypes(home);
        assertTrue(AppRun.waitFor(() -> types.orderCount.getVisibility() == View.GONE));
    }

    @Test
    public void dataBoardShowsTheFiguresAndCharts() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        HomeFragment home = home(main);
        home.tab_viewpager.setCurrentItem(1);
        DataBoardFragment board = (DataBoardFragment) home.fragments[1];
        // The performance chart getting line data signals that the board's figures have arrived.
        assertTrue(AppRun.waitFor(() -> board.lvPerformanceTrend.getLineData() != null));
        assertTrue(board.tvCountWorkingProject.getText().toString().matches("\\d+"));
        LineDataSet projects = board.lvNewOrderTrend.getLineData().getDataSetByIndex(0);
        // Each trend has six entries, and the last one (index 5) must equal this month's figure in
        // the matching text view, within 0.01.
        assertEquals(6, projects.getEntryCount());
        assertEquals(Float.parseFloat(board.tvMonthSignedProject.getText().toString()), projects.getEntryForIndex(5).getY(), 0.01f);
        LineDataSet money = board.lvPerformanceTrend.getLineData().getDataSetByIndex(0);
        assertEquals(6, money.getEntryCount());
        assertEquals(Float.parseFloat(board.tvMoneySignedPorjectMonth.getText().toString()), money.getEntryForIndex(5).getY(), 0.01f);
    }

    @Test
    public void withoutTheDataPermissionHomeHasOnlyTheMessageTab() throws Exception {
        // This account logs in to the named company, which lacks the data permission, so only the
        // message tab exists.
        HomeFragment home = home(AppRun.open(AppRun.loginBySms("13800000002", "Qingshan Decoration Co.")));
        assertEquals(1, home.tabLayout.getTabCount());
    }

    /** The order-message count shown (0 when hidden). */
    private static int unread(MessageTypeFragment types) {
        // A hidden badge counts as zero; a visible one must hold an integer, or parseInt throws.
        return types.orderCount.getVisibility() == View.GONE ? 0 : Integer.parseInt(types.orderCount.getText().toString());
    }

    /** Goes to the data tab and back, which reloads the message types. */
    private void reloadTypes(HomeFragment home) {
        // Both calls are needed: leaving index 0 and returning to it is what makes the message
        // types reload.
        home.tab_viewpager.setCurrentItem(1);
        home.tab_viewpager.setCurrentItem(0);
    }

    private HomeFragment home(MainActivity main) {
        // MainActivity hosts MainStandardFragment in frame_layout, and that fragment's entry 0 is
        // the home tab.
        MainStandardFragment standard = (MainStandardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        return (HomeFragment) standard.fragments.get(0);
    }

}
