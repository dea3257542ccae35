/* Stand-in for the VPN SDK's decoder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package decoding;

import codec.Response;

public class Decoder {
    public static class Builder {
        public Response create(int unfilled, int previousUsed, Integer maxSize) {
            return null;
        }
    }
}
