package app.download2;

import p6.b_2;

/**
 * Holds only the "ip" field of the JSON response; every other field is dropped.
 */
public class IpInfo {

    @b_2("ip")
    private String ip;

    public String getIp() {
        return ip;
    }
}
