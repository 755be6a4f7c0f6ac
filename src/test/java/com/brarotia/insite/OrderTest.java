/*
 * Robolectric tests that drive the work-order screens end to end against the backend server from
 * AppRun.server(), using AppRun to log in, tap views, wait on conditions and open the next started
 * intent. Activity results are never delivered by themselves here, so each test hands them back
 * with shadowOf(...).receiveResult, pairing the intent that started a screen with that screen's
 * result. The status pages are read by index: 0 shows "To allocate", 1 "Processing", 2 "To
 * confirm" and 3 "Filed", as the tests check. openOrderTab must run first, since it sets main,
 * which the other helpers read for the next started intent.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;
import com.brarotia.insite.ui.main.minimalism.MinimalismActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFilterActivity;
import com.brarotia.insite.ui.main.standard.order.OrderFragment;
import com.brarotia.insite.ui.main.standard.order.OrderListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.IntStream;

import standin.backend.BackendServer;

/** Work orders: the status tabs, the filter, and the detail with complete, allocate and transfer. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** A 1x1 PNG, the photo picked in the gallery. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Set fresh for each test. Tests that change fixture data do it through store() inside a block
     * synchronized on the store object.
     */
    private BackendServer server;
    /**
     * The main screen a test is driving. openOrderTab and the minimalism test set it, and
     * openFirstOrder and the filter tests read its started intents from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so orders moved or filtered by one test do not leak into
        // the next.
        server = AppRun.server();
    }

    @Test
    public void orderTabListsOrdersByStatusRefreshesAndPages() throws Exception {
        // The helper already waits until the first page has at least one row, so the row list read
        // here is loaded.
        OrderFragment orders = openOrderTab("13800000001");
        List<String> pending = rows(orders, 0);
        assertFalse(pending.isEmpty());
        // The message argument prints the actual row text if the check fails.
        assertTrue(pending.get(0), pending.get(0).contains("Submitted by: Zhou Qiang"));

        OrderListFragment filed = showTab(orders, 3);
        // A page holds 10 rows, so the first load of the filed tab stops at 10 even though more
        // exist.
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
        assertTrue(rows(orders, 3).get(0).contains("Confirmed"));
        assertTrue(filed.refreshLayout.autoLoadMore());
        // Loading more adds the remaining 2 filed orders: 10 + 2 = 12, and the last of them sits
        // at index 11.
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 12));
        assertTrue(rows(orders, 3).get(11).contains("Filed repair 11"));
        // autoRefresh only starts from the idle state, so the test waits for the load-more to
        // settle before pulling.
        assertTrue(AppRun.waitFor(() -> filed.refreshLayout.getState() == RefreshState.None));
        assertTrue(filed.refreshLayout.autoRefresh());
        // A refresh reloads page one only, which brings the count back from 12 to 10.
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
    }

    @Test
    public void minimalismOrderEntryListsOrdersByStatus() throws Exception {
        synchronized (server.store()) {
            // Setting the user's theme to 1 before login makes the main screen host
            // MainMinimalismFragment, which the cast on the next lines relies on.
            server.store().userByMobile("13800000001").appTheme = 1;
        }
        main = AppRun.open(AppRun.loginBySms("13800000001"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The entry is only tapped once it is visible, because the home screen fills in after its
        // data loads.
        assertTrue(AppRun.waitFor(() -> home.manager_gd.getVisibility() == View.VISIBLE));
        AppRun.tap(home.manager_gd);
        MinimalismActivity hosted = AppRun.open(AppRun.next(main));
        // The minimalism entry hosts the same OrderFragment inside its own activity, so the rows
        // helper works on it unchanged.
        OrderFragment orders = (OrderFragment) hosted.getSupportFragmentManager().findFragmentById(R.id.frame_fragment);
        assertTrue(AppRun.waitFor(() -> !rows(orders, 0).isEmpty()));
        assertTrue(rows(orders, 0).get(0).contains("Submitted by: Zhou Qiang"));
    }

    @Test
    public void filterByAPickedConductorListsOnlyTheirOrders() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        showTab(orders, 3);
        // The filter is applied on the filed tab after its first page of 10 has loaded, so the
        // later drop to 6 is visible.
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 10));
        AppRun.tap(orders.getView().findViewById(R.id.order_filter));
        Intent toFilter = AppRun.next(main);
        OrderFilterActivity filter = AppRun.open(toFilter);
        // Tapping the conductor field opens the address book, which pickPerson takes as the
        // filter's next started intent.
        AppRun.tap(filter.findViewById(R.id.conductor));
        pickPerson(filter, "Chen Jie");
        assertEquals("Chen Jie", ((TextView) filter.findViewById(R.id.conductor)).getText().toString());
        AppRun.tap(filter.findViewById(R.id.filter_ok));
        // The filter finishes as soon as it is confirmed, and its result intent carries the chosen
        // conditions.
        assertTrue(filter.isFinishing());
        // The filter was started from main, so its result goes back to main, which reloads the
        // open page with those conditions.
        shadowOf(main).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Only 6 of the filed orders belong to the picked conductor, and every remaining row must
        // name them.
        assertTrue(AppRun.waitFor(() -> rows(orders, 3).size() == 6));
        for (String row : rows(orders, 3)) assertTrue(row, row.contains("Chen Jie"));
    }

    @Test
    public void filterRefusesAStartDateAfterTheEndDate() throws Exception {
        // The filter is opened on its own with an empty QueryOrderListRequest, because only its
        // date check is under test here.
        OrderFilterActivity filter = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OrderFilterActivity.class)
                .putExtra("params_data", new QueryOrderListRequest()));
        ((TextView) filter.findViewById(R.id.submit_date_start)).setText("2024-05-02");
        ((TextView) filter.findViewById(R.id.submit_date_end)).setText("2024-05-01");
        // The start date is a day later than the end date, so the screen must refuse it.
        AppRun.tap(filter.findViewById(R.id.filter_ok));
        assertEquals(filter.getString(R.string.error_submit_start_time_above_end_time), AppRun.toast());
        // A refused filter stays open and returns no result.
        assertFalse(filter.isFinishing());
    }

    @Test
    public void allocateTransferAndCompleteWithAPhotoMoveTheOrderAcrossTabs() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        // The first row of the "To allocate" page is the order the rest of the test follows
        // through every status.
        AppRun.tap(orders.pageFragments[0].recyclerView.getChildAt(0));
        Intent toDetail = AppRun.next(main);
        OrderDetailActivity detail = AppRun.open(toDetail);
        TextView status = detail.findViewById(R.id.project_status);
        // The detail loads asynchronously, so its status text is the sign that the page is filled.
        assertTrue(AppRun.waitFor(() -> "To allocate".equals(status.getText().toString())));
        // The problem description is kept so the order can be found again on the list pages after
        // its status changes.
        String description = ((TextView) detail.findViewById(R.id.problem_descript)).getText().toString();
        // A pending order seen by this user offers allocation only, with no complete button and no
        // conductor yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_allocation).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_submit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.conductor_layout).getVisibility());

        // call the creator
        AppRun.tap(detail.findViewById(R.id.phone_layout));
        // The dial intent is read straight from the detail's shadow rather than through
        // AppRun.next.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // allocate to Chen Jie
        AppRun.tap(detail.findViewById(R.id.order_allocation));
        AppRun.tap(detail.findViewById(R.id.select_conductor));
        pickPerson(detail, "Chen Jie");
        assertEquals("Chen Jie", ((TextView) detail.findViewById(R.id.select_conductor)).getText().toString());
        ((EditText) detail.findViewById(R.id.remark)).setText("Please fix this week");
        AppRun.tap(detail.findViewById(R.id.submit));
        // Allocation moves the order to "Processing", shows the chosen conductor and swaps the
        // allocate button for the complete button.
        assertTrue(AppRun.waitFor(() -> "Processing".equals(status.getText().toString())));
        assertEquals("Chen Jie", ((TextView) detail.findViewById(R.id.conductor)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.conductor_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_allocation).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_submit).getVisibility());

        // transfer to Li Wei through the title icon
        AppRun.tap(detail.findViewById(R.id.right_icon));
        AppRun.tap(detail.findViewById(R.id.select_conductor));
        pickPerson(detail, "Li Wei");
        AppRun.tap(detail.findViewById(R.id.submit));
        TextView conductor = detail.findViewById(R.id.conductor);
        // A transfer leaves the status at "Processing", so the test waits on the conductor name
        // instead.
        assertTrue(AppRun.waitFor(() -> "Li Wei".equals(conductor.getText().toString())));

        // complete with a photo: two picked in the gallery, one of them removed again
        AppRun.tap(detail.findViewById(R.id.order_submit));
        RecyclerView grid = detail.findViewById(R.id.recycler);
        // pickPhotos requires the grid to show only its add cell, which it has right after the
        // complete panel opens.
        pickPhotos(detail, grid, "fixed.png", "before.png");
        // Two picked photos plus the add cell make 3 cells, and both photo cells must have
        // finished uploading before one is removed.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 3 && uploaded(grid.getChildAt(0)) && uploaded(grid.getChildAt(1))));
        // Removing the second photo leaves one photo and the add cell, 2 cells in all.
        AppRun.tap(grid.getChildAt(1).findViewById(R.id.ll_del));
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 2));
        ((EditText) detail.findViewById(R.id.remark)).setText("Replaced the starter");
        AppRun.tap(detail.findViewById(R.id.submit));
        // Completing moves the order to "To confirm" and adds one feedback entry holding the
        // remark.
        assertTrue(AppRun.waitFor(() -> "To confirm".equals(status.getText().toString())));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.feedback_layout).getVisibility());
        RecyclerView feedback = detail.findViewById(R.id.problem_feedback_dispose);
        assertTrue(AppRun.waitFor(() -> feedback.getChildCount() == 1));
        assertTrue(AppRun.text(feedback).contains("Replaced the starter"));
        // The entry's image list holds only the photo that was not removed.
        assertEquals(1, ((RecyclerView) feedback.getChildAt(0).findViewById(R.id.img)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.order_submit).getVisibility());

        // back on the list the order has left "To allocate" and shows under "To confirm"
        AppRun.back(detail);
        // The detail returns a cancelled result with no data, and the list still has to drop the
        // order from the pending page.
        shadowOf(main).receiveResult(toDetail, Activity.RESULT_CANCELED, null);
        // Joining the rows means the description is matched no matter which row it lands in.
        assertTrue(AppRun.waitFor(() -> !String.join("", rows(orders, 0)).contains(description)));
        showTab(orders, 2);
        assertTrue(AppRun.waitFor(() -> String.join("", rows(orders, 2)).contains(description)));
    }

    @Test
    public void detailShowsPartsAndButtonsByStateAndRole() throws Exception {
        // Chen Jie may complete orders but not allocate them
        OrderFragment orders = openOrderTab("13800000004");
        // For this user a pending order shows neither allocation nor completion, and no transfer
        // icon.
        OrderDetailActivity pending = openFirstOrder(orders, 0, "To allocate");
        assertEquals(View.GONE, pending.findViewById(R.id.order_allocation).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.order_submit).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.conductor_layout).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.right_icon).getVisibility());

        // On a processing order the same user may complete and transfer, and no completion date is
        // shown yet.
        OrderDetailActivity processing = openFirstOrder(orders, 1, "Processing");
        assertEquals(View.VISIBLE, processing.findViewById(R.id.order_submit).getVisibility());
        assertEquals(View.VISIBLE, processing.findViewById(R.id.conductor_layout).getVisibility());
        assertEquals(View.VISIBLE, processing.findViewById(R.id.right_icon).getVisibility());
        assertEquals(View.GONE, processing.findViewById(R.id.complete_date_layout).getVisibility());
        // Not completed yet, the problem still shows when it was reported
        assertTrue(processing.tvProblemTime.length() > 0);

        // A filed order has no action buttons but shows its completion date and its evaluation.
        OrderDetailActivity filed = openFirstOrder(orders, 3, "Filed");
        assertEquals(View.GONE, filed.findViewById(R.id.order_allocation).getVisibility());
        assertEquals(View.GONE, filed.findViewById(R.id.order_submit).getVisibility());
        assertEquals(View.GONE, filed.findViewById(R.id.right_icon).getVisibility());
        assertEquals(View.VISIBLE, filed.findViewById(R.id.complete_date_layout).getVisibility());
        assertEquals(View.VISIBLE, filed.findViewById(R.id.evaluate_layout).getVisibility());
    }

    @Test
    public void completeWithoutARemarkAndTransferWithoutAPersonAreRefused() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        OrderDetailActivity detail = openFirstOrder(orders, 1, "Processing");
        // The complete panel is opened and submitted with an empty remark, which must be refused
        // with a toast.
        AppRun.tap(detail.findViewById(R.id.order_submit));
        AppRun.tap(detail.findViewById(R.id.submit));
        assertEquals(detail.getString(R.string.error_order_empty_describe), AppRun.toast());
        // The complete panel is closed before the transfer panel is opened through the title icon.
        AppRun.tap(detail.findViewById(R.id.close));

        AppRun.tap(detail.findViewById(R.id.right_icon));
        AppRun.tap(detail.findViewById(R.id.submit));
        assertEquals(detail.getString(R.string.error_conductor_not_null), AppRun.toast());
        // Both refusals leave the order in "Processing".
        assertEquals("Processing", ((TextView) detail.findViewById(R.id.project_status)).getText().toString());
    }

    @Test
    public void completionGridFilledWithNinePhotosDropsItsAddCellUntilOneIsRemoved() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        OrderDetailActivity detail = openFirstOrder(orders, 1, "Processing");
        AppRun.tap(detail.findViewById(R.id.order_submit));
        RecyclerView grid = detail.findViewById(R.id.recycler);
        // The names run from photo0.png to photo8.png, nine photos in one pick.
        pickPhotos(detail, grid, IntStream.range(0, 9).mapToObj(i -> "photo" + i + ".png").toArray(String[]::new));
        // With nine photos the grid holds nine cells and no add cell, so each of the nine children
        // is an uploaded photo.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 9
                && IntStream.range(0, 9).allMatch(i -> uploaded(grid.getChildAt(i)))));
        // The ninth cell is a photo, so its delete control shows.
        assertEquals(View.VISIBLE, grid.getChildAt(8).findViewById(R.id.ll_del).getVisibility());

        // Removing one photo leaves 8 photos, and the add cell returns as the ninth child.
        AppRun.tap(grid.getChildAt(3).findViewById(R.id.ll_del));
        // The add cell keeps its delete control INVISIBLE, which tells it apart from a photo cell
        // at the same position.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 9
                && grid.getChildAt(8).findViewById(R.id.ll_del).getVisibility() == View.INVISIBLE));
    }

    @Test
    public void transferReopenedAfterClosingAsksForAPersonAgain() throws Exception {
        OrderFragment orders = openOrderTab("13800000001");
        OrderDetailActivity detail = openFirstOrder(orders, 1, "Processing");
        AppRun.tap(detail.findViewById(R.id.right_icon));
        AppRun.tap(detail.findViewById(R.id.select_conductor));
        // A person is picked and then the panel is closed without submitting.
        pickPerson(detail, "Li Wei");
        AppRun.tap(detail.findViewById(R.id.close));
        Thread.sleep(850); // its MultiClickListener drops a tap within 800 ms of the last
        AppRun.tap(detail.findViewById(R.id.right_icon));
        AppRun.tap(detail.findViewById(R.id.submit));
        // The reopened panel has forgotten the earlier pick, so submitting is refused again.
        assertEquals(detail.getString(R.string.error_conductor_not_null), AppRun.toast());
    }

    @Test
    public void addressBookTakesADragOnASearchWithNoMatch() throws Exception {
        // The address book is reached through the filter's conductor field, as in the filter test.
        OrderFragment orders = openOrderTab("13800000001");
        showTab(orders, 3);
        AppRun.tap(orders.getView().findViewById(R.id.order_filter));
        OrderFilterActivity filter = AppRun.open(AppRun.next(main));
        AppRun.tap(filter.findViewById(R.id.conductor));
        CommunicateBookActivity book = AppRun.open(AppRun.next(filter));
        RecyclerView rv = book.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        ((EditText) book.findViewById(R.id.edit)).setText("Nobody");
        // A search with no match empties the list before the drag is sent.
        assertTrue(AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 0));
        // Event times are taken from the uptime clock so that the gesture lines up with the system
        // clock the views use.
        long at = SystemClock.uptimeMillis();
        // Down at y 300, a move to y 100 after 50 ms and an up after 100 ms make an upward drag of
        // 200 px on the empty list.
        rv.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 300, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // The drag must end with the list idle and the address book still open.
        assertTrue(AppRun.waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
        assertFalse(book.isFinishing());
    }

    /** Opens the first order of a status tab and waits for its detail to show that status. */
    private OrderDetailActivity openFirstOrder(OrderFragment orders, int tab, String status) throws Exception {
        showTab(orders, tab);
        assertTrue(AppRun.waitFor(() -> !rows(orders, tab).isEmpty()));
        // Rows are laid out by the rows call inside the wait, so child 0 exists here.
        AppRun.tap(orders.pageFragments[tab].recyclerView.getChildAt(0));
        OrderDetailActivity detail = AppRun.open(AppRun.next(main));
        TextView shown = detail.findViewById(R.id.project_status);
        assertTrue(AppRun.waitFor(() -> status.equals(shown.getText().toString())));
        return detail;
    }

    /** Taps the empty grid's add cell and picks the named photos in the gallery it opens. */
    private static void pickPhotos(Activity detail, RecyclerView grid, String... names) throws Exception {
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 1));
        AppRun.tap(grid.getChildAt(0).findViewById(R.id.fiv));
        Intent toGallery = AppRun.next(detail);
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.getAction());
        // The gallery is asked for several pictures at once, which is why the result below uses
        // ClipData.
        assertTrue(toGallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent().setData(photo(detail, names[0]));
        // The clip starts with the first Uri, so the loop begins at index 1 to add each of the
        // others once.
        picked.setClipData(ClipData.newRawUri("photos", picked.getData()));
        for (int i = 1; i < names.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(photo(detail, names[i])));
        }
        // The gallery was started by the detail, so its result goes back to the detail.
        shadowOf(detail).receiveResult(toGallery, Activity.RESULT_OK, picked);
    }

    /** Writes a photo into the app's cache, as a gallery app would hand it over. */
    private static Uri photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        return Uri.fromFile(file);
    }

    /** Whether a cell of the photo grid shows its upload as done (no spinner, no retry). */
    private static boolean uploaded(View cell) {
        return cell.findViewById(R.id.ic_loading).getVisibility() == View.GONE
                && cell.findViewById(R.id.ic_refresh).getVisibility() == View.GONE;
    }

    /** Picks the named person in the address book the activity just opened, and hands the choice back. */
    private static void pickPerson(Activity from, String name) throws Exception {
        Intent toBook = AppRun.next(from);
        CommunicateBookActivity book = AppRun.open(toBook);
        RecyclerView rv = book.findViewById(R.id.rv);
        assertTrue(AppRun.waitFor(() -> rv.getAdapter().getItemCount() > 0));
        ((EditText) book.findViewById(R.id.edit)).setText(name);
        assertTrue(AppRun.waitFor(() -> rv.getChildCount() == 1 && AppRun.text(rv.getChildAt(0)).contains(name)));
        AppRun.tap(rv.getChildAt(0));
        // Tapping a person finishes the book at once with the choice as its result, which is
        // handed back to the activity that opened it.
        assertTrue(book.isFinishing());
        shadowOf(from).receiveResult(toBook, Activity.RESULT_OK, shadowOf(book).getResultIntent());
    }

    /** Logs in through the app and opens the Order tab of the standard main screen. */
    private OrderFragment openOrderTab(String mobile) throws Exception {
        main = AppRun.open(AppRun.loginBySms(mobile));
        MainStandardFragment std = (MainStandardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The standard home builds its 4 tabs after login, and the Order tab is the one at index
        // 2.
        assertTrue(AppRun.waitFor(() -> std.tabLayout.getTabCount() == 4));
        AppRun.tap(std.tabLayout.getTabAt(2).view);
        OrderFragment orders = (OrderFragment) std.fragments.get(2);
        // The page is ready only once the fragment has resumed and the first status page shows a
        // row.
        assertTrue(AppRun.waitFor(() -> orders.isResumed() && !rows(orders, 0).isEmpty()));
        return orders;
    }

    /** Taps a status tab and returns its page. */
    private static OrderListFragment showTab(OrderFragment orders, int index) {
        AppRun.tap(orders.tabLayout.getTabAt(index).view);
        return orders.pageFragments[index];
    }

    /** The texts of the rows a status page shows, one string a row. */
    private static List<String> rows(OrderFragment orders, int index) {
        List<String> rows = new ArrayList<>();
        OrderListFragment page = orders.pageFragments[index];
        if (page == null || page.recyclerView == null) return rows;
        RecyclerView rv = page.recyclerView;
        // A forced 1080 by 30000 px layout makes the recycler lay out every loaded row instead of
        // only the rows that fit one screen. With 12 rows, for example, all 12 become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(AppRun.text(rv.getChildAt(i)));
        return rows;
    }
}
