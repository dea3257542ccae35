/* Stand-in for the VPN SDK's config request (also named api/app.model/config/configs/model.ConfigRequest) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.config;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConfigRequest {
    public List<ConfigItem> items = new ArrayList<>();

    public List<ConfigItem> getItems() {
        return items;
    }

    public String asString() {
        return new Gson().toJson(this);
    }
}
