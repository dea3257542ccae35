/* Stand-in for the VPN SDK's EmptyCallback (part of the VPN SDK stand-in). */
package app.callbacks;

public class EmptyCallback {
}
