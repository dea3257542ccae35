/* Stand-in for the VPN SDK's remote (other-process) transport (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remote;

import app.transport.BaseTransport;

public abstract class RemoteTransport extends BaseTransport {
}
