/*
 * Robolectric tests of the VPN screen against a stub partner backend. open() stores the values the
 * splash would save, runs the SDK setup and waits until the screen shows an IPv4 address. The
 * helpers poll the login, tap and advance the clock, wait for toasts and run the country picker
 * round trip through an activity result. Carrier ids pick the stub's behaviour: freeplay_carrier
 * works, unknown_carrier is refused at login, spent_carrier is refused at connect and
 * empty_carrier gets no countries. Addresses in 198.51.100.x show which country's server was
 * reached. close() tears the screen down after each test.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.vpn.callback.ResultCallback;
import app.vpn.exception.VpnException;
import dalmenia.vconnect.freeplay.myacti.FlagCountryActivity;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;
import dalmenia.vconnect.freeplay.myacti.SplashActivity;
import dalmenia.vconnect.freeplay.myacti.VpnConnectActivity;
import stubserver.StubServer;
import stubserver.VpnPartnerHandler;

/** The VPN jobs as a user does them: open the VPN screen, tap, read its views, toasts and prefs. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    static final String IP = "[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+";
    /**
     * Kept so close() can drive the lifecycle down to destroy.
     */
    ActivityController<VpnConnectActivity> screen;
    VpnConnectActivity vpn;

    /** Stores config values as the Splash does from the app backend, then runs the SDK setup. */
    VpnConnectActivity open(String carrier, String... config) {
        Host.startServer();
        Context app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences.Editor e = app.getSharedPreferences(app.getPackageName(), 0).edit();
        // Flat key and value pairs: package_mid takes the carrier and package_intersital the
        // backend URL.
        String[] base = {"package_mid", carrier, "package_intersital", "https://vpn.backend.example/", "afs_3", "0", "gfs_4", "3", "gfs_2", "yes"};
        // config is written after base, so its pairs override base, as the offline backend URL
        // does in the login test.
        for (String[] kv : new String[][]{base, config}) for (int i = 0; i < kv.length; i += 2) e.putString(kv[i], kv[i + 1]);
        e.commit();
        // The SDK setup reads the stored prefs, so it must follow the commit.
        MyApplication.getInstance().initVpnSdk();
        return start();
    }

    VpnConnectActivity start() {
        screen = Robolectric.buildActivity(VpnConnectActivity.class).setup();
        vpn = screen.get();
        Host.waitFor(() -> text(R.id.server_ip).matches(IP), 10000);
        return vpn;
    }

    @After
    public void close() {
        // A test may fail before start(), or may already have called close() itself, so a null
        // screen is skipped.
        if (screen == null) return;
        screen.pause().stop();
        // Advancing lets the callbacks queued by pause and stop run before destroy.
        Host.advance(10);
        screen.destroy();
        screen = null;
    }

    boolean loggedIn() {
        AtomicBoolean in = new AtomicBoolean();
        // checkLogin answers asynchronously; a failure leaves the flag false.
        vpn.checkLogin(new ResultCallback<Boolean>() {
            public void onSuccess(Boolean r) {
                in.set(r);
            }

            public void onFailure(VpnException e) {
            }
        });
        // A short advance delivers the callback; if it has not arrived yet the result is false,
        // and waitFor polls again.
        Host.advance(10);
        return in.get();
    }

    String text(int id) {
        return ((TextView) vpn.findViewById(id)).getText().toString();
    }

    int look(View v) {
        // Images are compared by their drawable and other views by their background, each reduced
        // to the resource id it was created from.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    void tap(int id) {
        vpn.findViewById(id).performClick();
        // The clock advance runs the work the click posted.
        Host.advance(10);
    }

    void connect(String serverIp) {
        // Connecting needs a finished login.
        Host.waitFor(this::loggedIn, 10000);
        tap(R.id.conn_btn);
        // Success is shown by server_ip changing to the VPN server's address.
        Host.waitFor(() -> text(R.id.server_ip).equals(serverIp), 10000);
    }

    String toast(String expected) {
        Host.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the country list from the flag, taps row i and hands the result back to the VPN screen. */
    FlagCountryActivity pickCountry(Integer row) {
        Host.waitFor(this::loggedIn, 10000);
        tap(R.id.rel_flag);
        // The flag starts the country list for a result; the same intent builds the list and later
        // matches the returned result.
        Intent asked = shadowOf(vpn).getNextStartedActivityForResult().intent;
        FlagCountryActivity list = Robolectric.buildActivity(FlagCountryActivity.class, asked).setup().get();
        RecyclerView rows = list.findViewById(R.id.regions_recycler_view);
        // The hidden progress bar marks that the regions have loaded; the extra 100 ms lets the
        // rows bind.
        Host.waitFor(() -> list.findViewById(R.id.regions_progress).getVisibility() == View.GONE, 10000);
        Host.advance(100);
        if (row == null) return list;
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // This hands the list's result intent to the VPN screen as the system would on return.
        shadowOf(vpn).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        return list;
    }

    @Test
    public void fromTheLauncherStartReachesTheVpnScreenInIdleState() {
        Host.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash first fetches its config, so it gets a longer 15-second wait.
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
        assertEquals("freeplay_carrier", com.anchorfree.sdk.f0_2.c().clientInfo.getCarrierId());
        Activity home = Host.startNext(splash);
        home.findViewById(R.id.btn_start).performClick();
        // The start button asks for a permission; granting it is what leads to the VPN screen.
        Host.answerPermissions(home, shadowOf(home).getNextStartedActivity(), true);
        assertEquals(VpnConnectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // start() is used instead of open() because the splash has already stored the prefs.
        start();
        Host.waitFor(this::loggedIn, 10000);
        // In the idle state the button shows btn_connected, the flag shows ic_earth and the
        // animation is hidden.
        assertEquals(R.drawable.btn_connected, look(vpn.findViewById(R.id.conn_btn)));
        assertEquals(R.drawable.ic_earth, look(vpn.findViewById(R.id.country_flag)));
        assertEquals(View.INVISIBLE, vpn.findViewById(R.id.animation_view).getVisibility());
        assertEquals("Select Server", text(R.id.txt_server));
    }

    @Test
    public void connectToSavedCountryThenNextScreen() {
        open("freeplay_carrier", "package_mbanner", "1", "mycountry", "gb");
        connect("198.51.100.21");
        assertEquals("United Kingdom", text(R.id.txt_server));
        assertEquals(R.drawable.gb, look(vpn.findViewById(R.id.country_flag)));
        assertEquals(R.drawable.btn_disconnected, look(vpn.findViewById(R.id.conn_btn)));
        assertEquals("gb", vpn.getSharedPreferences("FireVPNPro_pref", 0).getString("selected_country", ""));
        // About 600 ms after connecting, the screen moves on to the option list.
        Host.advance(600);
        assertEquals(ListOptionActivity.class.getName(), shadowOf(vpn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectRefusedByBackendShowsError() {
        open("spent_carrier");
        Host.waitFor(this::loggedIn, 10000);
        // spent_carrier logs in, but the backend refuses the connect, and the button returns to
        // its idle look.
        tap(R.id.conn_btn);
        assertEquals("Server unavailable", toast("Server unavailable"));
        Host.advance(10);
        assertEquals(R.drawable.btn_connected, look(vpn.findViewById(R.id.conn_btn)));
    }

    @Test
    public void loginRefusedOrUnreachableShowsError() {
        open("unknown_carrier");
        assertEquals("User unauthorized", toast("User unauthorized"));
        // The second open() builds a new screen, so the first one is torn down here.
        close();
        open("freeplay_carrier", "package_intersital", "https://offline.invalid/");
        assertEquals("Check internet connection", toast("Check internet connection"));
    }

    @Test
    public void disconnectAfterConfirm() {
        open("freeplay_carrier");
        connect("198.51.100.11");
        tap(R.id.conn_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the disconnect the IP lookup reports a non-VPN address, so the wait is for the VPN
        // prefix to disappear.
        Host.waitFor(() -> !text(R.id.server_ip).startsWith("198.51.100."), 10000);
        assertTrue(text(R.id.server_ip).matches(IP));
        assertEquals("Select Server", text(R.id.txt_server));
        assertEquals(R.drawable.btn_connected, look(vpn.findViewById(R.id.conn_btn)));
    }

    @Test
    public void disconnectCancelledKeepsConnection() {
        open("freeplay_carrier");
        connect("198.51.100.11");
        tap(R.id.conn_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.advance(1000);
        assertEquals("198.51.100.11", text(R.id.server_ip));
        assertEquals(R.drawable.btn_disconnected, look(vpn.findViewById(R.id.conn_btn)));
        tap(R.id.conn_btn);
        // A second tap opens the confirm dialog again, which shows the connection was kept.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trafficSpeedsAndRemainingTraffic() {
        open("freeplay_carrier");
        connect("198.51.100.11");
        // 1100 ms lets the once-a-second speed update run; the stub carries no traffic, so both
        // speeds read 0 B/s.
        Host.advance(1100);
        assertEquals("0 B/s", text(R.id.downloading_speed));
        assertEquals("0 B/s", text(R.id.uploading_speed));
        // Clearing the tokens invalidates the session, so a check within the next 10 seconds fails
        // as unauthorized.
        VpnPartnerHandler.TOKENS.clear();
        Host.advance(10000);
        assertEquals("User unauthorized", toast("User unauthorized"));
    }

    @Test
    public void countryListChoiceThenConnect() {
        open("freeplay_carrier");
        // Row 2 is Germany ("de"), which is then saved as the selected country.
        FlagCountryActivity list = pickCountry(2);
        RecyclerView rows = list.findViewById(R.id.regions_recycler_view);
        assertEquals(9, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("United States", ((TextView) first.findViewById(R.id.region_title)).getText().toString());
        assertEquals(R.drawable.us, shadowOf(((ImageView) first.findViewById(R.id.country_flag)).getDrawable()).getCreatedFromResId());
        assertEquals("Click to Connect VPN", toast("Click to Connect VPN"));
        assertEquals("de", vpn.getSharedPreferences("FireVPNPro_pref", 0).getString("selected_country", ""));
        connect("198.51.100.31");
        assertEquals("Germany", text(R.id.txt_server));
    }

    @Test
    public void newCountryWhileConnectedReconnects() {
        open("freeplay_carrier");
        connect("198.51.100.11");
        // Row 3 is France; picking it while connected reconnects to 198.51.100.41.
        pickCountry(3);
        assertEquals("Reconnecting to VPN with fr", toast("Reconnecting to VPN with fr"));
        Host.waitFor(() -> text(R.id.server_ip).equals("198.51.100.41"), 10000);
        assertEquals("France", text(R.id.txt_server));
    }

    @Test
    public void emptyCountryList() {
        open("empty_carrier");
        FlagCountryActivity list = pickCountry(null);
        RecyclerView rows = list.findViewById(R.id.regions_recycler_view);
        // The list stays visible even with no rows.
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void publicIpVideoButtonAndPromo() {
        open("freeplay_carrier", "q_link", "https://media.backend.example/promo.html");
        // Before connecting, the lookup reports the local stub's 127.x address.
        assertTrue(text(R.id.server_ip).startsWith("127."));
        tap(R.id.img_dvideo);
        assertEquals(ListOptionActivity.class.getName(), shadowOf(vpn).getNextStartedActivity().getComponent().getClassName());
        // The promo row shows because q_link is set; tapping it opens that URL as the intent data.
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.relqq1).getVisibility());
        tap(R.id.relqq1);
        Intent promo = shadowOf(vpn).getNextStartedActivity();
        assertNotNull(promo);
        assertEquals("https://media.backend.example/promo.html", promo.getDataString());
    }

    @Test
    public void connectWhileLoggedOutLeavesTheScreenUsable() {
        open("unknown_carrier", "package_mbanner", "2");
        // Connect is tapped while logged out; the flag must still answer afterwards with a login
        // prompt.
        tap(R.id.conn_btn);
        Host.advance(100);
        tap(R.id.rel_flag);
        assertEquals("Login please", toast("Login please"));
    }

    @Test
    public void countryListFailureShowsErrorAndConnectAnswersAgain() {
        open("freeplay_carrier");
        Host.waitFor(this::loggedIn, 10000);
        // Tokens are cleared after login, so the next partner call is refused.
        VpnPartnerHandler.TOKENS.clear();
        tap(R.id.conn_btn);
        assertEquals("User unauthorized", toast("User unauthorized"));
        tap(R.id.rel_flag);
        // After the error the flag still opens the country list.
        assertEquals(FlagCountryActivity.class.getName(), shadowOf(vpn).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void connectWithAnEmptyCountryListShowsTheBackendError() {
        open("empty_carrier", "package_mbanner", "0");
        Host.waitFor(this::loggedIn, 10000);
        tap(R.id.conn_btn);
        // With no countries, the connect fails with the SDK's generic error text.
        assertEquals("Other error. Check PartnerApiException constants", toast("Other error. Check PartnerApiException constants"));
    }

    @Test
    public void ipLookupErrorShowsTheDefaultText() {
        open("freeplay_carrier");
        connect("198.51.100.11");
        // put returns the previous handler, which finally restores so that later IP lookups work;
        // the 503 makes the screen fall back to "Your IP: unknown".
        HttpHandler ipify = StubServer.HOSTS.put("api.ipify.org", x -> StubServer.send(x, 503, "text/plain", ""));
        try {
            tap(R.id.conn_btn);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.waitFor(() -> text(R.id.server_ip).equals("Your IP: unknown"), 10000);
        } finally {
            StubServer.HOSTS.put("api.ipify.org", ipify);
        }
    }
}
