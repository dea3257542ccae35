/*
 * Runnable whose kind, fixed by the constructor used, selects one of four actions on a target and
 * an argument stored as Object. run casts both back to the types that constructor took, so kind
 * and the field types must always agree. Kinds are not numbered in constructor order: 0 is the
 * AFVpnService form, 1 the executor wrapper, 2 the g_2 with j3.g_2 form, and 3 the g_2 with a_2
 * form.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

public final class ServiceTask implements Runnable {
    // Selects which action run() performs, set by the constructor used.
    public final int kind;
    public final Object argument;
    public final Object target;

    public ServiceTask(AFVpnService service, g3.e_2 argument) {
        this.kind = 0;
        this.target = service;
        this.argument = argument;
    }

    public ServiceTask(com.anchorfree.vpnsdk.vpnservice.g_2 service, com.anchorfree.vpnsdk.vpnservice.a_2 argument) {
        this.kind = 3;
        this.target = service;
        this.argument = argument;
    }

    public ServiceTask(com.anchorfree.vpnsdk.vpnservice.g_2 service, j3.g_2 argument) {
        this.kind = 2;
        this.target = service;
        this.argument = argument;
    }

    public ServiceTask(ScheduledExecutorDecorator scheduledExecutorDecorator, Runnable runnable) {
        this.kind = 1;
        this.target = scheduledExecutorDecorator;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AFVpnService.d((AFVpnService) this.target, (g3.e_2) this.argument);
                return;
            case 1:
                ScheduledExecutorDecorator scheduledExecutorDecorator = (ScheduledExecutorDecorator) this.target;
                Runnable runnable = (Runnable) this.argument;
                Objects.requireNonNull(scheduledExecutorDecorator);
                // Catches any Throwable, Errors included, and passes it with an empty message to
                // the decorator's logger, so run always returns normally.
                try {
                    runnable.run();
                } catch (Throwable th) {
                    scheduledExecutorDecorator.logger.c(th, "");
                }
                return;
            case 2:
                com.anchorfree.vpnsdk.vpnservice.g_2.E((com.anchorfree.vpnsdk.vpnservice.g_2) this.target, (j3.g_2) this.argument);
                return;
            // Only kind 3 reaches this, being the one value left once 0, 1 and 2 have matched.
            default:
                com.anchorfree.vpnsdk.vpnservice.g_2.L((com.anchorfree.vpnsdk.vpnservice.g_2) this.target,
                        (com.anchorfree.vpnsdk.vpnservice.a_2) this.argument);
                return;
        }
    }
}
