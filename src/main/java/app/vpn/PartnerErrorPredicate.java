/*
 * Decides, as a Task of Boolean, how a failed step is handled. Type 0 answers true for any error
 * that does not unwrap, through ErrorUtils and then VpnException.unWrap, to a PartnerApiException.
 * For an error that does, it answers whatever e_2.h reports for the PARSE_EXCEPTION code. Every
 * other type answers false, and INSTANCE uses type 0.
 */
package app.vpn;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import app.vpn.exception.VpnException;

import bolts.Task;

import util.ErrorUtils;

public final class PartnerErrorPredicate implements b0_2.b_2 {

    public static final PartnerErrorPredicate INSTANCE = new PartnerErrorPredicate(0);

    // selects which handler body this instance runs
    public final int type;

    public PartnerErrorPredicate(int type) {
        this.type = type;
    }

    @Override
    public Task a(int count, Throwable throwable) {
        switch (type) {
            case 0: {
                VpnException vpnException = VpnException.unWrap(ErrorUtils.unwrap(throwable));
                boolean shouldCheckRetry = vpnException instanceof PartnerApiException;
                if (!shouldCheckRetry) {
                    return Task.forResult(true);
                }

                boolean isRetry = e_2.h((PartnerApiException) vpnException, "PARSE_EXCEPTION");
                return Task.forResult(isRetry);
            }
            default: {
                return Task.forResult(false);
            }
        }
    }
}
