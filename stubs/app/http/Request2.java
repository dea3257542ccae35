/* Stand-in for the VPN SDK's Request2 (part of the VPN SDK stand-in). */
package app.http;

public class Request2 {
}
