/*
 * Callable with two jobs, chosen by the constructor that built it. Type 0 stores client info and
 * SDK config as JSON in preferences. Type 1 builds a connection-end report and sends it. The four
 * Object fields are generic slots whose meaning depends on type, and call() casts them back to the
 * types the matching constructor took. Type 0 returns null after telling the holder the config is
 * saved; type 1 returns the report it sent.
 */
package app.vpn;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.ClientConfigHolder;
import com.anchorfree.sdk.PreferenceHost;
import com.anchorfree.sdk.SharedPreferenceHost;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import network.TagHelper;
import tracking.ConnectionDetails;
import app.reporting.ConnectionEndHandler;
import tracking.ConnectionReport;

public final class ConfigAndReportCallable implements Callable {

    public final int type;
    public final Object context;
    public final Object state;
    public final Object info;
    public final Object extra;

    @Override
    public Object call() {
        switch (type)
        {
        case 0:
        {
            ClientConfigHolder holder = (ClientConfigHolder) context;
            String key = (String) state;
            PreferenceHost.Editor editor = holder.preferences.edit();
            // Both entries use the caller's key as suffix, so one key reads back a matching pair
            // of client and SDK JSON.
            String clientKey = "sdk:config:extra:client:" + key;
            String clientJson = holder.jsonParser.toJson((ClientInfo) info);
            SharedPreferenceHost.Editor prefsEditor = (SharedPreferenceHost.Editor) editor;
            prefsEditor.putString(clientKey, clientJson);
            prefsEditor.putString("sdk:config:extra:sdk:" + key, holder.jsonParser.toJson((UnifiedSDKConfig) extra));
            // Both strings go through one editor and are written by a single apply, before the
            // holder is notified.
            prefsEditor.apply();
            holder.onConfigSaved();

            return null;
        }
        default:
        {
            ConnectionEndHandler endHandler = (ConnectionEndHandler) context;
            ConnectionDetails details = (ConnectionDetails) state;
            Exception ex = (Exception) info;
            List stats = (List) extra;
            endHandler.logger.log(null, "Tracking connection end details");
            ConnectionReport report = new ConnectionReport();
            // Retry count and connection state come from the handler's live stats at call time,
            // not from the captured details.
            int reconnectCount = endHandler.stats.getRetryCount();
            report.startedAt = details.startedAt;
            report.finishedAt = details.finishedAt;
            report.reason = details.reason;
            report.setException(ex);
            report.durationMs = details.durationMs;
            report.serverIp = details.serverIp;
            report.setDetails(details.details);
            report.connectionState = endHandler.stats.getConnectionState();
            report.retryCount = reconnectCount;
            report.sessionId = details.sessionId;
            String hydraVersion = details.hydraVersion;
            // A null hydraVersion throws NullPointerException here, before anything is reported.
            Objects.requireNonNull(hydraVersion);
            report.hydraVersion = hydraVersion;
            report.connectionType = details.connectionType;
            report.carrier = details.carrier;
            report.country = details.country;
            report.transport = details.transport;
            report.networkName = details.networkName;
            report.networkStatus = details.networkStatus;
            // Network types, reconnects and protocol are derived only when stats has entries; with
            // an empty list those fields keep the values a new ConnectionReport starts with.
            if (!stats.isEmpty()) {
                report.networkTypes = TagHelper.networkTypes(stats);
                report.reconnects = TagHelper.countReconnects(stats);
                report.vpnProtocol = TagHelper.vpnProtocol(stats);
            }
            endHandler.reporter.report(report);

            return report;
        }
        }
    }

    /**
     * Type 0: the slots hold holder, key, client info and SDK config in that order.
     */
    public ConfigAndReportCallable(ClientConfigHolder holder, String key, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.type = 0;
        this.context = holder;
        this.state = key;
        this.info = clientInfo;
        this.extra = config;
    }

    /**
     * Type 1: the slots hold handler, details, exception and stats; stats must not be null because
     * call() invokes isEmpty on it.
     */
    public ConfigAndReportCallable(ConnectionEndHandler handler, ConnectionDetails details, Exception ex, List stats) {
        this.type = 1;
        this.context = handler;
        this.state = details;
        this.info = ex;
        this.extra = stats;
    }
}
