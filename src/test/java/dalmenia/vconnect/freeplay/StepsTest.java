/*
 * Walks the step screens from the home start button to the feature menu and checks each gate along
 * the way: the more-apps row, the promo button, the promo image or interstitial shown at the click
 * limit, and the back-press gate. The preference keys clickcount and backclickcount hold the
 * counts the gates read. Tests set a count to 3 to reach the limit, and after a shown gate it
 * reads 1. CoreFlow's helpers open screens after the start, some with extra config pairs, and tap
 * views, pick up dialogs and read what a tap started; Host moves the clock past each gate's delay
 * and starts the next screen.
 */
package dalmenia.vconnect.freeplay;

import static dalmenia.vconnect.freeplay.CoreFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdDismissCallback;
import app.ads.InterstitialManager;
import dalmenia.vconnect.freeplay.myacti.*;

/** Issue 3, the step screens DownSec → DownThird → DownFour → DownFive → feature menu, and their gates. */
@RunWith(RobolectricTestRunner.class)
public class StepsTest {
    @Test
    public void startButtonsLeadThroughTheStepsToTheMenu() {
        DownStartActivity home = home("afs_1", "0", "gfs_4", "99");
        grantStorage();
        tap(home, R.id.btn_start);
        Activity step = Host.startNext(home);
        // Index 0 to 3 runs DownSec to DownFive; each shows two more-app rows and is left by its
        // start button, btn_startsec on DownSec and btn_startthird on the rest.
        Class<?>[] order = {DownSecActivity.class, DownThirdActivity.class, DownFourActivity.class, DownFiveActivity.class, ListOptionActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(order[i], step.getClass());
            RecyclerView row = step.findViewById(R.id.moreapprec);
            Host.waitFor(() -> row.getAdapter() != null, 5000);
            assertEquals(2, row.getAdapter().getItemCount());
            tap(step, i == 0 ? R.id.btn_startsec : R.id.btn_startthird);
            // The tap on DownFive opens the menu, so no further step is started there and
            // started() checks it after the loop.
            if (i < 3) step = Host.startNext(step);
        }
        started(step, ListOptionActivity.class);
    }

    @Test
    public void moreAppsRowAndPromoButtonOpenTheirLinks() {
        DownSecActivity step = open(DownSecActivity.class);
        RecyclerView row = step.findViewById(R.id.moreapprec);
        // A child count of 2 means both rows are laid out, which tapping row 1 needs.
        Host.waitFor(() -> row.getChildCount() == 2, 5000);
        tapItem(row, 1);
        assertEquals("https://play.google.com/store/apps/details?id=example.music.player", outside(step).getDataString());
        tap(step, R.id.btn_qq);
        assertEquals(HomeTest.PROMO, outside(step).getDataString());
    }

    /** Display type "0" at the click limit: the promo image (ExitAdThenOpen on DownSec, its own on DownThird). */
    @Test
    public void promoImageGateThenTheNextStep() {
        DownSecActivity sec = open(DownSecActivity.class, "display_ad_type", "0");
        // Setting clickcount to 3 puts this tap at the click limit.
        prefs().edit().putInt("clickcount", 3).commit();
        tap(sec, R.id.btn_startsec);
        Dialog promo = dialog();
        Host.advance(3100);
        tap(promo, R.id.btnclose);
        assertFalse(promo.isShowing());
        DownThirdActivity third = (DownThirdActivity) Host.startNext(sec);
        prefs().edit().putInt("clickcount", 3).commit();
        tap(third, R.id.btn_startthird);
        promo = dialog();
        // Tapping the image body opens PROMO outside the app, and the dialog stays up for the
        // close tap that follows.
        tap(promo, R.id.relmain);
        assertEquals(HomeTest.PROMO, outside(third).getDataString());
        Host.advance(3100);
        tap(promo, R.id.btnclose);
        // After the shown gate the click count reads 1.
        assertEquals(1, prefs().getInt("clickcount", 0));
        started(third, DownFourActivity.class);
    }

