/* Stand-in for the VPN SDK's ErrorUnwrapper (part of the VPN SDK stand-in). */
package util;

public class ErrorUnwrapper {
}
