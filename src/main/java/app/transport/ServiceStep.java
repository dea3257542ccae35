package app.transport;

import android.content.IntentFilter;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

/**
 * One continuation class serving three targets; the constructor used fixes kind, and kind fixes
 * how target is cast in then().
 */
public final class ServiceStep implements bolts.Continuation {
    // Selects which of the constructors' targets is handled.
    public final int kind;
    public final Object target;

    public ServiceStep(AFVpnService service) {
        this.kind = 0;
        this.target = service;
    }

    public ServiceStep(j3.m_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public ServiceStep(s3.j_2 receiver) {
        this.kind = 2;
        this.target = receiver;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                AFVpnService.f((AFVpnService) this.target, task);
                break;
            case 1:
                AFVpnService.h((j3.m_2) this.target, task);
                break;
            // Kind 2 registers the receiver for the single action s3.j_2.e derives from its field
            // a; registering it twice would add a second registration.
            default:
                s3.j_2 receiver = (s3.j_2) this.target;
                Objects.requireNonNull(receiver);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(s3.j_2.e(receiver.a));
                receiver.a.registerReceiver(receiver, intentFilter);
                break;
        }
        // The result is always null, whatever the kind.
        return null;
    }
}
