/* Stand-in for the VPN SDK's TokenResponse (part of the VPN SDK stand-in). */
package model;

public class TokenResponse {
}
