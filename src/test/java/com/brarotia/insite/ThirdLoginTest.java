package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brarotia.insite.AccountSteps.tap;
import static com.brarotia.insite.AppRun.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarotia.insite.ddshare.DDShareActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.RegisterActivity;
import com.brarotia.insite.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Signing in with WeChat and DingTalk, with the platform apps installed: the identity they hand
 * back goes to the server (sso/login/other), which knows it only once it is bound to a user. The
 * app's own code does nothing more with a granted sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    private static final String NOT_BOUND = "This account is not bound to a mobile number";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        System.setProperty("insite.umeng.installed", "true");
        System.setProperty("insite.dingtalk.installed", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("insite.umeng.installed");
        System.clearProperty("insite.dingtalk.installed");
        System.clearProperty("insite.umeng.openid");
    }

    @Test
    public void weChatSignInIsRefusedUntilTheOpenidIsBoundToAUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChat(login);
        assertTrue(AppRun.waitFor(() -> toast() != null));
        assertEquals(NOT_BOUND, toast());

        synchronized (server.store()) {
            server.store().userByMobile("13800000001").thirdIds.add("standin-wechat-openid");
        }
        ShadowToast.reset();
        weChat(login);
        // a second identity, still unbound: its refusal is the only toast
        System.setProperty("insite.umeng.openid", "another-openid");
        weChat(login);
        assertTrue(AppRun.waitFor(() -> toast() != null));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void dingTalkSignInReachesTheLoginScreenThroughDDShareActivity() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.third_dingding);
        Intent answer = AppRun.next(login);
        assertEquals(DDShareActivity.class.getName(), answer.getComponent().getClassName());
        ActivityController<DDShareActivity> dingTalk = Robolectric.buildActivity(DDShareActivity.class, answer).setup();
        assertTrue(dingTalk.get().isFinishing());
        dingTalk.pause().stop().destroy();
        assertTrue(AppRun.waitFor(() -> toast() != null));
        assertEquals(NOT_BOUND, toast());
    }

    @Test
    public void weChatSignUpFromTheRegisterScreenAsksTheServer() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        weChat(register);
        assertTrue(AppRun.waitFor(() -> NOT_BOUND.equals(toast())));
    }

    /** Taps WeChat; WeChat answers through the app's entry screen. */
    private static void weChat(Activity screen) throws Exception {
        tap(screen, R.id.third_wechat);
        Intent answer = AppRun.next(screen);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(AppRun.open(answer).isFinishing());
    }
}
