/* Stand-in for the VPN SDK's ping result (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.pingtool;

public class PingResult {
    public static final PingResult EMPTY_RESULT = new PingResult();
    public String address = "";

    public String getIsAddess() {
        return address;
    }
}
