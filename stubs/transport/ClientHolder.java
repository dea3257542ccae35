/* Stand-in for the VPN SDK's HTTP client holder with its JSON parser (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package transport;

import com.google.gson.Gson;

public class ClientHolder implements ClientFactory {
    public Gson parser = new Gson();
}
