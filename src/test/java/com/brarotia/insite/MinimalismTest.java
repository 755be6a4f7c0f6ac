/*
 * Tests the minimalism home inside MainActivity: setUp sets one user's appTheme to 1 in the server
 * store, which makes login land on MainMinimalismFragment, and sets the insite.lat and insite.lng
 * system properties, which the app reports as its position and which tearDown clears. Tests check
 * the current project picked near that position, the intents its shortcuts start through opens,
 * the project switch screen with its search, filter and empty states, and the dialogs shown when
 * location is off. post calls the server's HTTP API directly with the session token to create data
 * the screens then show.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.brarotia.insite.ui.main.minimalism.switchsite.ProjectChangeActivity;
import android.os.Looper;
import android.view.View;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;
import com.brarotia.insite.ui.main.standard.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui.dialog.ConfirmDialog;
import app.util2.UserInfoUtils;

import standin.backend.BackendServer;

/** The minimalism home: the current project near the user, its shortcuts and the project switch. */
@RunWith(RobolectricTestRunner.class)
public class MinimalismTest {

    /**
     * Set before each test; tests write users' appTheme into its store and post to its URL.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        synchronized (server.store()) {
            // appTheme 1 makes this user's main screen the minimalism fragment, which the casts in
            // the tests require.
            server.store().userByMobile("13800000002").appTheme = 1;
        }
        // by the Riverside Villa site in Hangzhou
        System.setProperty("insite.lat", "30.215");
        System.setProperty("insite.lng", "120.215");
    }

    @After
    public void tearDown() {
        // Cleared so later tests see no fixed position.
        System.clearProperty("insite.lat");
        System.clearProperty("insite.lng");
    }

    @Test
    public void currentProjectNearMeShowsAndItsShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        // project stays null until the project near the position has loaded.
        assertTrue(AppRun.waitFor(() -> home.project != null));
        assertEquals("Riverside Villa Renovation", home.my_company_name.getText().toString());
        assertEquals("Huaxing Building Co.", home.company_name.getText().toString());
        // The fragment's location takes the latitude set in setUp.
        assertEquals(30.215, home.location.lat, 1e-9);
        assertEquals("P1001", home.project.uid);

        // data_look opens HomeActivity at position 1; opens checks the class and returns the
        // intent.
        assertEquals(1, opens(main, home.data_look, "HomeActivity").getIntExtra("position", 0));
        // Turning the phone on the message screen keeps it
        HomeActivity turned = Robolectric.buildActivity(HomeActivity.class, opens(main, home.ic_msg, "HomeActivity")).setup().recreate().get();
        assertTrue(AppRun.waitFor(() -> turned.getSupportFragmentManager().findFragmentById(R.id.frame_layout).isResumed()));
        // The same MinimalismActivity is opened with params_data 3 for manager_gd and 2 for the
        // user head.
        assertEquals(3, opens(main, home.manager_gd, "MinimalismActivity").getIntExtra("params_data", 0));
        assertEquals(2, opens(main, home.getView().findViewById(R.id.user_head), "MinimalismActivity").getIntExtra("params_data", 0));
        opens(main, home.create_gd, "NewProjectStep1Activity");
        // Each project shortcut passes the current project's uid, P1001, as params_data.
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

    @Test
    public void switchProjectSearchesFiltersAndMakesThePickedOneCurrent() throws Exception {
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        // The header is tapped only once both companies are listed, so the picker has an index 1.
        assertTrue(AppRun.waitFor(() -> home.project != null && home.companyNames.size() == 2));
        // the company header: Qingshan, whose sites are in Nanjing
        AppRun.tap(home.company_name);
        AppRun.pickInWheel(1);
        // The second company's sites have uids beginning with P2.
        assertTrue(AppRun.waitFor(() -> home.project != null && home.project.uid.startsWith("P2")));
        assertEquals("Qingshan Decoration Co.", home.company_name.getText().toString());
        // manager_gd is hidden on this company's home.
        assertEquals(View.GONE, home.manager_gd.getVisibility());
        // Creates a project close to the set position after the switch, so the switch list has one
        // to find by name.
        post("api/v1/saas/project/add", UserInfoUtils.getUserInfo(main).token, "{\"projectName\": \"Harbour Warehouse Refit\","
                + " \"addr\": \"3 Harbour Road\", \"lat\": \"30.22\", \"lng\": \"120.22\", \"status\": \"PS002\","
                + " \"projectManger\": [{\"uid\": \"U1002\", \"realName\": \"Zhang Min\"}]}");

        Intent changeIntent = opens(main, home.getView().findViewById(R.id.change_insite), "ProjectChangeActivity");
        ProjectChangeActivity change = AppRun.open(changeIntent);
        // The search below runs only once the list has loaded.
        assertTrue(AppRun.waitFor(() -> !change.projects.isEmpty()));
        change.etSearch.setText("Harbour");
        // Searching narrows both the data and the drawn rows to the single match.
        assertTrue(AppRun.waitFor(() -> change.projects.size() == 1 && change.recyclerView.getChildCount() == 1));
        View row = change.recyclerView.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.name)).getText().toString().contains("Harbour Warehouse Refit"));
        // The distance text must hold a digit and a unit of m or km.
        assertTrue(((TextView) row.findViewById(R.id.distance)).getText().toString().matches(".*\\d.*(m|km).*"));
        change.etSearch.setText("Nowhere at all");
        // A search with no match shows the empty layout with site_not_found.
        assertTrue(AppRun.waitFor(() -> change.layoutEmptySite.getVisibility() == View.VISIBLE));
        assertEquals(change.getString(R.string.site_not_found), change.tvEmpty.getText().toString());
        change.etSearch.setText("Harbour");
        // Searching again brings the list back into view with its one row.
        assertTrue(AppRun.waitFor(() -> change.recyclerView.isShown() && change.recyclerView.getChildCount() == 1));
        AppRun.tap(change.titleBar.rightIcon2);
        Intent filter = AppRun.next(change);
        // The filter icon opens ProjectFilterActivity; only its intent is checked.
        assertTrue(filter.getComponent().getClassName().endsWith(".ProjectFilterActivity"));

        // Tapping a row finishes the switch screen at once, so isFinishing is read without
        // waiting.
        AppRun.tap(change.recyclerView.getChildAt(0));
        assertTrue(change.isFinishing());
        // The row's result goes back to main by hand, which makes the picked project current on
        // the home.
        shadowOf(main).receiveResult(changeIntent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(AppRun.waitFor(() -> "Harbour Warehouse Refit".equals(home.my_company_name.getText().toString())));
    }

    @Test
    public void noProjectNearShowsTheEmptyViewAndTheSwitchOffersToMarkOne() throws Exception {
        synchronized (server.store()) {
            // Set here because setUp only sets appTheme for the other user.
            server.store().userByMobile("13800000001").appTheme = 1;
        }
        Intent mainIntent = AppRun.loginBySms("13800000001");
        // the perfect-info call gives Li Wei a company of his own, which has no site yet
        post("api/v1/sso/login/perfect", UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).token,
                "{\"companyName\": \"Empty Works Co.\"}");
        // main opens after the post, so it loads with the new company, which has no site.
        MainActivity main = AppRun.open(mainIntent);
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        // no_gd is shown when the company has no project, and the project block is hidden.
        assertTrue(AppRun.waitFor(() -> home.no_gd.getVisibility() == View.VISIBLE));
        assertEquals("Empty Works Co.", home.company_name.getText().toString());
        assertEquals(View.GONE, home.ll_project.getVisibility());

        ProjectChangeActivity change = AppRun.open(opens(main, home.getView().findViewById(R.id.change_insite), "ProjectChangeActivity"));
        // The second empty layout is the one that offers to mark a site.
        assertTrue(AppRun.waitFor(() -> change.layoutEmptySite2.getVisibility() == View.VISIBLE));
        View mark = change.findViewById(R.id.to_create);
        // Idles the main looper so queued main-thread work finishes before the mark view is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(mark);
        assertTrue(AppRun.next(change).getComponent().getClassName().endsWith(".NewProjectStep1Activity"));
    }

    @Test
    public void locationOffAsksForTheSettingsAndCancelFallsBackToNoPosition() throws Exception {
        // Both providers are turned off so the app sees location services as disabled.
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000002"));
        MainMinimalismFragment home = (MainMinimalismFragment) main.currentFragment;
        // The app asks with a ConfirmDialog titled location_service_not_enabled.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.location_service_not_enabled),
                ((TextView) ask.findViewById(android.R.id.title)).getText().toString());
        // The positive button opens the location source settings.
        AppRun.tap(ask.findViewById(android.R.id.button1));
        Intent settings = AppRun.next(main);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // back from the settings with location still off: asked again
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        // A new dialog must be showing, not the first one.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()));
        // button2 cancels; the app goes on without a position, so location.lat is 0.0 even though
        // setUp set a latitude, and a project is still picked.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button2));
        assertTrue(AppRun.waitFor(() -> home.project != null));
        assertEquals(0.0, home.location.lat, 0);
        assertEquals("Riverside Villa Renovation", home.my_company_name.getText().toString());
    }

    /** Calls the stand-in server as the app would, with the session's token; returns its answer. */
    private String post(String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The session token goes in a header named token.
        http.setRequestProperty("token", token);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            // The body is the JSON string as UTF-8 bytes.
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Any answer without code 200 fails the test, with the answer as the message.
            assertTrue(answer, answer.contains("\"code\":200"));
            return answer;
        }
    }

    /** Taps a shown view and returns the intent of the screen it opens, which must be the one named. */
    private static Intent opens(MainActivity main, View view, String screen) {
        // Only a shown view may be tapped, so a hidden shortcut fails here instead of opening
        // nothing.
        assertEquals(View.VISIBLE, view.getVisibility());
        AppRun.tap(view);
        Intent intent = AppRun.next(main);
        // Matched on the class name after its last dot, so callers need not give the package.
        assertTrue(intent.getComponent().getClassName().endsWith("." + screen));
        return intent;
    }
}
