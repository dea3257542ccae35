/* Stand-in for the VPN SDK's Encoder (part of the VPN SDK stand-in). */
package encoding;

public class Encoder {
}
