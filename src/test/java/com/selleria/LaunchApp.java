/*
 * Launches the app's launcher activity under Robolectric and prints the splash's app name, the
 * latest toast and the class of the next started screen, asserting nothing.
 */
package com.selleria;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's start under Robolectric: mvn -q test -Dtest=LaunchApp [-Dads.url=http://127.0.0.1:PORT/FILE]. No test. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("ads.url");
        // Only with -Dads.url are ads switched on and pointed at that file; otherwise the compiled
        // settings decide the splash's path.
        if (url != null) {
            SettingsAlien.URL_DATA = url;
            SettingsAlien.ON_OFF_ADS = "1";
        }
        Activity splash = SplashScreenTest.launch();
        System.out.println("splash shows: " + ((TextView) splash.findViewById(R.id.appname)).getText());
        Intent next = SplashScreenTest.nextStarted(splash);
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        // Null when nextStarted's ten seconds pass with no screen started.
        System.out.println("opened next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
