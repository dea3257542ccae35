/* Stand-in for the VPN SDK's EncoderConfig (part of the VPN SDK stand-in). */
package encoding;

public class EncoderConfig {
}
