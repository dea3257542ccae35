/* Stand-in for the VPN SDK's Client (part of the VPN SDK stand-in). */
package client;

public class Client {
}
