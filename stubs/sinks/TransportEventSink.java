/* Stand-in for the VPN SDK's transport event sink (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package sinks;

import credentials.TransportMessage;
import events.TransportEvent;
import loader.TransportFactory;
import session.ConnectOptions;

public interface TransportEventSink {
    void dispatchEvent(TransportEvent transportEvent);

    void dispatchMessage(TransportMessage transportMessage);

    void dispatchConnect(TransportFactory transportFactory, ConnectOptions options);
}
