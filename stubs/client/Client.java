/* Stand-in for the VPN SDK's partner API client (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package client;

public class Client {
    
}
