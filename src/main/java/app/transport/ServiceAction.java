/*
 * A Runnable that performs one operation on a VPN service object chosen by opcode: 0 loads the
 * config and then continues with ServiceStep, 1 refreshes, 2 releases, and any other value
 * executes a ServiceHelper.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ServiceHelper;

import app.vpn.ConfigCallable;
import config.ConfigHolder;

import bolts.Task;

import java.util.Objects;

public final class ServiceAction implements Runnable {

    public final int opcode;
    public final Object target;

    public ServiceAction(ServiceHelper target) {
        // This constructor fixes opcode 3, which falls to the default branch; the target's type
        // must match the opcode, or the cast in run throws ClassCastException.
        opcode = 3;
        this.target = target;
    }

    public ServiceAction(AFVpnService target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (opcode) {
            default:
                ServiceHelper.execute((ServiceHelper) target);
                break;

            case 2:
                ((AFVpnService) target).release();
                break;

            case 1:
                ((AFVpnService) target).refresh();
                break;

            case 0:
                AFVpnService service = (AFVpnService) target;
                ConfigHolder configHolder = service.configHolder;
                Objects.requireNonNull(configHolder);
                Task.call(new ConfigCallable(configHolder)).continueWith(new ServiceStep(service));
                break;
        }
    }
}
