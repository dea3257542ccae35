/* Stand-in for the VPN SDK's retry settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package setup;

public class RetrySettings {
    public int retryCount;

    public int getRetryCount() {
        return retryCount;
    }
}
