/* Stand-in for the VPN SDK's backend answer status (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package model;

public class RawResponse {
    public String result;
    public String error;

    public String getStatus() {
        return result;
    }

    public String getMessage() {
        return error;
    }
}
