/* Stand-in for the VPN SDK's CallbackHolder (part of the VPN SDK stand-in). */
package common;

public class CallbackHolder {
}
