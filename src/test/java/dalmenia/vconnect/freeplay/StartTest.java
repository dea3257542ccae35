/*
 * Drives the splash activity under Robolectric and checks how the app start ends. A good config
 * reply fills the shared preferences and opens the home screen. An offline start, an unknown
 * package or a base URL with no API each leave the splash in place with no activity started.
 * CoreFlow's statically imported helpers build the screens and read the preferences, and Host
 * moves the clock so that delayed posts and network answers run. retry repeats the request
 * onCreate makes, with another package name or base URL swapped in, so that error replies can be
 * produced on demand.
 */
package dalmenia.vconnect.freeplay;

import static dalmenia.vconnect.freeplay.CoreFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dalmenia.vconnect.freeplay.myacti.DownStartActivity;
import dalmenia.vconnect.freeplay.myacti.SplashActivity;

/** Issue 2: the app start (splash, config download, home) and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startStoresTheConfigAndOpensHome() {
        // home() runs the whole start through to the home activity; the asserts below then read
        // what the config reply left in preferences.
        DownStartActivity home = home();
        assertEquals("ca-app-pub-0000000000000000/1000000001", prefs().getString("Interstialads_id", ""));
        assertEquals("https://media.backend.example/privacy.html", prefs().getString("privacy_policy_link", ""));
        assertEquals("0", prefs().getString("ads_id", ""));
        assertTrue(prefs().getString("myresult", "").contains("Photo Editor"));
        assertEquals(1, prefs().getInt("clickcount", 0));
        // qfull is read from PreferenceManager's default file rather than through prefs(), unlike
        // the keys above.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getString("qfull", "").contains("full2.png"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void offlineShowsAToastAndStays() {
        // Connectivity is off before the splash is created, so its network check fails; 100 ms of
        // clock lets the toast post before the check that nothing was started.
        online(false);
        SplashActivity splash = splash();
        Host.advance(100);
        assertEquals("network is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** An unknown package gets Success "False": nothing is stored, the progress goes, the splash stays. */
    @Test
    public void unknownPackageStaysWithProgressHidden() {
        // The dialog is polled for up to 15000 ms because the reply arrives through the network
        // callback; the extra 7000 ms of clock then lets any delayed post run before checking that
        // no screen opened and nothing was stored.
        SplashActivity splash = retry("example.unknown.app", null);
        Host.waitFor(() -> !splash.progressHelper.dialog.isShowing(), 15000);
        Host.advance(7000);
        assertEquals("", prefs().getString("Interstialads_id", ""));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noReplyShowsSomethingWrong() {
        // A base URL with no API behind it makes the request fail, which the splash reports with
        // the "Something Wrong" toast and a hidden progress dialog.
        SplashActivity splash = retry(null, "https://www.backend.example/no/such/api/");
        Host.waitFor(() -> "Something Wrong".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(splash.progressHelper.dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A Wi-Fi-only device (no mobile network entry) on Wi-Fi is online: the config loads and home opens. */
    @Test
    public void wifiOnlyDeviceStartsOnline() {
        // Only Wi-Fi is registered as active and the mobile entry is set to null, so the test
        // fails if the online check needs a mobile network entry.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals(DownStartActivity.class, home().getClass());
    }

    /** Starts offline, then runs the config request as onCreate does, for another package or base URL. */
    static SplashActivity retry(String pname, String baseUrl) {
        // Starting offline keeps onCreate from sending a request of its own, so only the one built
        // below runs; connectivity is back on before that request.
        online(false);
        SplashActivity splash = splash();
        online(true);
        if (pname != null) splash.packageName = pname;
        if (baseUrl != null) splash.apiBaseUrl = baseUrl;
        // The dialog is shown by hand, as onCreate would show it, because the callers check that
        // the reply hides it.
        splash.progressHelper.showProgress();
        // AppDetailTask is an inner class of the splash, hence the splash.new form.
        splash.new AppDetailTask().execute();
        return splash;
    }
}
