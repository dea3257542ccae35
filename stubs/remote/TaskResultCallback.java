/* Stand-in for the VPN SDK's TaskResultCallback (part of the VPN SDK stand-in). */
package remote;

public class TaskResultCallback {
}
