/* Stand-in for the VPN SDK's RemoteService (part of the VPN SDK stand-in). */
package ipc;

public interface RemoteService {
}
