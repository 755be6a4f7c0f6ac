/*
 * Robolectric tests for the project sub-screens that open from the shortcuts in a project detail
 * header. Each test starts a fresh server, logs in and opens the detail of project P1001 through
 * SiteRun, then taps one shortcut with SiteRun.shortcut. It checks the rows and files that screen
 * loads and the intent that a tap on them starts. Waits cover asynchronous loading before any
 * child view is read.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactAActivity;
import com.brarotia.insite.ui.main.standard.project.contact.ContactInsideActivity;
import com.brarotia.insite.ui.main.standard.project.contract.ContractActivity;
import com.brarotia.insite.ui.main.standard.project.contract.ContractDetailActivity;
import com.brarotia.insite.ui.main.standard.project.design.DesignActivity;
import com.brarotia.insite.ui.main.standard.project.offer.OfferActivity;
import com.brarotia.insite.ui.main.standard.project.receipts.ReceiptsActivity;
import com.brarotia.insite.ui.main.standard.project.schedule.ScheduleActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;
import com.brarotia.insite.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Project sub-screens reached from the project detail header. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFilesTest {

    /**
     * The project detail each test starts from, opened fresh in setUp.
     */
    private ProjectDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the login, and the login must come before the detail
        // is opened, because both go through it.
        AppRun.server();
        AppRun.loginBySms("13800000001");
        detail = SiteRun.projectDetail("P1001");
    }

    @Test
    public void designFilesOpenPicturesAndDocuments() throws Exception {
        // The design screen lists documents in one layout and pictures in a separate recycler.
        DesignActivity design = SiteRun.shortcut(detail, R.id.design);
        // Both lists fill asynchronously, so the test waits for one file and one picture before
        // reading them.
        assertTrue(AppRun.waitFor(() -> design.llFileLayout.getChildCount() == 1 && SiteRun.rows(design.rvDesignPic) == 1));
        assertEquals("Floor plan.pdf", ((TextView) design.llFileLayout.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        // Pictures open in the picture viewer, while documents open in the in-app web screen.
        AppRun.tap(design.rvDesignPic.getChildAt(0));
        assertEquals(PicScanActivity.class.getName(), AppRun.next(design).getComponent().getClassName());
        AppRun.tap(design.llFileLayout.getChildAt(0));
        assertEquals(WebActivity.class.getName(), AppRun.next(design).getComponent().getClassName());
    }

    @Test
    public void quotationsShowTheSummaryAndOpenTheDetail() throws Exception {
        OfferActivity offer = SiteRun.shortcut(detail, R.id.offer);
        // The count text is filled with the list, so the wait covers both before the count is
        // compared with the 2 rows.
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(offer.recyclerView) == 2 && offer.tvOfferCount.length() > 0));
        assertEquals("2", offer.tvOfferCount.getText().toString());
        AppRun.tap(offer.recyclerView.getChildAt(0));
        Intent next = AppRun.next(offer);
        // The quote's number is passed as the params_data extra, and opening the detail checks
        // that it starts with it.
        assertEquals("BJ1001", next.getStringExtra("params_data"));
        AppRun.open(next);
    }

    @Test
    public void receiptsListBothKindsOfDocument() throws Exception {
        ReceiptsActivity receipts = SiteRun.shortcut(detail, R.id.receipts);
        // Receipts show two kinds of document in two layouts, one entry each.
        assertTrue(AppRun.waitFor(() -> receipts.llEnginLayout.getChildCount() == 1 && receipts.llCheckLayout.getChildCount() == 1));
        assertEquals("Site handover form.pdf", ((TextView) receipts.llEnginLayout.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        // A drawing that no installed app opens: a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppRun.tap(receipts.llCheckLayout.getChildAt(0));
        assertEquals("No app can open this link", AppRun.toast());
    }

    @Test
    public void internalContactsListManagersAndMembers() throws Exception {
        ContactInsideActivity contacts = SiteRun.shortcut(detail, R.id.contact);
        // The internal contacts split into one manager row and two member rows.
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(contacts.recyclerView1) == 1 && SiteRun.rows(contacts.recyclerView2) == 2));
    }

    @Test
    public void contractsShowTheSummaryAndOpenTheDetailWithFiles() throws Exception {
        ContractActivity contracts = SiteRun.shortcut(detail, R.id.contract);
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(contracts.recyclerView) == 2 && contracts.tvContractCount.length() > 0));
        assertEquals("2", contracts.tvContractCount.getText().toString());
        AppRun.tap(contracts.recyclerView.getChildAt(0));
        Intent next = AppRun.next(contracts);
        assertEquals("HT1001", next.getStringExtra("params_data"));
        ContractDetailActivity contract = AppRun.open(next);
        // The contract detail fills its file list after loading, so the test waits before reading
        // it.
        assertTrue(AppRun.waitFor(() -> contract.fileLayout.getChildCount() == 1));
        assertEquals("main-contract.pdf", ((TextView) contract.fileLayout.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        assertEquals("Villa renovation quote", contract.tvRelatedQuotation.getText().toString());
        // The first row of each party layout shows that party's name.
        assertEquals("Zhou Qiang", ((TextView) contract.llALayout.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Huaxing Building Co.", ((TextView) contract.llMineLayout.getChildAt(0).findViewById(R.id.name)).getText().toString());
        AppRun.tap(contract.fileLayout.getChildAt(0));
        assertEquals(WebActivity.class.getName(), AppRun.next(contract).getComponent().getClassName());
    }

    @Test
    public void ownerContactsCallThroughTheDialer() throws Exception {
        ContactAActivity contacts = SiteRun.shortcut(detail, R.id.contact_a);
        assertTrue(AppRun.waitFor(() -> SiteRun.rows(contacts.recyclerView) == 1));
        View row = contacts.recyclerView.getChildAt(0);
        assertEquals("13900000001", ((TextView) row.findViewById(R.id.mobile)).getText().toString());
        // Tapping the phone icon opens the dialer with that number rather than placing a call.
        AppRun.tap(row.findViewById(R.id.img_phone));
        Intent dial = AppRun.next(contacts);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
    }

    @Test
    public void progressOfAFileScheduleShowsDatesAndTheFile() throws Exception {
        ScheduleActivity schedule = SiteRun.shortcut(detail, R.id.work_schedule);
        assertTrue(AppRun.waitFor(() -> schedule.frameLayout.getChildCount() == 1));
        // The schedule's progress bar takes its maximum and its value from the detail's project
        // days and elapsed days.
        assertEquals(detail.projectDetail.projectDay, schedule.ipProgress.max);
        assertEquals(detail.projectDetail.progressDay, schedule.ipProgress.progress);
        assertEquals(detail.periodView.getText().toString(), schedule.tvContent.getText().toString());
        // A schedule given as a file hides its schedule button and shows the file instead.
        assertEquals(View.GONE, schedule.tvScheduleBtn.getVisibility());
        View file = schedule.frameLayout.getChildAt(0);
        assertEquals("Construction schedule.pdf", ((TextView) file.findViewById(R.id.file_name)).getText().toString());
        AppRun.tap(file);
        assertEquals(WebActivity.class.getName(), AppRun.next(schedule).getComponent().getClassName());
    }
}
