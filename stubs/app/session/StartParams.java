/* Stand-in for the VPN SDK's StartParams (part of the VPN SDK stand-in). */
package app.session;

public class StartParams {
}
