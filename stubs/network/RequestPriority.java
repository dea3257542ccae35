/* Stand-in for the networking library the Chingari screen calls (not served by any registry): a plain OkHttp GET of a JSON object. */
package network;

/** Priority of a network.ApiRequest. */
public enum RequestPriority {
    MEDIUM
}