    /** Display type "1" at the click limit on DownThird: loading dialog, interstitial (no fill), next step. */
    @Test
    public void interstitialGateThenTheNextStep() {
        DownThirdActivity third = open(DownThirdActivity.class);
        prefs().edit().putInt("clickcount", 3).commit();
        tap(third, R.id.btn_startthird);
        // The loading dialog is up right after the tap and gone after 2000 ms; with no
        // interstitial filled, the next step opens directly.
        assertTrue(third.progressHelper.dialog.isShowing());
        Host.advance(2000);
        assertFalse(third.progressHelper.dialog.isShowing());
        started(third, DownFourActivity.class);
    }

    /** A loaded interstitial that fails to show: the next step opens all the same, and the next gate loads again. */
    @Test
    public void interstitialThatFailsToShowStillLeadsOn() throws Exception {
        DownThirdActivity third = open(DownThirdActivity.class);
        Host.advance(100);
        // An InterstitialAd whose show reports a failure at once through the callback it was
        // given.
        InterstitialAd ad = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Failed to show.", "test"));
            }
        };
        // The private Loader class is built by reflection and wrapped in AdDismissCallback, so the
        // show failure runs that callback's handling.
        Constructor<?> loader = Class.forName("app.ads.InterstitialManager$Loader").getDeclaredConstructor(android.content.Context.class);
        loader.setAccessible(true);
        ad.setFullScreenContentCallback((FullScreenContentCallback) AdDismissCallback.class.getConstructors()[0].newInstance(loader.newInstance(app())));
        // The ad is put in place as the loaded one with loadFailed and shouldLoad both false, so
        // the gate shows it rather than loading.
        InterstitialManager.ad = ad;
        InterstitialManager.loadFailed = InterstitialManager.shouldLoad = false;
        prefs().edit().putInt("clickcount", 3).commit();
        tap(third, R.id.btn_startthird);
        Host.advance(2000);
        Activity four = Host.startNext(third);
        assertEquals(DownFourActivity.class, four.getClass());
        prefs().edit().putInt("clickcount", 3).commit();
        tap(four, R.id.btn_startthird);
        Host.advance(2000);
        // At the DownFour gate loadFailed is true, so a load was tried again after the failed
        // show.
        assertTrue(InterstitialManager.loadFailed);
        started(four, DownFiveActivity.class);
    }

    @Test
    public void backGateBelowTheLimitAndWithTheInterstitial() {
        DownFourActivity four = open(DownFourActivity.class);
        // Below the limit, back finishes the screen at once and the back count reads 2 afterwards.
        four.onBackPressed();
        assertTrue(four.isFinishing());
        assertEquals(2, prefs().getInt("backclickcount", 0));
        // At 3 the back gate runs its interstitial path; 10 ms of clock is enough for it to finish
        // the screen.
        prefs().edit().putInt("backclickcount", 3).commit();
        DownFiveActivity five = org.robolectric.Robolectric.buildActivity(DownFiveActivity.class).setup().get();
        five.onBackPressed();
        Host.advance(10);
        assertTrue(five.isFinishing());
    }

    /** Back type "0" at the limit: the exit promo image; its body opens package_qureka_id, close leaves. */
    @Test
    public void backGateWithTheExitImage() {
        DownSecActivity sec = open(DownSecActivity.class, "package_lovin_interstital", "0", "package_qureka_id", "https://media.backend.example/exit.html");
        prefs().edit().putInt("backclickcount", 3).commit();
        sec.onBackPressed();
        Dialog exit = dialog();
        // The exit image keeps the screen open until its close button is tapped.
        assertFalse(sec.isFinishing());
        tap(exit, R.id.relmain);
        assertEquals("https://media.backend.example/exit.html", outside(sec).getDataString());
        Host.advance(3100);
        tap(exit, R.id.btnclose);
        assertTrue(sec.isFinishing());
        // Closing the image finishes the screen and the back count reads 1.
        assertEquals(1, prefs().getInt("backclickcount", 0));
    }
}
