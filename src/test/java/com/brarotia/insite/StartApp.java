package com.brarotia.insite;

import android.app.Activity;
import android.content.Intent;

import com.brarotia.insite.ui.wel.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the launcher under Robolectric against the stand-in server,
 * following the app's own routing and printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in backend at " + AppRun.server().url());
        Activity screen = Robolectric.buildActivity(WelActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (Intent next = AppRun.next(screen); next != null; next = AppRun.next(screen)) {
            screen = AppRun.open(next);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName());
    }
}
