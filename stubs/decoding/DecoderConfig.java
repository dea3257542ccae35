/* Stand-in for the VPN SDK's decoder settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package decoding;

public class DecoderConfig {
    public static final int SIZE = 8192;
}
