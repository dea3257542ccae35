/* Stand-in for the VPN SDK's config item (also named app.model/model.ConfigItem) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.config;

public class ConfigItem {
    public String id;
    public String region;
    public String value;

    public String getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getValue() {
        return value;
    }
}
