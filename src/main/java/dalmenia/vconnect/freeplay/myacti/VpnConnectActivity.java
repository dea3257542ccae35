/*
 * Runs the VPN screen: it signs in with the SDK, chooses a country, starts and stops the session,
 * and puts an ad gate before opening the country list, the post-connect screen and leaving. When
 * no server choice is pending, a connect goes from startConnection to loadCountries to
 * CountrySelector, then to checkLogin with a VpnConnectListener; busy and connecting are shared
 * with those classes to block overlapping attempts. pendingAction records what the user asked for,
 * and navigateNext, also reachable as continueNavigation, acts on it after the gate. A picked
 * country comes back through onActivityResult and causes a reconnect when a session is up.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anchorfree.sdk.AuthMethod;

import app.ads.CountryRow;
import app.ads.DialogCountdownTimer;
import app.ads.DismissClickListener;
import app.ads.FullAdClickListener;
import app.ads.InterstitialManager;
import app.ads.PrefsEditorHolder;
import app.ads.SafeInterstitialManager;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.vpn.callback.ResultCallback;
import app.vpn.callback.TrafficListener;
import app.vpn.callback.VpnCallback;
import app.vpn.callback.VpnStateListener;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import app.vpn.exception.NetworkException;
import app.vpn.exception.VpnCancelException;
import app.vpn.exception.VpnConnectException;
import app.vpn.exception.VpnException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.activities.BaseVpnActivity;
import app.activities.ConnectDialogLayoutListener;
import app.activities.VpnConnectCountdownTimer;
import app.activities.VpnConnectExitCallback;
import app.activities.VpnConnectFinishCallback;
import app.activities.VpnConnectProgressTask;
import app.activities.VpnDismissListener;

import app.format.FormatHelper;
import com.google.gson.Gson;
import app.lists.RandomUtil;
import app.vpn.VpnCore;
import app.vpn.data.CountryInfo;
import app.vpn.response.RemainingTraffic;
import app.vpn.response.SessionToken;
import app.vpn.rules.RoutingRules;
import app.vpn.transport.VpnTransportException;

public class VpnConnectActivity extends BaseVpnActivity
        implements TrafficListener, VpnStateListener {

    public String serverIp = "00.000.000.00";
    /**
     * Set just before an ad gate: "ser" opens the country list, "conn" opens the post-connect
     * screen and "back" closes the activity; navigateNext ignores any other value, including the
     * initial blank.
     */
    public String pendingAction = "";
    /**
     * Country code for the next session; blank until one is chosen, and cleared again when
     * stopping for a reconnect fails.
     */
    public String selectedCountry = "";

    /**
     * Codes that a saved "mycountry" must be in for CountrySelector to keep it; Arrays.asList
     * gives a fixed-size list, so add or remove would throw.
     */
    public List<String> freeCountries = Arrays.asList("de", "fr", "gb", "us", "ch", "au", "ca");
    /**
     * Refilled from the "qfull" list each time showAdDialog builds its image dialog.
     */
    public ArrayList<Qrk_model_full> adList = new ArrayList<>();

    /**
     * Written by CountrySelector: lastIndex is the country list's size minus one, and randomIndex
     * is the pick in 0..lastIndex.
     */
    public int randomIndex;
    public int lastIndex;

    @Override
    public void onClick(View view) {}

    // ─────────────────────────── Init ───────────────────────────

    @Override
    public void initVpnSdk() {
        // Signs in with the anonymous method; both outcomes refresh the connection state, and a
        // failure also shows a toast through showError.
        com.anchorfree.sdk.f0_2.c().b().f(
                new AuthMethod("anonymous", 4),
                new ResultCallback<SessionToken>() {
                    @Override
                    public void onSuccess(SessionToken token) {
                        updateConnectionState();
                    }

                    @Override
                    public void onFailure(VpnException e) {
                        updateConnectionState();
                        showError(e);
                    }
                }
        );
    }

    // ─────────────────────── Fetch Remaining Traffic ───────────────────────

    @Override
    public void connectVpn() {
        // Asks for the remaining traffic; the limited-traffic branch formats both byte counts, and
        // a failure refreshes the state and shows a toast.
        com.anchorfree.sdk.f0_2.c().b().c(new ResultCallback<RemainingTraffic>() {
            @Override
            public void onSuccess(RemainingTraffic traffic) {
                if (!traffic.isUnlimited()) {
                    FormatHelper.formatTraffic(traffic.getDownloadBytes());
                    FormatHelper.formatTraffic(traffic.getUploadBytes());
                }
            }

            @Override
            public void onFailure(VpnException e) {
                updateConnectionState();
                showError(e);
            }
        });
    }

    // ─────────────────────────── Select Server ───────────────────────────

    @Override
    public void selectServer() {
        // While a connect attempt runs, the country list is not opened and a wait toast shows
        // instead.
        if (busy) {
            showToast("Please Wait...");
            return;
        }
        // Only a signed-in user reaches the country list, through the ad gate with pendingAction
        // "ser"; a failed login check does nothing.
        checkLogin(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isLoggedIn) {
                if (isLoggedIn) {
                    pendingAction = "ser";
                    showAdDialog(VpnConnectActivity.this);
                } else {
                    showToast("Login please");
                }
            }

            @Override
            public void onFailure(VpnException e) {}
        });
    }

    // ─────────────────────────── Start Connection ───────────────────────────

    @Override
    public void startConnection() {
        // Set before any check so taps are ignored during the attempt. It is cleared in the
        // callbacks below, or in CountrySelector and VpnConnectListener on the loadCountries path.
        busy = true;
        try {
            // No pending server choice: CountrySelector picks the country first and goes on
            // through checkLogin, so this call returns with busy still set.
            if (!serverSelectPending) {
                loadCountries();
                return;
            }

            checkLogin(new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isLoggedIn) {
                    if (isLoggedIn) {
                        // The builder's protocol list is cleared and then refilled with exactly
                        // these three names.
                        List<String> packages = new ArrayList<>();
                        packages.add("hydra");
                        packages.add("openvpn_tcp");
                        packages.add("openvpn_udp");

                        // Wildcard domains for a rule named "bypass" that uses the default route
                        // from RoutingRules.Defaults.
                        List<String> bypassDomains = new LinkedList<>();
                        bypassDomains.add("*facebook.com");
                        bypassDomains.add("*wtfismyip.com");

                        VpnCore core = com.anchorfree.sdk.f0_2.c().a();

                        // The "m_ui" string set here matches the one that disconnectVpn and
                        // onCountrySelected pass when stopping.
                        SessionConfig.b_2 builder = new SessionConfig.b_2();
                        builder.d = "m_ui";
                        builder.o.clear();
                        builder.o.addAll(packages);
                        // selectedCountry can be blank here, for example after a failed reconnect
                        // cleared it.
                        builder.b(selectedCountry);
                        builder.i = "hydra";
                        RoutingRules.Defaults defaults = RoutingRules.Defaults.getInstance();
                        RoutingRules.Rule bypassRule = new RoutingRules.Rule(
                                "bypass",
                                defaults.route,
                                bypassDomains);
                        builder.b.add(bypassRule);
                        SessionConfig config = builder.a();

                        ((com.anchorfree.sdk.f_2) core).a(config, new VpnCallback() {
                            @Override
                            public void onSuccess() {
                                // Success clears both flags so taps work again; an afs3 value of
                                // "4" also reveals dvideoImageView.
                                startRefresh();
                                connecting = false;
                                busy = false;

                                if (settings.getAfs3().equalsIgnoreCase("4")) {
                                    dvideoImageView.setVisibility(View.VISIBLE);
                                }

                                // After 500 ms the post-connect ad gate opens with pendingAction
                                // "conn", and navigateNext then picks the screen by afs3.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pendingAction = "conn";
                                        showAdDialog(VpnConnectActivity.this);

                                    }
                                }, 500);
                            }

                            @Override
                            public void onFailure(VpnException e) {
                                // Failure clears both flags, refreshes the state and shows a toast
                                // chosen by error type.
                                connecting = false;
                                busy = false;
                                updateConnectionState();
                                showError(e);
                            }
                        });
                    } else {
                        // Not signed in: the attempt ends with no message, and only the flags are
                        // cleared.
                        connecting = false;
                        busy = false;
                    }
                }

                @Override
                public void onFailure(VpnException e) {
                    // A failed login check likewise just clears the flags.
                    connecting = false;
                    busy = false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTimer(long download, long upload) {
        updateConnectionState();

        // Both speeds go through FormatHelper.formatSpeed with the same false flag before they are
        // shown.
        String downSpeed = FormatHelper.formatSpeed(download, false);
        uploadSpeedText.setText(FormatHelper.formatSpeed(upload, false));
        downloadSpeedText.setText(downSpeed);
    }

    // ─────────────────────────── Disconnect ───────────────────────────

    @Override
    public void disconnectVpn() {
        // Stops the "m_ui" session; success stops the refresh that startConnection began, and
        // failure refreshes the state and shows a toast.
        VpnCore core = com.anchorfree.sdk.f0_2.c().a();
        ((com.anchorfree.sdk.f_2) core).b("m_ui", new VpnCallback() {
            @Override
            public void onSuccess() {
                stopRefresh();
            }

            @Override
            public void onFailure(VpnException e) {
                updateConnectionState();
                showError(e);
            }
        });
    }

    // ─────────────────────────── Handle Failure ───────────────────────────

    public void showError(Throwable e) {
        // Picks a toast by error type, checking NetworkException first, then the other
        // VpnException subtypes, then the PartnerApiException content. A VpnException of none of
        // the listed subtypes, or any other Throwable, returns without a toast.
        String message;
        if (e instanceof NetworkException) {
            message = "Check internet connection";
        } else if (e instanceof VpnException && !(e instanceof PartnerApiException)) {
            if (e instanceof VpnConnectException) {
                message = "User revoked vpn permissions";
            } else if (e instanceof VpnCancelException) {
                message = "User canceled to grant vpn permissions";
            } else if (e instanceof VpnTransportException) {
                int errCode = ((VpnTransportException) e).code;
                // For example, code 191 shows "Client traffic exceeded", while an unlisted code
                // such as 100 shows the general transport message.
                if (errCode == 181) {
                    message = "Connection with vpn server was lost";
                } else if (errCode == 191) {
                    message = "Client traffic exceeded";
                } else {
                    message = "Error in VPN transport";
                }
            } else {
                return;
            }
        } else if (e instanceof PartnerApiException) {
            PartnerApiException ape = (PartnerApiException) e;
            // A null content makes requireNonNull throw, and the exception leaves showError;
            // unknown content strings get the generic message.
            switch (Objects.requireNonNull(ape.getContent())) {
                case "TRAFFIC_EXCEED":
                    message = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    message = "User unauthorized";
                    break;
                default:
                    message = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            return;
        }
        showToast(message);
    }

    @Override
    public void handleFailure(VpnException e) {
        // Uses the same refresh-then-toast steps that the SDK callbacks use on failure.
        updateConnectionState();
        showError(e);
    }

    // ─────────────────────── SDK State Callbacks ───────────────────────

    @Override
    public void onVpnStateChanged(j_2 info) {
        // The state argument is not read; the screen is refreshed through updateConnectionState
        // instead.
        updateConnectionState();
    }

    // ─────────────────────────── Result ───────────────────────────

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 pairs with the startActivityForResult in navigateNext. The country arrives as JSON
        // under "Country_data" in the "Bundle" extra and is parsed back into a CountryRow; other
        // codes or results are ignored.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            onCountrySelected(
                    new Gson().fromJson(
                            data.getBundleExtra("Bundle").getString("Country_data"),
                            CountryRow.class));
        }
    }

    public void onCountrySelected(CountryRow row) {
        // The CountryRow's callback field holds the CountryInfo whose code becomes the selection.
        CountryInfo chosenCountry = row.callback;
        selectedCountry = chosenCountry.getCode();

        vpnConfig = new PrefsEditorHolder(this);
        try {
            // A failing commit is only logged; selectedCountry has already been updated in memory.
            vpnConfig.prefEditor.putString("selected_country", selectedCountry).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(this, "Click to Connect VPN", Toast.LENGTH_SHORT).show();
        updateConnectionState();

        // Reconnects only when a session is up; otherwise the toast above asks the user to
        // connect, and a failed state query is ignored.
        com.anchorfree.sdk.f0_2.e(new ResultCallback<j_2>() {
            @Override
            public void onSuccess(j_2 state) {
                if (state == j_2.CONNECTED) {
                    showToast("Reconnecting to VPN with " + selectedCountry);
                    VpnCore core = com.anchorfree.sdk.f0_2.c().a();
                    ((com.anchorfree.sdk.f_2) core).b("m_ui", new VpnCallback() {
                        @Override
                        public void onSuccess() {
                            // The old session is stopped before the new country is used;
                            // startConnection then sets busy again.
                            startConnection();
                        }

                        @Override
                        public void onFailure(VpnException e) {
                            // If stopping fails, the country is cleared and saved blank, and a
                            // connection is still attempted.
                            selectedCountry = "";
                            vpnConfig.prefEditor.putString("selected_country", selectedCountry).commit();
                            startConnection();
                        }
                    });
                }
            }

            @Override
            public void onFailure(VpnException e) {}
        });
    }

    // ─────────────────────────── Ad Dialog ───────────────────────────

    public static void showAdDialog(final VpnConnectActivity activity) {
        // Shows an ad, when one is due, before navigateNext acts on pendingAction. Below the click
        // limit it only counts the click. At the limit, display type "0" shows a full-screen image
        // dialog, "1" or "2" shows an interstitial after a progress wait, and any other type goes
        // straight on. Apart from the shown dialog and the progress route, which leave the next
        // step to their helper classes, each path calls navigateNext directly, including an
        // exception while the dialog is built.
        if (activity.settings.isClickLimitReached()) {
            if (activity.settings.getDisplayAdType().equalsIgnoreCase("0")) {
                if (!activity.settings.getQLargeImage().equalsIgnoreCase("")) {
                    try {
                        Dialog dialog = new Dialog(activity.appContext,
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable, so a back press cannot close it; the close button and
                        // the image click get their own listeners below.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);

                        RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                        ImageView gbfull = dialog.findViewById(R.id.gbfull);

                        activity.adList = activity.settings.getFullList("qfull");

                        // A missing or empty ad list skips the dialog and goes straight on.
                        if (activity.adList != null && activity.adList.size() != 0) {
                            int index = RandomUtil.randomInRange(activity.adList.size() - 1, 0, 1, new Random());

                            Glide.with(activity.appContext)
                                    .load(activity.adList.get(index).getQrkfull())
                                    .into(gbfull);

                            final Button closeButton = dialog.findViewById(R.id.btnclose);
                            final TextView countdownText = dialog.findViewById(R.id.txt_num);
                            // afs2 holds the countdown in milliseconds, so 5000 shows "5". A value
                            // that is not a number throws, and the catch below then goes on
                            // without the dialog.
                            countdownText.setText(String.valueOf(Integer.parseInt(activity.settings.getAfs2()) / 1000));
                            // Counts down afs2 milliseconds in 1000 ms steps and is given the
                            // countdown text and the close button.
                            VpnConnectCountdownTimer timer = new VpnConnectCountdownTimer(
                                    activity, Integer.parseInt(activity.settings.getAfs2()), 1000, countdownText, closeButton);
                            timer.start();

                            relmain.setOnClickListener(new ConnectDialogLayoutListener(activity));
                            closeButton.setOnClickListener(new VpnDismissListener(activity, dialog));
                            dialog.show();
                        } else {
                            activity.navigateNext();
                        }
                    } catch (Exception e) {
                        activity.navigateNext();
                    }
                } else {
                    activity.navigateNext();
                }
            } else if (activity.settings.getDisplayAdType().equalsIgnoreCase("1")
                    || activity.settings.getDisplayAdType().equalsIgnoreCase("2")) {
                if (!activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    activity.progressHelper.showProgress();
                    // The main looper runs VpnConnectProgressTask on the UI thread 2000 ms after
                    // the progress dialog appears.
                    new Handler(activity.getMainLooper()).postDelayed(
                            new VpnConnectProgressTask(activity), 2000);
                } else {
                    activity.navigateNext();
                }
            } else {
                activity.navigateNext();
            }
        } else {
            activity.settings.checkAndIncrementClicks(false);
            activity.navigateNext();
        }
    }

    /**
     * Acts on pendingAction, and an unlisted value does nothing. For "conn", afs3 values "0", "2",
     * "3" and "4" open ListOptionActivity, "1" opens DownSecActivity, and any other value opens
     * nothing.
     */
    private void navigateNext() {
        if (pendingAction.equalsIgnoreCase("ser")) {
            // 3000 is the request code that onActivityResult checks for the returned country.
            startActivityForResult(
                    new Intent(this, FlagCountryActivity.class),
                    3000);
        } else if (pendingAction.equalsIgnoreCase("conn")) {
            Intent intent;
            if (settings.getAfs3().equalsIgnoreCase("0")
                    || settings.getAfs3().equalsIgnoreCase("3")
                    || settings.getAfs3().equalsIgnoreCase("2")
                    || settings.getAfs3().equalsIgnoreCase("4")) {
                intent = new Intent(appContext, ListOptionActivity.class);
            } else if (settings.getAfs3().equalsIgnoreCase("1")) {
                intent = new Intent(appContext, DownSecActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        } else if (pendingAction.equalsIgnoreCase("back")) {
            finish();
        }
    }

    public static void continueNavigation(VpnConnectActivity activity) {
        // Static entry to the private navigateNext for callers that hold only the activity.
        activity.navigateNext();
    }

    // ─────────────────────── Interstitial ───────────────────────

    public static void showInterstitial(final VpnConnectActivity activity) {
        // With an ad id, the ad comes from InterstitialManager with a VpnConnectExitCallback and
        // is shown if it is not null; without an id, the gate goes straight to navigateNext.
        if (!activity.settings.getInterstitialAdId().equalsIgnoreCase("")) {
            InterstitialAd interstitialAd = InterstitialManager.showAd(
                    new VpnConnectExitCallback(activity));
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        } else {
            activity.navigateNext();
        }
    }

    // ─────────────────────── Back Press / Exit ───────────────────────

    @Override
    public void onBackPressed() {
        // Back is gated like the other actions, but under its own click limit and interstitial
        // setting; pendingAction "back" makes navigateNext finish the activity.
        pendingAction = "back";
        settings.checkAndIncrementClicks(true);
        if (settings.isBackClickLimitReached()) {
            // Setting "0" shows the image dialog built from exitAdDialog's context and config, and
            // "1" shows an interstitial. Any other value, or "0" with a blank image setting, falls
            // through to finish().
            if (settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!settings.getQLargeImage().equalsIgnoreCase("")) {
                    try {
                        Dialog dialog = new Dialog(exitAdDialog.context,
                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_qq);

                        RelativeLayout relmain = dialog.findViewById(R.id.relmain);
                        ImageView gbfull = dialog.findViewById(R.id.gbfull);

                        exitAdDialog.items = exitAdDialog.config.getFullList("qfull");

                        if (exitAdDialog.items != null && exitAdDialog.items.size() != 0) {
                            int index = RandomUtil.randomInRange(exitAdDialog.items.size() - 1, 0, 1, new Random());

                            Glide.with(exitAdDialog.context)
                                    .load(exitAdDialog.items.get(index).getQrkfull())
                                    .into(gbfull);

                            Button closeButton = dialog.findViewById(R.id.btnclose);
                            TextView countdownText = dialog.findViewById(R.id.txt_num);
                            countdownText.setText(String.valueOf(Integer.parseInt(exitAdDialog.config.getAfs2()) / 1000));
                            new DialogCountdownTimer(exitAdDialog, Integer.parseInt(exitAdDialog.config.getAfs2()),
                                    1000L, countdownText, closeButton).start();

                            relmain.setOnClickListener(new FullAdClickListener(exitAdDialog));
                            closeButton.setOnClickListener(new DismissClickListener(exitAdDialog, dialog, this));
                            dialog.show();
                            return;
                        }
                        // No ad items: the activity closes without a dialog.
                        finish();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            } else if (settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    // With an ad id, this returns without finishing and the
                    // VpnConnectFinishCallback takes over. Without one, navigateNext finishes
                    // because pendingAction is "back".
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(
                            new VpnConnectFinishCallback(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    }
                    return;
                }
                navigateNext();
                return;
            }
        } else {
            // Under the back limit the click is only counted, and then the activity finishes.
            settings.incrementBackClicks();
        }
        finish();
    }

    // ─────────────────────────── Lifecycle ───────────────────────────

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the SDK for state updates (the current state comes at once);
        // onStop removes it again, so the two must stay paired.
        com.anchorfree.sdk.f0_2.addVpnStateListener(this);
        com.anchorfree.sdk.f0_2.b(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes this activity from both SDK lists.
        com.anchorfree.sdk.f0_2.removeTrafficListener(this);
        com.anchorfree.sdk.f0_2.removeVpnStateListener(this);
    }

    // ─────────────────────────── Country Helpers ───────────────────────────

    /**
     * Delivers the selected country; while connected, the country is resolved through the SDK.
     */
    @Override
    public void loadCountryCode(final ResultCallback<String> callback) {
        // A failed state query goes to the callback as a failure. When connected, ServerLoader
        // carries this activity and the callback to the ServerInfoListener that getStatus answers.
        com.anchorfree.sdk.f0_2.e(new ResultCallback<j_2>() {
            @Override
            public void onSuccess(j_2 state) {
                if (state == j_2.CONNECTED) {
                    ServerInfoListener listener = new ServerInfoListener(new ServerLoader(VpnConnectActivity.this, callback));
                    com.anchorfree.sdk.f0_2.getStatus(listener);
                } else {
                    callback.onSuccess(selectedCountry);
                }
            }

            @Override
            public void onFailure(VpnException e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Check if app is connected to vpn service
     */
    @Override
    public void checkConnected(final ResultCallback<Boolean> callback) {
        com.anchorfree.sdk.f0_2.e(new ResultCallback<j_2>() {
            @Override
            public void onSuccess(j_2 state) {
                callback.onSuccess(state == j_2.CONNECTED);
            }

            @Override
            public void onFailure(VpnException e) {
                // A failed state query reports false instead of an error, so callers treat it as
                // disconnected.
                callback.onSuccess(false);
            }
        });
    }

    /**
     * Check if the user is logged in.
     */
    public void checkLogin(ResultCallback<Boolean> callback) {
        // The answer goes straight to the callback; selectServer, startConnection and
        // CountrySelector all pass through here.
        com.anchorfree.sdk.f0_2.c().b().e(callback);
    }

    /**
     * Fetch list of available countries.
     */
    public void loadCountries() {
        try {
            // Each call makes a new CountrySelector for this activity; an exception thrown while
            // asking is only logged.
            com.anchorfree.sdk.f0_2.c().b().g(
                    new CountrySelector(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The activity and the callback that ServerInfoListener answers with the session's label. */
    public static class ServerLoader {
        public final VpnConnectActivity activity;
        public final ResultCallback<String> callback;

        public ServerLoader(VpnConnectActivity activity, ResultCallback<String> callback) {
            this.activity = activity;
            this.callback = callback;
        }
    }
}
