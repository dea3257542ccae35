/* Stand-in for the VPN SDK's ErrorUtils (part of the VPN SDK stand-in). */
package util;

public class ErrorUtils {
}
