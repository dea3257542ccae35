/*
 * Drives the home screen as a user would, through the CoreFlow helpers under Robolectric. Each
 * test reaches DownStartActivity with home(...), optionally storing config key/value pairs first.
 * It then taps views and checks the intents sent, the dialogs shown and the preference values
 * written. The Start tests cover three paths: the storage permission request and its answer, the
 * routing chosen by config keys, and the click gate that shows the loading dialog or the promo
 * image once the stored clickcount is at its limit.
 */
package dalmenia.vconnect.freeplay;

import static dalmenia.vconnect.freeplay.CoreFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dalmenia.vconnect.freeplay.myacti.*;

/** Issue 3, home: its links, Back with the exit dialog, Start with the click gate and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The promo URL is reached two ways: from the img_qq link and from a tap on the promo image
     * dialog.
     */
    static final String PROMO = "https://media.backend.example/promo.html";

    @Test
    public void linksOpenTheirPages() {
        DownStartActivity home = home();
        tap(home, R.id.img_share);
        // The share button sends a chooser, so the actual share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = outside(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=dalmenia.vconnect.freeplay"));
        tap(home, R.id.img_rate);
        assertEquals("market://details?id=dalmenia.vconnect.freeplay", outside(home).getDataString());
        tap(home, R.id.img_poli);
        Intent tab = outside(home);
        assertEquals("https://media.backend.example/privacy.html", tab.getDataString());
        // The privacy page opens with its package set to Chrome, rather than through any browser.
        assertEquals("com.android.chrome", tab.getPackage());
        tap(home, R.id.img_qq);
        assertEquals(PROMO, outside(home).getDataString());
    }

    @Test
    public void moreAppsHiddenUnlessAfs4IsZero() {
        // With afs_4 set to "1", the more-apps button is GONE.
        assertEquals(View.GONE, home("afs_4", "1").findViewById(R.id.img_more).getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        DownStartActivity home = home();
        home.onBackPressed();
        Dialog exit = dialog();
        tap(exit, R.id.txt_no);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        tap(dialog(), R.id.txt_yes);
        assertTrue(home.isFinishing());
    }

    @Test
    public void startAsksForStorageThenRoutesByTheConfig() {
        // With gfs_4 at "99", a Start tap goes straight to the storage permission request; the
        // loading dialog and the promo image are not reached.
        DownStartActivity home = home("gfs_4", "99");
        tap(home, R.id.btn_start);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // outside(home) returns the permission request intent the activity started;
        // answerPermissions grants it and delivers the result back to the activity.
        Host.answerPermissions(home, outside(home), true); // the system's permission dialog
        started(home, VpnConnectActivity.class);
        // After one Start tap and the granted permission, the stored clickcount reads 2.
        assertEquals(2, prefs().getInt("clickcount", 0));
        // Each row gives ads_id, afs_1 and the screen Start must open. For example, ads_id "1"
        // with afs_1 "2" leads to SoonActivity, while ads_id "0" with afs_1 "0" leads to
        // DownSecActivity.
        Object[][] routes = {{"1", "2", SoonActivity.class}, {"0", "0", DownSecActivity.class}, {"0", "2", ListOptionActivity.class}};
        for (Object[] route : routes) {
            set("ads_id", (String) route[0], "afs_1", (String) route[1]);
            tap(home, R.id.btn_start);
            started(home, (Class<?>) route[2]);
        }
    }

    @Test
    public void deniedStorageOffersTheAppSettings() {
        DownStartActivity home = home("gfs_4", "99");
        tap(home, R.id.btn_start);
        Host.answerPermissions(home, outside(home), false); // the system's permission dialog
        // Denying the storage permission shows an AlertDialog instead of moving on. Its message
        // text is checked word for word.
        AlertDialog settings = (AlertDialog) dialog();
        assertEquals("Storage permission needed for accessing photos", ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens this app's system settings page, where the user can grant the
        // permission by hand.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.advance(10);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, outside(home).getAction());
    }

    /** At the click limit with display type "1": the loading dialog, the interstitial (no fill), then on. */
    @Test
    public void clickGateAtTheLimitTriesTheInterstitialThenGoesOn() {
        DownStartActivity home = home();
        // A clickcount of 3 puts the next Start tap at the click limit.
        prefs().edit().putInt("clickcount", 3).commit();
        // Granting storage ahead of the tap keeps the permission request out of this path.
        grantStorage();
        tap(home, R.id.btn_start);
        assertTrue(home.progressHelper.dialog.isShowing());
        // Nothing starts while the loading dialog is up.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Advancing 2000 ms closes the loading dialog. The interstitial gets no fill, so the flow
        // goes on to VpnConnectActivity.
        Host.advance(2000);
        assertFalse(home.progressHelper.dialog.isShowing());
        started(home, VpnConnectActivity.class);
    }

    /** At the click limit with display type "0": the promo image, its countdown, its link, then close goes on. */
    @Test
    public void clickGateAtTheLimitShowsThePromoImage() {
        DownStartActivity home = home("display_ad_type", "0");
        prefs().edit().putInt("clickcount", 3).commit();
        grantStorage();
        tap(home, R.id.btn_start);
        Dialog promo = dialog();
        assertEquals("2", ((TextView) promo.findViewById(R.id.txt_num)).getText().toString()); // afs_2: 3 s, counting down
        assertEquals(View.GONE, promo.findViewById(R.id.btnclose).getVisibility());
        // 3100 ms passes the three-second countdown, after which the close button appears.
        Host.advance(3100);
        assertEquals(View.VISIBLE, promo.findViewById(R.id.btnclose).getVisibility());
        tap(promo, R.id.relmain);
        assertEquals(PROMO, outside(home).getDataString());
        tap(promo, R.id.btnclose);
        assertFalse(promo.isShowing());
        // Closing the promo sets clickcount back to 1, and the flow then moves on.
        assertEquals(1, prefs().getInt("clickcount", 0));
        started(home, VpnConnectActivity.class);
    }
}
