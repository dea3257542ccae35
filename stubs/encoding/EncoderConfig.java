/* Stand-in for the VPN SDK's encoder settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package encoding;

public class EncoderConfig {
    public static final int SIZE = 8192;
}
