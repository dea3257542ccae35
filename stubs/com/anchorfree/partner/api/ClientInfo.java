/* Stand-in for the VPN SDK's partner client info: the partner backend's base URL and carrier id. */
package com.anchorfree.partner.api;

public class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    /** Also named ClientInfo.b_2. */
    public static class Builder {
        private String baseUrl = "";
        private String carrierId = "";

        /** Sets the base URL. */
        public Builder a(String url) {
            baseUrl = url;
            return this;
        }

        /** Sets the carrier id. */
        public Builder c(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        /** Builds. */
        public ClientInfo b() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    /** The fields sent with a login: carrier id and base URL. */
    public java.util.Map<String, String> asMap() {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("carrier_id", carrierId);
        map.put("base_url", baseUrl);
        return map;
    }
}
