/*
 * Walks from the home screen, DownStartActivity, to the screens it links to and checks what each
 * shows or opens. These are the share, rate and policy intents of the coming-soon screen, the
 * terms page with its banner, the version text, and the more-apps grid in its filled and empty
 * forms. The last test sends the app to the background and back. It checks that the app-open ad
 * path ends with no ad stored and the home screen still usable.
 */
package dalmenia.vconnect.freeplay;

import static dalmenia.vconnect.freeplay.CoreFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dalmenia.vconnect.freeplay.commclass.AppOpenManager;
import dalmenia.vconnect.freeplay.myacti.*;

/** Issue 3: the coming-soon, terms, about and more-apps screens, and the app-open ad on return. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void soonScreenSharesRatesAndOpensThePolicy() {
        // Storage is granted before start is tapped, and the screen that opens is cast to
        // SoonActivity.
        DownStartActivity home = home("ads_id", "7", "gfs_4", "99");
        grantStorage();
        tap(home, R.id.btn_start);
        SoonActivity soon = (SoonActivity) Host.startNext(home);
        // Share sends a chooser whose wrapped intent, in EXTRA_INTENT, carries the text/plain
        // type.
        tap(soon, R.id.img_share);
        assertTrue(outside(soon).getParcelableExtra(android.content.Intent.EXTRA_INTENT).toString().contains("text/plain"));
        tap(soon, R.id.img_rate);
        // Rate opens the market page for the app's own package id.
        assertEquals("market://details?id=dalmenia.vconnect.freeplay", outside(soon).getDataString());
        tap(soon, R.id.img_poli);
        assertEquals("https://media.backend.example/privacy.html", outside(soon).getDataString());
    }

    @Test
    public void termsShowTheTermsPageAndABanner() {
        DownStartActivity home = home();
        tap(home, R.id.img_terms);
        TermsActivity terms = (TermsActivity) Host.startNext(home);
        // The WebView's last loaded URL, read through its Robolectric shadow, must be the terms
        // page.
        assertEquals("https://media.backend.example/terms.html", shadowOf((WebView) terms.findViewById(R.id.webterms)).getLastLoadedUrl());
        LinearLayout ads = terms.findViewById(R.id.adsbottom);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The banner must be adsbottom's first child and must be an AdView.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aboutShowsTheVersion() {
        DownStartActivity home = home();
        tap(home, R.id.img_about);
        AboutActivity about = (AboutActivity) Host.startNext(home);
        assertEquals("Version : 1.0", ((TextView) about.findViewById(R.id.txtversion)).getText().toString());
    }

    @Test
    public void moreAppsGridOpensTheTappedApp() {
        DownStartActivity home = home();
        tap(home, R.id.img_more);
        AppMoreActivity more = (AppMoreActivity) Host.startNext(home);
        RecyclerView grid = more.findViewById(R.id.moreapprec);
        // The entries arrive asynchronously, so the test waits up to 5000 ms for both before
        // reading the first title.
        Host.waitFor(() -> grid.getChildCount() == 2, 5000);
        assertEquals("Photo Editor", ((TextView) grid.getChildAt(0).findViewById(R.id.adstitle)).getText().toString());
        // Tapping the first entry opens its store page outside the app.
        tapItem(grid, 0);
        assertEquals("https://play.google.com/store/apps/details?id=example.photo.editor", outside(more).getDataString());
    }

    @Test
    public void moreAppsWithoutAppsShowsTheEmptyText() {
        // An empty JSON list under "myresult" leads to the empty text and a hidden grid.
        AppMoreActivity more = open(AppMoreActivity.class, "myresult", "[]");
        Host.waitFor(() -> more.findViewById(R.id.txtdata).getVisibility() == View.VISIBLE, 5000);
        assertEquals("No apps to show", ((TextView) more.findViewById(R.id.txtdata)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.moreapprec).getVisibility());
    }

    /** Back in the foreground the manager asks for an app-open ad; with no fill the app goes on. */
    @Test
    public void appOpenAdOnReturnGetsNoFillAndTheAppGoesOn() {
        // The system creates the app's providers at process start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<DownStartActivity> home = Robolectric.buildActivity(DownStartActivity.class).setup();
        // ProcessLifecycleOwner reports the app stopped only after a short delay, so the clock
        // moves 1000 ms before the CREATED check.
        home.pause().stop();
        Host.advance(1000);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        home.start().resume();
        Host.advance(100);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // With no fill, no ad is kept and none is marked as showing, and the start button is still
        // visible.
        assertNull(AppOpenManager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.btn_start).getVisibility());
    }
}
