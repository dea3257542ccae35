/* Stand-in for the VPN SDK's credentials request (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package models;

import app.request.RequestParams;

public class CredentialsRequest {
    public String country = "";
    public String location = "";
    public String group = "";
    public RequestParams connectionType = RequestParams.HYDRA_TCP;

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public String getGroup() {
        return group;
    }

    public RequestParams getConnectionType() {
        return connectionType;
    }
}
