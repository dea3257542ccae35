/* Stand-in for the VPN SDK's codec source (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package source;

import codec.Response;

public class Source {
    public interface Handler {
        Response create(int unfilled, int previousUsed);
    }
}
