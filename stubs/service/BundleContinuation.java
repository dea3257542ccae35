/* Stand-in for the VPN SDK's BundleContinuation (part of the VPN SDK stand-in). */
package service;

public class BundleContinuation {
}
