/* Stand-in for the VPN SDK's HttpRequestException (part of the VPN SDK stand-in). */
package network;

public class HttpRequestException {
}
