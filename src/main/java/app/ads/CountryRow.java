package app.ads;

import app.vpn.data.CountryInfo;

/**
 * A row of the country list: its country (callback) and whether it is an ad row (loaded, which
 * starts false). It goes to the VPN screen as JSON, so the field names are its keys.
 */
public class CountryRow {
    /**
     * The explicit false matches the default, so a row built without setting it is not an ad row.
     */
    public boolean loaded=false;
    public CountryInfo callback;

}
