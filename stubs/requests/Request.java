/* Stand-in for the VPN SDK's Request (part of the VPN SDK stand-in). */
package requests;

public class Request {
}
