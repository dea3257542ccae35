/* Stand-in for the VPN SDK's ClientBuilder (part of the VPN SDK stand-in). */
package client;

public class ClientBuilder {
}
