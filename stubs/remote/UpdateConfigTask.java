/* Stand-in for the VPN SDK's UpdateConfigTask (part of the VPN SDK stand-in). */
package remote;

public class UpdateConfigTask {
}
