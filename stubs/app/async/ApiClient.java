/* Stand-in for the VPN SDK's ApiClient (part of the VPN SDK stand-in). */
package app.async;

public class ApiClient {
}
