/* Stand-in for the VPN SDK's encoder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package encoding;

import codec.Response;

public class Encoder {
    public static class Builder {
        public Response create(int unfilled, int previousUsed, Integer maxSize) {
            return null;
        }
    }
}
