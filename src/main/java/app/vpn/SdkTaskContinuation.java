/*
 * Takes session info from the previous task and chains one of three sdk.f calls, chosen by kind: 0
 * runs c(), 1 runs b(), and any other value runs a(). Each follow-up runs on the static executor
 * l0_2.j and passes the session info to a SessionResultContinuation with kind 1, 0 or 2
 * respectively.
 */
package app.vpn;

import java.util.Objects;

public final class SdkTaskContinuation implements bolts.Continuation {
    public final int kind;
    public final com.anchorfree.sdk.l0_2 sdk;

    @Override
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                com.anchorfree.sdk.c0_2.a_2 sessionInfo = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
                Objects.requireNonNull(sdk);
                return sdk.f.c().continueWith(new SessionResultContinuation(sessionInfo, 1), com.anchorfree.sdk.l0_2.j, null);
            case 1:
                com.anchorfree.sdk.c0_2.a_2 sessionInfo2 = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
                Objects.requireNonNull(sdk);
                return sdk.f.b().continueWith(new SessionResultContinuation(sessionInfo2, 0), com.anchorfree.sdk.l0_2.j, null);
            default:
                com.anchorfree.sdk.c0_2.a_2 sessionInfo3 = (com.anchorfree.sdk.c0_2.a_2) task.getResult();
                Objects.requireNonNull(sdk);
                return sdk.f.a().continueWith(new SessionResultContinuation(sessionInfo3, 2), com.anchorfree.sdk.l0_2.j, null);
        }
    }

    /**
     * Any kind other than 0 or 1 takes the default branch.
     */
    public SdkTaskContinuation(com.anchorfree.sdk.l0_2 sdkFacade, int kind) {
        this.kind = kind;
        this.sdk = sdkFacade;
    }
}
