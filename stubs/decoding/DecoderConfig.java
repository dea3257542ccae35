/* Stand-in for the VPN SDK's DecoderConfig (part of the VPN SDK stand-in). */
package decoding;

public class DecoderConfig {
}
