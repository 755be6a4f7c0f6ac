/*
 * Exercises sharing under Robolectric: report pictures, a poster built from them, and the app
 * itself. ShareAction.SHARES records each request handed to the share library, and the server's
 * store holds the count per report. Each test logs in, pushes a report through DailyRun, and walks
 * the screens with AppRun taps. It reads the intent each screen starts through AppRun.next.
 * Results from the picture picker and the bind-style screens are fed back by hand with
 * receiveResult. setUp empties SHARES, and tearDown undoes the global view-animation flag and the
 * Douyin-installed property that single tests set.
 */
package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarotia.insite.douyinapi.DouYinEntryActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.DailyDetailActivity;
import com.brarotia.insite.ui.main.standard.project.share.SharePicListActivity;
import com.brarotia.insite.ui.main.standard.project.share.SharePicSelectActivity;
import com.brarotia.insite.ui.main.standard.project.share.ShareTemplateActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Store;

/** Sharing: report pictures to a platform, as the project manager (the seeded login that holds the share code). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Kept so shareCount can read the store and the share-app test can build the expected URL from
     * the server's address.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // SHARES is static and outlives a test, so it is emptied here. That way its size and the
        // indexes 0 and 1 count only this test's shares.
        ShareAction.SHARES.clear();
    }

    @After
    public void tearDown() {
        // Undoes the global flag that the detach listener in appIsSharedFromTheMeTabToWechat may
        // have turned on, so later tests run with the default animations.
        ShadowView.setUseRealViewAnimations(false);
        // Only the Douyin test sets this property; clearing it here keeps later tests from
        // treating Douyin as installed.
        System.clearProperty("insite.douyin.installed");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a recycled bitmap is refused, as on a device
    public void reportPicturesPickedFullScreenAreSharedToWechatTwiceAndCounted() throws Exception {
        AppRun.loginBySms("13800000002");
        // The list row count depends on how the report was pushed: 3 rows here, against 2 and 5 in
        // the other tests.
        DailyRun.pushReport("P1001", "Floor poured", 1);
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        View row = DailyRun.dailyRow(detail, "Floor poured");
        AppRun.tap(row.findViewById(R.id.share));
        // The share sheet shows up asynchronously, so the test waits for its picture entry before
        // tapping it.
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.share_pic) != null));
        // Empties the queue of started activities, so AppRun.next(detail) returns the intent this
        // tap starts and not one left over from opening the detail.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(detail.findViewById(R.id.share_pic));
        SharePicListActivity list = AppRun.open(AppRun.next(detail));
        assertTrue(AppRun.waitFor(() -> list.recyclerView.getChildCount() == 3));

        AppRun.tap(list.recyclerView.getChildAt(0).findViewById(R.id.frame_coat_white));
        // The picker is started for a result. The recorded intent is kept because receiveResult
        // has to be given the same intent to match the request.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        SharePicSelectActivity select = AppRun.open(pick);
        // Selects the page the picker opened on (page 0), then page 2, which gives two picks.
        AppRun.tap(select.rightimage);
        select.viewPager.setCurrentItem(2);
        Thread.sleep(850); // its MultiClickListener drops a tap within 800 ms of the last
        AppRun.tap(select.rightimage);
        select.finish();
        // The picker was opened as a separate activity, so its result is delivered to the list by
        // hand once it finishes.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(2, list.llPicLayout.getChildCount());

        // each share counts both pictures; the second merges the same pictures again
        for (int shares = 1; shares <= 2; shares++) {
            AppRun.tap(list.findViewById(R.id.share_photo));
            assertTrue(AppRun.waitFor(() -> list.findViewById(R.id.wechat_friends) != null));
            AppRun.tap(list.findViewById(R.id.wechat_friends));
            // The lambda needs an effectively final copy of the loop counter.
            int count = shares;
            // After share n, SHARES holds n entries and the server counts 2n, because each share
            // counts both pictures: 1 and 2 after the first round, 2 and 4 after the second.
            assertTrue(AppRun.waitFor(() -> ShareAction.SHARES.size() == count && shareCount() == 2 * count));
        }
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARES.get(1).platform);
    }

    @Test
    public void shareFromTheReportScreenListsItsPicturesAndDouyinsSuccessIsCounted() throws Exception {
        AppRun.loginBySms("13800000002");
        DailyRun.pushReport("P1001", "Scaffold raised");
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(DailyRun.dailyRow(detail, "Scaffold raised"));
        DailyDetailActivity read = AppRun.open(AppRun.next(detail));
        // The detail bean has to arrive before sharing, since the itemUid check below reads its
        // first item.
        assertTrue(AppRun.waitFor(() -> read.dailyDetailBean != null));
        AppRun.tap(read.share);
        assertTrue(AppRun.waitFor(() -> read.findViewById(R.id.share_pic) != null));
        AppRun.tap(read.findViewById(R.id.share_pic));
        SharePicListActivity list = AppRun.open(AppRun.next(read));
        assertTrue(AppRun.waitFor(() -> list.recyclerView.getChildCount() == 2));
        // The picture list takes its item uid from the report's first item.
        assertEquals(read.dailyDetailBean.itemList.get(0).itemUid, list.itemUid);

        // Makes the app treat Douyin as installed so the sheet offers it; tearDown clears it.
        System.setProperty("insite.douyin.installed", "true");
        AppRun.tap(list.recyclerView.getChildAt(0).findViewById(R.id.select_layout));
        AppRun.tap(list.findViewById(R.id.share_photo));
        assertTrue(AppRun.waitFor(() -> list.findViewById(R.id.tiktok) != null));
        AppRun.tap(list.findViewById(R.id.tiktok));
        // Douyin hands its result back through DouYinEntryActivity. Opening that screen shows the
        // outcome as a toast and finishes it.
        DouYinEntryActivity back = AppRun.open(AppRun.next(list));
        // The toast uses a custom view, so its text is read from the text1 view inside it.
        TextView title = ShadowToast.getLatestToast().getView().findViewById(R.id.text1);
        assertEquals(back.getString(R.string.share_success), title.getText().toString());
        assertTrue(back.isFinishing());
        // One successful Douyin share raises the server's count for the report to 1.
        assertTrue(AppRun.waitFor(() -> shareCount() == 1));
    }

    @Test
    public void posterOfFourPicturesIsMadeFromTheServersInfoSharedToWechatAndSaved() throws Exception {
        AppRun.loginBySms("13800000002");
        DailyRun.pushReport("P1001", "Facade painted", 3);
        ProjectDetailActivity detail = SiteRun.projectDetail("P1001");
        AppRun.tap(DailyRun.dailyRow(detail, "Facade painted").findViewById(R.id.share));
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.share_posters) != null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(detail.findViewById(R.id.share_posters));
        SharePicListActivity list = AppRun.open(AppRun.next(detail));
        // A report pushed with 3 gives five rows here, so there are five pictures to pick from.
        assertTrue(AppRun.waitFor(() -> list.recyclerView.getChildCount() == 5));

        AppRun.tap(list.recyclerView.getChildAt(0).findViewById(R.id.frame_coat_white));
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        SharePicSelectActivity select = AppRun.open(pick);
        for (int i = 0; i < 5; i++) {
            select.viewPager.setCurrentItem(i);
            // Gives the page change one pass through AppRun.waitFor before the tap.
            AppRun.waitFor(() -> true);
            Thread.sleep(850); // its MultiClickListener drops a tap within 800 ms of the last
            AppRun.tap(select.rightimage);
        }
        // The fifth tap is refused with the four-pick limit toast.
        assertEquals(select.getString(R.string.max_select_d_picks, 4), AppRun.toast());
        // The refused fifth page is not added, so the selection stays at pages 0 to 3.
        assertEquals(Arrays.asList(0, 1, 2, 3), select.selectedPositions);
        select.finish();
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(4, list.llPicLayout.getChildCount());

        AppRun.tap(list.findViewById(R.id.share_photo));
        // Opened from share_posters, the list's share_photo starts the poster template screen
        // instead of the share sheet.
        ShareTemplateActivity poster = AppRun.open(AppRun.next(list));
        // companyName is filled from the server's reply, so a non-null value means the poster info
        // has loaded.
        assertTrue(AppRun.waitFor(() -> poster.companyName != null));
        assertEquals(4, poster.pickCount);
        // A pick count of 4 selects the four-picture template.
        assertTrue(poster.viewModel4.isSelected());
        assertTrue(poster.tvProjectName.getText().length() > 0);
        assertNotNull(poster.ivQuCode.getDrawable());

        AppRun.tap(poster.findViewById(R.id.submit));
        assertTrue(AppRun.waitFor(() -> poster.findViewById(R.id.wechat_friends) != null));
        AppRun.tap(poster.findViewById(R.id.wechat_friends));
        assertTrue(AppRun.waitFor(() -> !ShareAction.SHARES.isEmpty()));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARES.get(0).platform);
        String page;
        // Fetches the page behind the shared link. It has to show the report's title, its video
        // and first picture, but not its second picture.
        try (java.io.InputStream in = new java.net.URL(ShareAction.SHARES.get(0).media.url).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("Facade painted") && page.contains("t-video.mp4") && page.contains("t-pic1.png"));
        assertTrue(!page.contains("t-pic2.png"));

        // Submitting again reopens the sheet, this time to save the poster instead of sharing it.
        AppRun.tap(poster.findViewById(R.id.submit));
        assertTrue(AppRun.waitFor(() -> poster.findViewById(R.id.save_to_phone) != null));
        AppRun.tap(poster.findViewById(R.id.save_to_phone));
        assertEquals(poster.getString(R.string.save_image_to_photo_album), AppRun.toast());
    }

    @Test
    public void appIsSharedFromTheMeTabToWechat() throws Exception {
        // loginBySms returns the intent that starts Main, which is opened here.
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        MainStandardFragment standard = (MainStandardFragment) main.currentFragment;
        // Taps the last tab, which the next line expects to be the fourth fragment, the Mine page.
        AppRun.tap(standard.tabLayout.getTabAt(standard.tabLayout.getTabCount() - 1).view);
        MineFragment mine = (MineFragment) standard.fragments.get(3);
        // The share entry is tapped only after the fragment has resumed and its data from the
        // server has arrived.
        assertTrue(AppRun.waitFor(() -> mine.isResumed() && mine.centerBean != null));
        AppRun.tap(mine.getView().findViewById(R.id.mine_share_app));
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.wechat_friends) != null));
        View wechat = main.findViewById(R.id.wechat_friends);
        // On a device a removed view's animation never runs; Robolectric runs it, and the sheet's
        // onDismiss (which dismisses it again) would then go round without end.
        wechat.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Turns on real view animations only once the sheet's view has left the window;
                // tearDown turns them off again.
                ShadowView.setUseRealViewAnimations(true);
            }
        });
        AppRun.tap(wechat);
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.wechat_friends) == null));
        assertEquals(1, ShareAction.SHARES.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARES.get(0).platform);
        // The app link is the server's address plus page/shareapp, titled InSite.
        assertEquals(server.url() + "page/shareapp", ShareAction.SHARES.get(0).media.url);
        assertEquals("InSite", ShareAction.SHARES.get(0).media.title);
    }

    @Test
    public void douyinReturnIsDeclaredAndShowsTheShareOutcome() throws Exception {
        Intent back = new Intent().setClassName(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class.getName());
        // A non-null resolveActivity shows the entry screen is declared, so the platform can reach
        // it by class name.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0));
        // Started with an intent that carries no extras, the entry screen reports a failed share
        // and finishes.
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, back).setup().get();
        TextView title = ShadowToast.getLatestToast().getView().findViewById(R.id.text1);
        assertEquals(entry.getString(R.string.share_fail), title.getText().toString());
        assertTrue(entry.isFinishing());
    }

    /** The share count the server holds for the latest report of P1001. */
    private int shareCount() {
        // The server thread writes the store, so reads hold its lock. The last daily of P1001 is
        // the one pushed most recently; the list must not be empty, since all.get(-1) would throw.
        synchronized (server.store()) {
            List<Store.Daily> all = server.store().dailies("P1001");
            return server.store().shareCount(all.get(all.size() - 1));
        }
    }
}
