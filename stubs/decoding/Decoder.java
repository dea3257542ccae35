/* Stand-in for the VPN SDK's Decoder (part of the VPN SDK stand-in). */
package decoding;

public class Decoder {
}
