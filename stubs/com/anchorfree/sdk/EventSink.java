/* Stand-in for the VPN SDK's event bus (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class EventSink {
    public void a(Object event) {
    }

    public interface Listener {
    }
}
