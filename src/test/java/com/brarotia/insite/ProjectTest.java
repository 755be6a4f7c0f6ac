/*
 * Robolectric tests for the project jobs reached from the standard Project tab: listing by status,
 * filtering, creating in two steps, editing, changing status and reading daily reports with their
 * attachments. Extra projects and reports are sent straight through ProjectApi so each test
 * controls its data, and lists are then reloaded to show it. Screens are chained by started
 * intents, and each result is handed back by hand with shadowOf(...).receiveResult, from the
 * innermost screen outwards. projectTab must run first, since it sets main, which the helpers
 * read.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectFragment;
import com.brarotia.insite.ui.main.standard.project.ProjectModifyActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactAActivity;
import com.brarotia.insite.ui.web.WebActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectListFragment;
import com.brarotia.insite.widget.ItemInput;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import app.api.project.ProjectApi;
import base.net.client.ApiClient;
import standin.backend.BackendServer;

/** The project jobs from the standard Project tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /**
     * Set fresh for each test. pickCover reads its URL and file store to check an uploaded cover.
     */
    private BackendServer server;
    /**
     * Set by projectTab; openDetail and the filter and create tests read the screens it starts.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps the projects added by one test out of the others.
        server = AppRun.server();
    }

    @Test
    public void projectTabListsByStatusRefreshesAndPages() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        // The 11 added projects all have the same status, which the tab checks show under the
        // third tab, not under "Under construction".
        for (int i = 1; i <= 11; i++) {
            addProject("Closed site " + i, "PS005", "U1004", "Chen Jie");
        }
        ProjectListFragment working = projects.tabFragments[1];
        assertTrue(AppRun.waitFor(() -> names(working).contains("Riverside Villa Renovation")));
        // None of the added projects belong in the tab at index 1.
        assertFalse(names(working).contains("Closed site 1"));

        AppRun.tap(projects.tabLayout.getTabAt(2).view);
        ProjectListFragment ended = projects.tabFragments[2];
        // The third tab loads a first page of 10 of the 11 added projects.
        assertTrue(AppRun.waitFor(() -> ended.listItems.size() == 10));
        assertTrue(text(ended.recyclerView, 0, R.id.project_name).startsWith("Closed site "));
        ended.refreshLayout.autoLoadMore();
        // Loading more brings in the one remaining project: 10 + 1 = 11.
        assertTrue(AppRun.waitFor(() -> ended.listItems.size() == 11));
        // autoRefresh only starts from the idle state, so the load-more must settle first.
        assertTrue(AppRun.waitFor(() -> ended.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        ended.refreshLayout.autoRefresh();
        // The refresh reloads page one, which brings the count back to 10.
        assertTrue(AppRun.waitFor(() -> ended.listItems.size() == 10));
    }


    @Test
    public void filterByNameAndManagerShowsOnlyMatches() throws Exception {
        // Logs in as a different user, whose tab at index 1 must also show the project added
        // through the API once it is reloaded.
        ProjectFragment projects = projectTab("13800000004");
        addProject("Harbour Kiosk", "PS002", "U1004", "Chen Jie");
        ProjectListFragment working = projects.tabFragments[1];
        // The list was loaded before the project was added, so it is reloaded to pick the project
        // up.
        working.retryLoad(false);
        assertTrue(AppRun.waitFor(() -> names(working).contains("Harbour Kiosk")));

        AppRun.tap(projects.getView().findViewById(R.id.project_filter));
        Intent open = AppRun.next(main);
        Activity filter = AppRun.open(open);
        ((EditText) filter.findViewById(R.id.project_name)).setText("Villa");
        AppRun.tap(filter.findViewById(R.id.layout_manager));
        Intent book = AppRun.next(filter);
        // The address book's result is fed straight back into the filter, which fills the manager
        // field from it.
        shadowOf(filter).receiveResult(book, Activity.RESULT_OK, pick(AppRun.open(book), "Zhang Min"));
        assertEquals("Zhang Min", ((TextView) filter.findViewById(R.id.manager_name)).getText().toString());
        AppRun.tap(filter.findViewById(R.id.filter_ok));
        // The filter was started from main, so its conditions go back to main, and the tab keeps
        // only the project that matches both name and manager.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(AppRun.waitFor(() -> names(working).equals(Collections.singletonList("Riverside Villa Renovation"))));
    }

    @Test
    public void createProjectInTwoStepsThenItShowsInDetailAndList() throws Exception {
        // The location properties are set before login; the address shown later equals the city
        // set here.
        System.setProperty("insite.lat", "30.25");
        System.setProperty("insite.lng", "120.16");
        System.setProperty("insite.city", "Hangzhou West Lake");
        System.setProperty("insite.adcode", "330106");
        ProjectFragment projects = projectTab("13800000001");
        ProjectListFragment working = projects.tabFragments[1];
        assertTrue(AppRun.waitFor(() -> names(working).contains("Riverside Villa Renovation")));
        AppRun.tap(projects.getView().findViewById(R.id.project_add));
        Intent open = AppRun.next(main);
        Activity step1 = AppRun.open(open);

        // Submitting with no name is refused before anything else is checked.
        AppRun.tap(step1.findViewById(R.id.btn_submit));
        assertEquals(step1.getString(R.string.error_empty_project_name), ShadowToast.getTextOfLatestToast());

        // The cover is uploaded first, and its stored URL is kept so the created project's cover
        // can be compared with it.
        String cover = pickCover(step1);
        AppRun.tap(step1.findViewById(R.id.project_status));
        assertTrue(AppRun.waitFor(() -> statusDialog(step1) != null));
        // The status dialog is created lazily, so it is fetched again for each tap rather than
        // kept.
        AppRun.tap(statusDialog(step1).getHolderView().findViewById(R.id.radio2));
        AppRun.tap(statusDialog(step1).getHolderView().findViewById(R.id.ok));
        AppRun.tap(step1.findViewById(R.id.date_start));
        // The start date takes the picker's default.
        AppRun.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.tap(step1.findViewById(R.id.date_end));
        LocalDate end = LocalDate.now().plusDays(30);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        AppRun.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        AppRun.tap(step1.findViewById(R.id.addr_arrow));
        Intent addr = AppRun.next(step1);
        Activity select = AppRun.open(addr);
        AppRun.tap(select.findViewById(R.id.righttext));
        Intent map = AppRun.next(select);
        Activity mapScreen = AppRun.open(map);
        // The map screen fills adCode from the location, and submitting before that would hand
        // back no area.
        assertTrue(AppRun.waitFor(() -> ((com.brarotia.insite.ui.main.minimalism.map.MapActivity) mapScreen).adCode != null));
        AppRun.tap(mapScreen.findViewById(R.id.submit));
        assertTrue(mapScreen.isFinishing());
        // Results are handed back from the innermost screen outwards: the map's result to the
        // address screen, then the address screen's result to step one.
        shadowOf(select).receiveResult(map, Activity.RESULT_OK, shadowOf(mapScreen).getResultIntent());
        shadowOf(step1).receiveResult(addr, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Hangzhou West Lake", ((EditText) step1.findViewById(R.id.addr_item_text)).getText().toString());

        AppRun.tap(step1.findViewById(R.id.add_main_head));
        Intent book = AppRun.next(step1);
        shadowOf(step1).receiveResult(book, Activity.RESULT_OK, pick(AppRun.open(book), "Chen Jie"));

        ((ItemInput) step1.findViewById(R.id.project_name)).getEditText().setText("Riverside Villa Renovation");
        // The name of the seeded project is taken, and that refusal comes from the server, so the
        // test waits for it to show before reading the toast.
        AppRun.tap(step1.findViewById(R.id.btn_submit));
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast().getView() != null));
        assertEquals("A project with this name already exists", AppRun.toast());
        ((ItemInput) step1.findViewById(R.id.project_name)).getEditText().setText("Garden Pavilion");
        AppRun.tap(step1.findViewById(R.id.btn_submit));
        // With a new name, step one starts step two instead of showing a toast.
        Intent next = AppRun.next(step1);
        Activity step2 = AppRun.open(next);
        // The first party A row is filled by hand.
        View partA = ((android.view.ViewGroup) step2.findViewById(R.id.part_a_layout)).getChildAt(0);
        ((ItemInput) partA.findViewById(R.id.part_a_name)).getEditText().setText("Qian Hua");
        ((ItemInput) partA.findViewById(R.id.part_a_mobile)).getEditText().setText("13900000009");
        AppRun.tap(step2.findViewById(R.id.project_member_select));
        Intent member = AppRun.next(step2);
        shadowOf(step2).receiveResult(member, Activity.RESULT_OK, pick(AppRun.open(member), "Zhang Min"));
        AppRun.tap(step2.findViewById(R.id.submit));
        // Submitting step two creates the project and opens its detail.
        Intent shown = AppRun.next(step2);
        ProjectDetailActivity detail = AppRun.open(shown);
        assertTrue(AppRun.waitFor(() -> "Garden Pavilion".contentEquals(headerText(detail, R.id.project_name))));
        // The created project keeps the exact URL the cover was stored at.
        assertEquals(cover, detail.projectDetail.defaultImage);

        // back from the detail, through both steps, to the list, which shows the project
        AppRun.tap(detail.findViewById(R.id.lefticon));
        // Each screen's own result code and intent are handed to the screen that started it, from
        // the detail back to main, so main's list reloads and shows the new project.
        shadowOf(step2).receiveResult(shown, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(step1).receiveResult(next, shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
        shadowOf(main).receiveResult(open, shadowOf(step1).getResultCode(), shadowOf(step1).getResultIntent());
        assertTrue(AppRun.waitFor(() -> names(working).contains("Garden Pavilion")));
    }

    @Test
    public void areaTypedFromItsDecimalPointKeepsTheScreen() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        AppRun.tap(projects.getView().findViewById(R.id.project_add));
        Activity step1 = AppRun.open(AppRun.next(main));
        EditText area = ((ItemInput) step1.findViewById(R.id.project_area)).getEditText();
        // Typing the decimal point first and a digit after must keep the text as typed and leave
        // the screen running.
        area.setText(".");
        area.append("5");
        assertEquals(".5", area.getText().toString());
    }

    @Test
    public void detailShowsItsDailyReportsAndOpensItsShortcuts() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        // A project with one report is added before the detail opens, so both load with the
        // detail.
        String uid = addProject("Hillside Cottage", "PS002", "U1004", "Chen Jie");
        pushDaily(uid, "Tiles laid in the hall");
        ProjectDetailActivity detail = openDetail(projects, "Hillside Cottage");
        assertEquals("Under construction", headerText(detail, R.id.project_status).toString());
        // The names header joins each manager name with two tabs after it, and the view must be
        // laid out with a width.
        assertEquals("Chen Jie\t\t", headerText(detail, R.id.user_names).toString());
        assertTrue(detail.headerView.findViewById(R.id.user_names).getWidth() > 0);
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 1));
        // The report row sits at adapter position 1, where pull also reads it, and shows the
        // reporter's name.
        assertEquals("Li Wei", ((TextView) row(detail, 1).findViewById(R.id.name)).getText().toString());
        assertEquals("Tiles laid in the hall", detail.dailyList.get(0).itemList.get(0).taskContent);

        AppRun.tap(detail.headerView.findViewById(R.id.contact_a));
        Intent contact = AppRun.next(detail);
        assertEquals(ContactAActivity.class.getName(), contact.getComponent().getClassName());
        // The owner contacts shortcut passes the project uid as params_data.
        assertEquals(uid, contact.getStringExtra("params_data"));
    }

    @Test
    public void detailReportsPagedPastTheirEndThenPulledTwice() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        String uid = addProject("Quarry Barn", "PS002", "U1004", "Chen Jie");
        // 13 reports are more than one page of 10, so the second load brings the last 3.
        for (int i = 1; i <= 13; i++) pushDaily(uid, "Report " + i);
        ProjectDetailActivity detail = openDetail(projects, "Quarry Barn");
        SmartRefreshLayout layout = detail.refreshLayout;
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 10));
        // From 10 reports, one load-more reaches all 13: 10 + 3 = 13.
        assertTrue(layout.autoLoadMore());
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 13 && layout.getState() == RefreshState.None));
        // Once all 13 are in, another load-more is refused.
        assertFalse(layout.autoLoadMore());

        // A pull reloads page one, with the newest report on top.
        pull(detail, "Report 13");
        pushDaily(uid, "Report 14");
        pull(detail, "Report 14");
        // After the pull with a 14th report, load-more is allowed again and brings in the
        // remaining 4: 10 + 4 = 14.
        assertTrue(layout.autoLoadMore());
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 14 && layout.getState() == RefreshState.None));
    }

    @Test
    public void editedProjectShowsInDetail() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        ProjectDetailActivity detail = openDetail(projects, "Riverside Villa Renovation");
        // The title bar's first right image opens the edit screen for this project.
        AppRun.tap(detail.titleBar.getRightimage1());
        Intent open = AppRun.next(detail);
        Activity modify = AppRun.open(open);
        ItemInput name = modify.findViewById(R.id.project_name);
        // The edit screen loads the project before filling its fields, so the name is awaited
        // before it is replaced.
        assertTrue(AppRun.waitFor(() -> "Riverside Villa Renovation".equals(name.getValue())));
        name.getEditText().setText("Riverside Villa Phase 2");
        String cover = pickCover(modify);
        AppRun.tap(modify.findViewById(R.id.btn_submit));
        assertTrue(AppRun.waitFor(modify::isFinishing));
        // The edit result is handed to the detail with no data, and the detail still reloads its
        // header from the server.
        shadowOf(detail).receiveResult(open, shadowOf(modify).getResultCode(), null);
        assertTrue(AppRun.waitFor(() -> "Riverside Villa Phase 2".contentEquals(headerText(detail, R.id.project_name))));
        assertEquals(cover, detail.projectDetail.defaultImage);
        // The address text combines the seeded project's city and street.
        assertEquals("杭州 18 Binjiang Road", headerText(detail, R.id.project_addr).toString());
    }

    @Test
    public void statusChangedFromDetailMovesTheProjectToThatTab() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        addProject("Canal Warehouse", "PS002", "U1004", "Chen Jie");
        ProjectDetailActivity detail = openDetail(projects, "Canal Warehouse");
        AppRun.tap(detail.headerView.findViewById(R.id.project_change_status));
        // The status dialog is built on the tap, so the test waits for it to exist and be showing.
        assertTrue(AppRun.waitFor(() -> detail.statusDialog != null && detail.statusDialog.dialog.isShowing()));
        View choices = detail.statusDialog.dialog.getHolderView();
        AppRun.tap(choices.findViewById(R.id.radio1));
        AppRun.tap(choices.findViewById(R.id.ok));
        // The first choice moves the project to "Preparing", which the header shows once the
        // change is saved.
        assertTrue(AppRun.waitFor(() -> "Preparing".contentEquals(headerText(detail, R.id.project_status))));

        AppRun.tap(projects.tabLayout.getTabAt(0).view);
        ProjectListFragment preparing = projects.tabFragments[0];
        // Both tabs are reloaded, since the move happened on the detail screen while the list
        // stayed loaded.
        preparing.retryLoad(true);
        assertTrue(AppRun.waitFor(() -> names(preparing).contains("Canal Warehouse")));
        ProjectListFragment working = projects.tabFragments[1];
        working.retryLoad(true);
        assertTrue(AppRun.waitFor(() -> !names(working).contains("Canal Warehouse")));
    }

    @Test
    public void dailyAttachmentsOpenImageAndPdfInTheAppAndWebLinksOutside() throws Exception {
        ProjectFragment projects = projectTab("13800000001");
        // The image and the PDF are served by the test server, and the third attachment is an
        // outside web link.
        String image = server.url() + "files/static/render.png";
        String pdf = server.url() + "files/static/document.pdf";
        String uid = addProject("Mill Loft", "PS002", "U1004", "Chen Jie");
        pushDaily(uid, "Drawings attached", image, pdf, "https://www.example.com/guide");
        ProjectDetailActivity detail = openDetail(projects, "Mill Loft");
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 1));
        android.view.ViewGroup files = row(detail, 1).findViewById(R.id.file_layout);
        // One attachment view per URL, in the order the URLs were sent.
        assertEquals(3, files.getChildCount());

        AppRun.tap(files.getChildAt(0));
        Intent web = AppRun.next(detail);
        assertEquals(image, web.getStringExtra("params_url"));
        // An image URL is loaded as it is in the in-app browser.
        assertEquals(image, loadedUrl(AppRun.open(web)));

        AppRun.tap(files.getChildAt(1));
        web = AppRun.next(detail);
        String viewer = "file:///android_asset/pdfjs/web/viewer.html";
        WebActivity pdfScreen = AppRun.open(web);
        // A PDF opens in the bundled pdf.js viewer, with the PDF URL passed in the file query
        // parameter, and the viewer needs JavaScript enabled.
        assertEquals(viewer + "?file=" + pdf, loadedUrl(pdfScreen));
        assertTrue(pdfScreen.mX5View.getSettings().getJavaScriptEnabled());
        // Opening the asset fails if the viewer page is not bundled in the app's assets.
        detail.getAssets().open("pdfjs/web/viewer.html").close();

        AppRun.tap(files.getChildAt(2));
        Intent view = AppRun.next(detail);
        // A link that is neither an image nor a PDF is handed to another app through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/guide", view.getDataString());
    }

    @Test
    public void addressSearchFindsNothingThenACityPickedFromTheListIsShown() throws Exception {
        System.setProperty("insite.lat", "30.25");
        System.setProperty("insite.lng", "120.16");
        System.setProperty("insite.city", "杭州市");
        ProjectFragment projects = projectTab("13800000001");
        AppRun.tap(projects.getView().findViewById(R.id.project_add));
        Activity step1 = AppRun.open(AppRun.next(main));
        AppRun.tap(step1.findViewById(R.id.addr_arrow));
        Activity select = AppRun.open(AppRun.next(step1));
        TextView city = select.findViewById(R.id.city_name);
        // The city label shows the city from the location properties once it has loaded.
        assertTrue(AppRun.waitFor(() -> "杭州市".contentEquals(city.getText())));

        ((EditText) select.findViewById(R.id.addr_edit)).setText("Library");
        // A search with no result shows the empty-address layout.
        assertTrue(AppRun.waitFor(() -> select.findViewById(R.id.layout_empty_addr).getVisibility() == View.VISIBLE));

        AppRun.tap(city);
        Intent open = AppRun.next(select);
        Activity cities = AppRun.open(open);
        ((EditText) cities.findViewById(R.id.addr_edit)).setText("suzhou");
        RecyclerView found = cities.findViewById(R.id.recyclerView);
        // Searching "suzhou" leaves exactly one city in the list.
        assertTrue(AppRun.waitFor(() -> found.getAdapter().getItemCount() == 1));
        AppRun.tap(row(found, 0));
        assertTrue(cities.isFinishing());
        shadowOf(select).receiveResult(open, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // The picked city, handed back to the address screen, replaces the label's text.
        assertEquals("苏州", city.getText().toString());
    }

    /** Taps the cover, picks a picture in the picker and waits for its upload; the URL the server stores it at. */
    private String pickCover(Activity screen) throws Exception {
        com.brarotia.insite.ui.main.standard.project.util.ProjectInfoManager info = screen instanceof ProjectModifyActivity
                ? ((ProjectModifyActivity) screen).infoManager : ((com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity) screen).projectInfo;
        String before = info.coverImage;
        AppRun.tap(screen.findViewById(R.id.site_cover_img));
        Intent pick = AppRun.next(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File picture = new java.io.File(screen.getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A 64 by 48 bitmap is written as PNG, giving the picker result a real image file.
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        View del = screen.findViewById(R.id.site_cover_del), loading = screen.findViewById(R.id.layout_loading),
                failed = screen.findViewById(R.id.layout_refresh);
        // an edited project shows its old cover until the new one is uploaded
        assertTrue(AppRun.waitFor(() -> del.isShown() && !loading.isShown() && !failed.isShown()
                && !java.util.Objects.equals(info.coverImage, before)));
        String url = info.coverImage;
        // The file key is the part of the URL after the server URL and "files/"; a URL of
        // server.url() + "files/" + key gives back key, which the server's store must hold.
        assertNotNull(server.store().file(url.substring((server.url() + "files/").length())));
        return url;
    }

    /** The URL the in-app browser loaded. */
    private static String loadedUrl(Activity web) {
        // Under Robolectric the in-app browser's inner view is an android WebView, whose shadow
        // records the last URL loaded.
        android.view.View inner = ((WebActivity) web).mX5View.getView();
        return shadowOf((android.webkit.WebView) inner).getLastLoadedUrl();
    }

    /** Taps the named project in the Under construction tab and opens its detail once loaded. */
    private ProjectDetailActivity openDetail(ProjectFragment projects, String name) throws Exception {
        ProjectListFragment working = projects.tabFragments[1];
        working.retryLoad(false);
        assertTrue(AppRun.waitFor(() -> names(working).contains(name)));
        AppRun.tap(row(working.recyclerView, names(working).indexOf(name)));
        ProjectDetailActivity detail = AppRun.open(AppRun.next(main));
        assertTrue(AppRun.waitFor(() -> name.contentEquals(headerText(detail, R.id.project_name))));
        return detail;
    }

    /** Li Wei writes a daily report for the project, as the app's daily screen would send it. */
    private void pushDaily(String projectUid, String content, String... attachments) {
        NewDailyRequest r = new NewDailyRequest();
        r.projectUid = projectUid;
        r.dailyContent = content;
        r.attachments = new ArrayList<>();
        for (String url : attachments) {
            AttachmentsBean a = new AttachmentsBean();
            a.fileFullUrl = url;
            r.attachments.add(a);
        }
        ApiClient.getService(ProjectApi.class).pushDaily(r).blockingFirst();
    }

    /** Pulls the detail's report list down; it ends with the first page, the newest report on top. */
    private static void pull(ProjectDetailActivity detail, String newest) {
        assertTrue(detail.refreshLayout.autoRefresh());
        assertTrue(AppRun.waitFor(() -> detail.dailyList.size() == 10 && newest.equals(detail.dailyList.get(0).itemList.get(0).taskContent)
                && detail.refreshLayout.getState() == RefreshState.None));
        assertTrue(((TextView) row(detail, 1).findViewById(R.id.project_info)).getText().toString().contains(newest));
    }

    private static View row(ProjectDetailActivity detail, int position) {
        return row(detail.recyclerView, position);
    }

    /**
     * findViewHolderForAdapterPosition is null until that position is laid out, so it is polled
     * before the row's view is returned.
     */
    private static View row(RecyclerView list, int position) {
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the named person in the address book by the letter of the side bar; returns the result. */
    private Intent pick(Activity book, String name) throws InterruptedException {
        CommunicateBookActivity b = (CommunicateBookActivity) book;
        assertTrue(AppRun.waitFor(() -> b.letterPositions.containsKey(name.substring(0, 1))));
        int row = java.util.Arrays.asList(b.mSideBar.letters).indexOf(name.substring(0, 1));
        float y = (row + 0.5f) * b.mSideBar.rowHeight;
        b.mSideBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        b.mSideBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        int at = b.letterPositions.get(name.substring(0, 1)) + 1;
        assertTrue(AppRun.waitFor(() -> b.mRv.findViewHolderForAdapterPosition(at) != null));
        View item = b.mRv.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(name, ((TextView) item.findViewById(R.id.name)).getText().toString());
        AppRun.tap(item);
        assertTrue(book.isFinishing());
        return shadowOf(book).getResultIntent();
    }

    /**
     * Returns null while the status picker has not been created, which lets the caller poll until
     * it exists.
     */
    private static com.orhanobut.dialogplus.DialogPlus statusDialog(Activity step1) {
        return ((com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity) step1).projectInfo.statusPicker == null ? null
                : ((com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity) step1).projectInfo.statusPicker.dialog;
    }

    /**
     * Returns the text as a CharSequence, which callers compare with contentEquals or toString.
     */
    private static CharSequence headerText(Activity detail, int id) {
        View header = ((com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity) detail).headerView;
        return ((TextView) header.findViewById(id)).getText();
    }

    /** Logs in by SMS and opens the Project tab of the standard main screen. */
    private ProjectFragment projectTab(String mobile) throws Exception {
        main = AppRun.open(AppRun.loginBySms(mobile));
        MainStandardFragment home = (MainStandardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        AppRun.tap(home.tabLayout.getTabAt(1).view);
        ProjectFragment[] found = new ProjectFragment[1];
        AppRun.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof ProjectFragment && f.isResumed()) found[0] = (ProjectFragment) f;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** Another client of the same company adds a project, as the app's create screen would. */
    private String addProject(String name, String status, String managerUid, String managerName) {
        NewProjectRequest r = new NewProjectRequest();
        r.projectName = name;
        r.status = status;
        r.startTime = LocalDate.now().minusDays(60).toString();
        r.endTime = LocalDate.now().minusDays(1).toString();
        r.addr = "1 Test Road";
        r.areaCode = "330100";
        UsersBean m = new UsersBean();
        m.uid = managerUid;
        m.realName = managerName;
        r.projectManger = new ArrayList<>(Collections.singletonList(m));
        return ApiClient.getService(ProjectApi.class).addProject(r).blockingFirst().data.uid;
    }

    /**
     * Reads project names from the loaded items rather than the views, so it works before any row
     * is laid out.
     */
    private static java.util.List<String> names(ProjectListFragment list) {
        java.util.List<String> l = new ArrayList<>();
        for (ProjectQueryBean.ListBean b : list.listItems) l.add(b.projectName);
        return l;
    }

    /**
     * Waits for the row at that position to be bound, then returns the text of the view with the
     * given id in it.
     */
    private static String text(RecyclerView list, int position, int id) {
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

}
