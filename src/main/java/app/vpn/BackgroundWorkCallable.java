/*
 * Runs one of five separate background jobs, chosen by the kind code that each constructor fixes,
 * so any of them can be handed to a task runner as a single Callable. The receiver and the two
 * argument fields are stored as Object and cast back in call() according to kind. Kind 0 delegates
 * to a static credentials method, 1 builds a start_vpn tracking bundle from a session and a
 * VpnException, 2 writes the session config and client info to storage, 3 builds a notification
 * holder for a VPN state, and 4 resolves a host name. Kinds 1 and 2 always return null.
 */
package app.vpn;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;

import errors.CallFailedException;
import app.vpn.exception.VpnException;
import app.config.ConfigItem;
import network.DnsResolver;
import network.HostResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BackgroundWorkCallable implements Callable {
    /**
     * Selects the branch in call(). Only the constructors set it, to 0 through 4; any other value
     * would make call() return null.
     */
    public final int kind;
    /**
     * The real types of these three fields depend on kind; the matching constructor shows them,
     * and call() casts by the same pairing.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * UnknownHostException is declared because InetAddress.getByName in the kind 4 branch can
     * throw it outside the try block.
     */
    public final Object call() throws CallFailedException, UnknownHostException {
        Object result = null;
        if (kind == 4) {
            HostResolver hostResolver = (HostResolver) this.receiver;
            bolts.CancellationToken cancellationToken = (bolts.CancellationToken) this.firstArg;
            String host = (String) this.secondArg;
            Objects.requireNonNull(hostResolver);
            // If the token is already cancelled, resolution is skipped and the method returns null
            // at the end.
            if (!cancellationToken.isCancellationRequested()) {
                if (Patterns.IP_ADDRESS.matcher(host).matches()) {
                    return InetAddress.getByName(host);
                }
                try {
                    DnsResolver dnsResolver = hostResolver.dns;
                    // Without a DnsResolver there is no fallback lookup, and the result is null.
                    if (dnsResolver != null) {
                        List<InetAddress> lookup = dnsResolver.lookup(host);
                        if (!lookup.isEmpty()) {
                            // Only the first address is used; an empty list falls through to null.
                            return lookup.get(0);
                        }
                    }
                } catch (UnknownHostException e) {
                    // A failed lookup is logged and not rethrown, so the caller gets null.
                    hostResolver.logger.d("Unable to resolve: " + host + " to IP address", e);
                }
            }
        } else if (kind == 0) {
            // Passes the stored task and transport factory to the static e method of the
            // credentials source class and returns whatever it returns.
            return HydraCredentialsSource.e((HydraCredentialsSource) this.receiver, (bolts.Task) this.firstArg, (TransportFactory) this.secondArg);
        } else if (kind == 1) {
            com.anchorfree.sdk.q_2 tracker = (com.anchorfree.sdk.q_2) this.receiver;
            com.anchorfree.sdk.c0_2 session = (com.anchorfree.sdk.c0_2) this.firstArg;
            VpnException error = (VpnException) this.secondArg;
            Objects.requireNonNull(tracker);
            // Item values are joined with commas; for example the values "a" and "b" become "a,b",
            // and an empty list gives an empty string.
            List<ConfigItem> items = session.g.b;
            ArrayList list = new ArrayList<>();
            for (ConfigItem item : items) {
                list.add(item.getValue());
            }
            String joinedItems = TextUtils.join(",", list);
            i2.c_2 configRequest = session.d;
            ClientInfo clientInfo = session.h;
            // A missing config request is sent as an empty string instead of null.
            String requestText = configRequest != null ? configRequest.asString() : "";
            String country = session.config.getCountry();
            String trackerName = error.toTrackerName();
            com.anchorfree.sdk.q_2.a_2 trackingData = new com.anchorfree.sdk.q_2.a_2(trackerName, clientInfo, requestText, joinedItems,
                    country, null, null, null, null);
            com.google.gson.Gson serializer = new com.google.gson.Gson();
            Bundle bundle = new Bundle();
            bundle.putString("internal_extra_action", "start_vpn");
            // All tracking fields travel as one JSON string under internal_extra_data; the error
            // code is fixed at 0.
            bundle.putString("internal_extra_data", serializer.toJson(trackingData));
            bundle.putLong("internal_extra_error_code", 0);
            // The bundle goes to tracker.b.a with the "internal" tag, and this branch then returns
            // null.
            tracker.b.a("start_vpn", bundle, "internal", TrackerCallbacks.DEFAULT);
        } else if (kind == 2) {
            com.anchorfree.sdk.j0_2 clientConfigHolder = (com.anchorfree.sdk.j0_2) this.receiver;
            SessionConfig sessionConfig = (SessionConfig) this.firstArg;
            ClientInfo clientInfo = (ClientInfo) this.secondArg;
            // Both values are serialized with the holder's e serializer and written through one
            // editor. editor.a() is called only after both puts.
            com.anchorfree.sdk.r_2.a_2 storageEditor = clientConfigHolder.d.b();
            String sessionJson = clientConfigHolder.e.toJson(sessionConfig);
            com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) storageEditor;
            editor.c("sdk:config:last-start", sessionJson);
            editor.c("sdk:config:last-start:client", clientConfigHolder.e.toJson(clientInfo));
            editor.a();
        } else if (kind == 3) {
            com.anchorfree.sdk.m0_2 notificationService = (com.anchorfree.sdk.m0_2) this.receiver;
            com.anchorfree.vpnsdk.vpnservice.j_2 vpnState = (com.anchorfree.vpnsdk.vpnservice.j_2) this.firstArg;
            NotificationConfig notificationConfig = (NotificationConfig) this.secondArg;
            notificationService.a.a(null, "manageNotification: state %s", vpnState.toString());
            com.anchorfree.vpnsdk.vpnservice.j_2 connectingState = com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_VPN;
            // The three connecting states are merged into CONNECTING_VPN so they share one
            // notification; for example CONNECTING_CREDENTIALS is handled as CONNECTING_VPN from
            // here on.
            if (vpnState == com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_PERMISSIONS || vpnState == com.anchorfree.vpnsdk.vpnservice.j_2.CONNECTING_CREDENTIALS || vpnState == connectingState) {
                vpnState = connectingState;
            }
            // A null or disabled config skips all of the following, and null is returned.
            if (notificationConfig != null && !notificationConfig.isDisabled()) {
                NotificationConfig.StateNotification stateNotification = null;
                // The ordinal picks the per-state config: 1 gives connected, 3 paused, 6
                // connecting, and 2 cnl or idle depending on a check. Any other ordinal leaves
                // stateNotification null, so only defaults apply.
                int ordinal = vpnState.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 6) {
                                stateNotification = notificationConfig.getConnectingConfig();
                            }
                        } else {
                            stateNotification = notificationConfig.getPausedConfig();
                        }
                    } else {
                        try {
                            com.anchorfree.sdk.h_2 cnlHolder = notificationService.c;
                            bolts.Task cnlTask = cnlHolder.c.c().continueWith(new CnlCheckContinuation(cnlHolder, 1), cnlHolder.e, null);
                            // The check runs on cnlHolder.e while this thread blocks here until it
                            // finishes.
                            cnlTask.waitForCompletion();
                            // Only an explicit TRUE selects the cnl config; false, or a null
                            // result from a faulted task, selects idle.
                            if (Boolean.TRUE.equals(cnlTask.getResult())) {
                                stateNotification = notificationConfig.getCnlConfig();
                            } else {
                                stateNotification = notificationConfig.getIdleConfig();
                            }
                        } catch (Throwable th) {
                            // On any exception stateNotification stays null, and the defaults
                            // below are used.
                            notificationService.a.c(th, "");
                        }
                    }
                } else {
                    stateNotification = notificationConfig.getConnectedConfig();
                }
                String title;
                // Title priority: the per-state title, then the config's title, then the
                // application label.
                if (stateNotification != null && !TextUtils.isEmpty(stateNotification.getTitle())) {
                    title = stateNotification.getTitle();
                } else {
                    title = notificationConfig.title();
                    if (title == null) {
                        // Fall back to the application label
                        Context labelContext = notificationService.b;
                        ApplicationInfo applicationInfo = labelContext.getApplicationInfo();
                        int labelRes = applicationInfo.labelRes;
                        if (labelRes == 0) {
                            title = applicationInfo.nonLocalizedLabel.toString();
                        } else {
                            title = labelContext.getString(labelRes);
                        }
                    }
                }
                String message;
                if (stateNotification != null && !TextUtils.isEmpty(stateNotification.getMessage())) {
                    message = stateNotification.getMessage();
                } else {
                    // Default messages are looked up by resource name in the app's package. If a
                    // name is absent, getIdentifier yields 0 and getString throws.
                    int messageOrdinal = vpnState.ordinal();
                    if (messageOrdinal == 1) {
                        Context messageContext = notificationService.b;
                        Resources resources = messageContext.getResources();
                        String packageName = notificationService.b.getPackageName();
                        message = messageContext.getString(resources.getIdentifier("default_notification_connected_message", "string", packageName));
                    } else if (messageOrdinal == 3) {
                        Context messageContext = notificationService.b;
                        Resources resources = messageContext.getResources();
                        String packageName = notificationService.b.getPackageName();
                        message = messageContext.getString(resources.getIdentifier("default_notification_paused_message", "string", packageName));
                    } else {
                        // States other than connected and paused get no default message, so an
                        // empty one.
                        message = "";
                    }
                }
                // A smallIconId of 0 counts as unset and falls back to the app's ic_vpn drawable.
                int smallIconId = notificationConfig.smallIconId() != 0 ? notificationConfig.smallIconId() : notificationService.b.getResources().getIdentifier("ic_vpn", "drawable", notificationService.b.getPackageName());
                Context context = notificationService.b;
                PendingIntent pendingIntent = null;
                try {
                    // From API 23 the FLAG_IMMUTABLE bit is added, which newer Android versions
                    // require.
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                    }
                    // An empty click action uses the app's launch intent; otherwise an Intent is
                    // built from the action string. A null launch intent leaves pendingIntent
                    // null.
                    Intent launchIntentForPackage = TextUtils.isEmpty(notificationConfig.getClickAction()) ? context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName()) : new Intent(notificationConfig.getClickAction());
                    if (launchIntentForPackage != null) {
                        // SINGLE_TOP and CLEAR_TOP make tapping reuse the running activity; the
                        // extra marks the launch as coming from the notification.
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("anchorfree:sdk:extra:notification", true);
                        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing
                        // PendingIntent has its extras replaced instead of a new one being
                        // created.
                        pendingIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, flags);
                    }
                } catch (Exception e) {
                    // If building the tap intent fails, the error is logged and the notification
                    // is still built, with a null tap intent.
                    notificationService.a.c(e, "");
                }
                Bitmap icon = notificationConfig.icon();
                // A notification is built if either text is present; message is never null here.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                    Objects.requireNonNull(message);
                    result = new com.anchorfree.sdk.m0_2.a_2(title, message, smallIconId, notificationConfig.getChannelID(), pendingIntent, icon);
                }
            }
            // Null when the config is null or disabled, or when both title and message are empty.
            return result;
        }
        return null;
    }

    /**
     * Kind 0 job. The stored task and factory are only forwarded, not read here.
     */
    public BackgroundWorkCallable(HydraCredentialsSource hydraCredentialsSource, bolts.Task task, TransportFactory transportFactory) {
        this.kind = 0;
        this.receiver = hydraCredentialsSource;
        this.firstArg = task;
        this.secondArg = transportFactory;
    }

    /**
     * Kind 4 job. It resolves host, unless the token has been cancelled by the time call() runs.
     */
    public BackgroundWorkCallable(HostResolver hostResolver, bolts.CancellationToken cancellationToken, String host) {
        this.kind = 4;
        this.receiver = hostResolver;
        this.firstArg = cancellationToken;
        this.secondArg = host;
    }

    /**
     * Kind 1 job. The session supplies the config items, request, client info and country; the
     * error supplies the tracker name.
     */
    public BackgroundWorkCallable(com.anchorfree.sdk.q_2 tracker, com.anchorfree.sdk.c0_2 session, VpnException error) {
        this.kind = 1;
        this.receiver = tracker;
        this.firstArg = session;
        this.secondArg = error;
    }

    /**
     * Kind 2 job. It persists sessionConfig and clientInfo through clientConfigHolder's storage.
     */
    public BackgroundWorkCallable(com.anchorfree.sdk.j0_2 clientConfigHolder, SessionConfig sessionConfig, ClientInfo clientInfo) {
        this.kind = 2;
        this.receiver = clientConfigHolder;
        this.firstArg = sessionConfig;
        this.secondArg = clientInfo;
    }

    /**
     * Kind 3 job. A null notificationConfig is allowed and makes call() return null.
     */
    public BackgroundWorkCallable(com.anchorfree.sdk.m0_2 notificationService, com.anchorfree.vpnsdk.vpnservice.j_2 vpnState, NotificationConfig notificationConfig) {
        this.kind = 3;
        this.receiver = notificationService;
        this.firstArg = vpnState;
        this.secondArg = notificationConfig;
    }
}
