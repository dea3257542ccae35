/* Stand-in for the VPN SDK's Strings (part of the VPN SDK stand-in). */
package text;

public class Strings {
}
