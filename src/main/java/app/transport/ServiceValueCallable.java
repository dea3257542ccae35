/*
 * A Callable that reads one value from the VPN service, selected by opcode, so that the read can
 * run as a task: current state, log file path, status, connection summary, the primary or
 * secondary connection value, or details.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import app.logging.Logger;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ServiceValueCallable implements Callable {

    public final int opcode;
    public final VpnServiceHost service;

    public ServiceValueCallable(VpnServiceHost service, int opcode) {
        this.opcode = opcode;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (opcode) {
            case 0:
                return service.vpnService.currentState();

            case 1:
                Logger logger = service.vpnService.logger;
                File cacheDir = service.vpnService.getCacheDir();
                Objects.requireNonNull(logger);
                File file = Logger.delegate.getLogFile(cacheDir);

                // With no log file this returns an empty string rather than null.
                return file != null ? file.getAbsolutePath() :"";

            case 2:
                return VpnServiceHost.readStatus(service);

            case 3:
                return service.vpnService.connectionInfo.summary();

            case 4:
                return service.vpnService.connectionInfo.primaryValue;

            case 5:
                return VpnServiceHost.readDetails(service);

            // Every opcode outside 0 to 5 returns the secondary value.
            default:
                return service.vpnService.connectionInfo.secondaryValue;
        }
    }
}
