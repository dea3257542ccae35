/* Stand-in for the VPN SDK's TokenContinuation (part of the VPN SDK stand-in). */
package service;

public class TokenContinuation {
}
