/* Stand-in for the VPN SDK's HttpRequester (part of the VPN SDK stand-in). */
package network;

public class HttpRequester {
}
