/* Stand-in for the VPN SDK's RawResponse (part of the VPN SDK stand-in). */
package model;

public class RawResponse {
}
