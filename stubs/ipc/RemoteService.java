/* Stand-in for the VPN SDK's remote service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package ipc;

public interface RemoteService {
    void send(String name, String json);
}
