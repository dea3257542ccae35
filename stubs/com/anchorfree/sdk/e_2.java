/* Stand-in for the VPN SDK's partner backend login context (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import bolts.CancellationToken;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.concurrent.Executor;

public class e_2 extends LoginContext {
    public static final Logger j = new Logger("PartnerBackend");
    public ClientInfo a;
    public b0_2 d = new b0_2();
    public EventSink e = new EventSink();
    public Object f;
    public Object g;
    public Executor h = Runnable::run;

    public static boolean h(PartnerApiException e, String content) {
        return content.equals(e.getContent());
    }

    public CancellationToken j() {
        return null;
    }
}
