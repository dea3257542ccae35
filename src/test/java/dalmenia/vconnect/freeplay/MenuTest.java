/*
 * Drives the feature menu, ListOptionActivity, through the shared CoreFlow helpers. Each button
 * must open its screen, and a preference decides which buttons show. The promo buttons open an
 * outside link, and the click and back counters route through an ad before acting. Each test opens
 * its own menu, passing key and value pairs to open, and the gate tests preset the stored counters
 * before tapping.
 */
package dalmenia.vconnect.freeplay;

import static dalmenia.vconnect.freeplay.CoreFlow.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalmenia.vconnect.freeplay.modedp.MainDpListActivity;
import dalmenia.vconnect.freeplay.modedp.fragment.DpCreationActivity;
import dalmenia.vconnect.freeplay.modinsta.InstaViewActivity;
import dalmenia.vconnect.freeplay.modinsta.SocialOptionActivity;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;
import dalmenia.vconnect.freeplay.modvideo.MyCreationActivity;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;
import dalmenia.vconnect.freeplay.trendv.VListActivity;

/** Issue 3, the feature menu: its eight buttons by package_lovin_banner, the promo buttons, the gates. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * BUTTONS and SCREENS are parallel arrays: the button at index i must open the activity at
     * index i. Both must keep the same length and order.
     */
    static final int[] BUTTONS = {R.id.btn_insta, R.id.btn_allv, R.id.btn_video, R.id.btn_videoall, R.id.btn_status, R.id.btn_down, R.id.btn_vtrend, R.id.btn_vcollect};
    static final Class<?>[] SCREENS = {SocialOptionActivity.class, InstaViewActivity.class, ListVideoActivity.class, MyCreationActivity.class,
            MainDpListActivity.class, DpCreationActivity.class, VListActivity.class, VCollectActivity.class};

    @Test
    public void eachButtonOpensItsScreen() {
        ListOptionActivity menu = open(ListOptionActivity.class, "gfs_4", "99");
        // Each button is checked visible, tapped, and the started activity must be the screen at
        // the same index.
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(View.VISIBLE, menu.findViewById(BUTTONS[i]).getVisibility());
            tap(menu, BUTTONS[i]);
            started(menu, SCREENS[i]);
        }
    }

    @Test
    public void pickerFromTheMenuShowsTheFiveDownloaders() {
        ListOptionActivity menu = open(ListOptionActivity.class, "gfs_4", "99");
        tap(menu, R.id.btn_insta);
        // btn_insta opens SocialOptionActivity (index 0 above), the picker whose five tiles must
        // all show.
        Activity picker = Host.startNext(menu);
        for (int tile : new int[]{R.id.opt_insta, R.id.opt_twitter, R.id.opt_sharechat, R.id.opt_moj, R.id.opt_chingari}) {
            assertEquals(View.VISIBLE, picker.findViewById(tile).getVisibility());
        }
    }

    @Test
    public void packageLovinBannerChoosesTheButtons() {
        ListOptionActivity menu = open(ListOptionActivity.class, "package_lovin_banner", "1");
        String shown = "";
        // Builds one digit per button in BUTTONS order, 1 for visible. "11000000" therefore means
        // only btn_insta and btn_allv show.
        for (int id : BUTTONS) shown += menu.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
        assertEquals("11000000", shown);
        assertEquals(View.GONE, menu.findViewById(R.id.btn_qq2).getVisibility());
        set("package_lovin_banner", "x");
        // A fresh menu is built to see the changed value, and under "x" every button is hidden.
        menu = Robolectric.buildActivity(ListOptionActivity.class).setup().get();
        for (int id : BUTTONS) assertEquals(View.GONE, menu.findViewById(id).getVisibility());
    }

    @Test
    public void promoButtonsOpenThePromoLink() {
        ListOptionActivity menu = open(ListOptionActivity.class);
        // All three promo views must open the same outside link, HomeTest.PROMO.
        for (int id : new int[]{R.id.btn_qq, R.id.btn_qq2, R.id.relqq1}) {
            tap(menu, id);
            assertEquals(HomeTest.PROMO, outside(menu).getDataString());
        }
    }

    /** At the click limit: type "0" shows the promo image, whose close opens the chosen screen; type "1" the interstitial. */
    @Test
    public void clickGateOpensTheChosenScreenAfterTheAd() {
        ListOptionActivity menu = open(ListOptionActivity.class, "display_ad_type", "0");
        // The counter is preset so that this tap is the gated one.
        prefs().edit().putInt("clickcount", 3).commit();
        tap(menu, R.id.btn_status);
        Dialog promo = dialog();
        // The clock moves 3100 ms before close is tapped, and the chosen screen must start once
        // the dialog has closed.
        Host.advance(3100);
        tap(promo, R.id.btnclose);
        assertFalse(promo.isShowing());
        started(menu, MainDpListActivity.class);
        set("display_ad_type", "1");
        // The counter is preset again so the second tap is gated too.
        prefs().edit().putInt("clickcount", 3).commit();
        tap(menu, R.id.btn_vtrend);
        // With type "1" a progress dialog shows first, and the screen starts after 2000 ms on the
        // clock.
        assertTrue(menu.progressHelper.dialog.isShowing());
        Host.advance(2000);
        started(menu, VListActivity.class);
    }

    @Test
    public void backGateLeavesAfterTheInterstitial() {
        ListOptionActivity menu = open(ListOptionActivity.class);
        // The preset back counter gates this back press, and 10 ms on the clock is enough for the
        // menu to be finishing.
        prefs().edit().putInt("backclickcount", 3).commit();
        menu.onBackPressed();
        Host.advance(10);
        assertTrue(menu.isFinishing());
    }
}
