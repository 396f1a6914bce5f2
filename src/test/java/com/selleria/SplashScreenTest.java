/*
 * Robolectric tests of the launcher splash: each launches it from the manifest's launch intent,
 * advances the main looper, and checks that ActivityMenu starts and the splash is finishing, with
 * ads off, offline, or fed by a local HTTP server. The tests share SettingsAlien's static fields,
 * so each sets ON_OFF_ADS, and URL_DATA when it needs a fetch, before launching.
 */
package com.selleria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * A single Ads entry with distinct values, so each assertion shows which key filled which
     * field; interval_intertitial is the string '5' and is expected to land as the int 5.
     */
    static final String CONFIG = "{'Ads':[{'status_app':'1','link_redirect':'l','select_main_ads':'APPLOVIN',"
            + "'select_backup_ads':'s','main_ads_banner':'b','admob_banner_collapse':'c',"
            + "'enable_banner_mainactivity':true,'native_banner_mainactivity':true,'ringtone_setting':true,"
            + "'main_ads_intertitial':'i','main_native_ads_Admob_or_applovin':'n','backup_ads_banner':'bb',"
            + "'backup_ads_intertitial':'bi','backup_native_ads_Admob_or_applovin':'bn','initialize_sdk':'m',"
            + "'initialize_sdk_backup_ads':'sdk2','interval_intertitial':'5','high_paying_keyword_1':'k1',"
            + "'high_paying_keyword_2':'k2','high_paying_keyword_3':'k3','high_paying_keyword_4':'k4',"
            + "'high_paying_keyword_5':'k5'}]}";

    private HttpServer server;

    /** Starts the activity that the manifest registers as the app's launcher. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the manifest has no launcher activity, in which case the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so work done synchronously there has happened on
        // return, while posted or delayed work waits for the looper.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper in short steps, about ten seconds at most, until the next screen is started. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // At most 200 rounds of 50 ms; the real sleep lets other threads, such as any fetching the
        // served file, progress while idleFor moves the looper clock the same amount.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Taking the intent removes it, so a later call returns null unless another screen was
            // started.
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private String serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.json";
    }

    private static void assertMenuOpened(Activity splash, Intent next) {
        assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @After
    public void stopServer() {
        // Null when the test never called serve.
        if (server != null) server.stop(0);
    }

    @Test
    public void adsOffShowsNameThenOpensMenuAfterThreeSeconds() throws Exception {
        SettingsAlien.ON_OFF_ADS = "0";
        long created = SystemClock.uptimeMillis();
        Activity splash = launch();
        assertEquals("Lovebird Sounds", ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        // Idles until 2999 ms after creation, e.g. 2959 ms if launch used 40 ms of clock; nothing
        // may start yet, and the one further millisecond must start the menu, pinning the delay at
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertMenuOpened(splash, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adsOnOfflineOpensMenuAtOnce() throws Exception {
        SettingsAlien.ON_OFF_ADS = "1";
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network; the menu is checked without advancing the looper, so it must start
        // during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch();
        assertMenuOpened(splash, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adsOnLoadsServedConfigurationThenOpensMenu() throws Exception {
        SettingsAlien.ON_OFF_ADS = "1";
        SettingsAlien.URL_DATA = serve(CONFIG);
        Activity splash = launch();
        assertMenuOpened(splash, nextStarted(splash));
        assertEquals("APPLOVIN", SettingsAlien.SELECT_MAIN_ADS);
        assertTrue(SettingsAlien.RINGTONE_SETTING);
        assertEquals(5, SettingsAlien.INTERVAL);
        assertEquals("k5", SettingsAlien.HIGH_PAYING_KEYWORD5);
    }

    @Test
    public void adsArrayOfAnyLengthOpensMenuOnce() throws Exception {
        SettingsAlien.ON_OFF_ADS = "1";
        SettingsAlien.URL_DATA = serve("{'Ads':[]}");
        Activity splash = launch();
        assertMenuOpened(splash, nextStarted(splash));

        server.stop(0);
        // substring(8) drops the leading eight characters, {'Ads':[, so the replacement yields the
        // same entry twice in one array.
        SettingsAlien.URL_DATA = serve(CONFIG.replace("}]}", "}," + CONFIG.substring(8)));
        splash = launch();
        assertMenuOpened(splash, nextStarted(splash));
        // The second entry must not start the menu again.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedFetchesStillOpenMenu() throws Exception {
        SettingsAlien.ON_OFF_ADS = "1";
        // With interval_intertitial removed from the served entry, INTERVAL must keep this preset
        // while the other keys are still applied.
        SettingsAlien.INTERVAL = 2;
        SettingsAlien.URL_DATA = serve(CONFIG.replace("'interval_intertitial':'5',", ""));
        Activity splash = launch();
        assertMenuOpened(splash, nextStarted(splash));
        assertEquals("sdk2", SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
        assertEquals(2, SettingsAlien.INTERVAL);

        // URL_DATA still names the stopped server's port, so the fetch fails; the splash is
        // expected to toast text starting with Error and still open the menu.
        server.stop(0);
        splash = launch();
        assertMenuOpened(splash, nextStarted(splash));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }
}
