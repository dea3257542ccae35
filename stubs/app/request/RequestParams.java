/* Stand-in for the VPN SDK's RequestParams (part of the VPN SDK stand-in). */
package app.request;

public class RequestParams {
}
