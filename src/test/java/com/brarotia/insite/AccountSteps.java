package com.brarotia.insite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

import standin.backend.BackendServer;

/** What a user does on the login and register screens: tap, type, read, ask for an SMS code. */
final class AccountSteps {

    private static final Random NUMBERS = new Random();

    private AccountSteps() {
    }

    static void tap(Activity screen, int id) {
        AppRun.tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps "send code" for the number typed, solves the captcha, and once the countdown runs returns
     * the code the server sent for (mobile, source).
     */
    static String sendCode(BackendServer server, Activity screen, String mobile, int source) {
        tap(screen, R.id.sms_send);
        tap(screen, R.id.validation);
        assertTrue(AppRun.waitFor(() -> !screen.findViewById(R.id.sms_send).isClickable()));
        return smsCode(server, mobile, source);
    }

    /** A mobile number the server does not know yet. */
    static String newMobile(BackendServer server) {
        while (true) {
            String mobile = "139" + String.format("%08d", NUMBERS.nextInt(100000000));
            synchronized (server.store()) {
                if (server.store().userByMobile(mobile) == null) {
                    return mobile;
                }
            }
        }
    }

    static String smsCode(BackendServer server, String mobile, int source) {
        synchronized (server.store()) {
            return server.store().smsCode(mobile, source);
        }
    }
}
