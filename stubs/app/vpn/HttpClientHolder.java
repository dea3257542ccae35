/* Stand-in for the VPN SDK's HttpClientHolder (part of the VPN SDK stand-in). */
package app.vpn;

public class HttpClientHolder {
}
