/*
 * Reads a list of service names out of a JSON config object.
 */
package app.vpn;

import app.logging.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireshieldConfigProvider {

    public static final Logger LOG = new Logger("FireshieldConfigProvider");

    public static class ServiceList {
        public final JSONObject json;

        public ServiceList(JSONObject json) {
            this.json = json;
        }

        public List<String> getServices() {
            List<String> result = new LinkedList<>();
            JSONArray jsonArray = json.optJSONArray("services");
            // A missing or non-array services value skips the loop and yields an empty list.
            // {"services":["a","b"]} gives [a, b], with optString turning each element into text.
            for (int i=0; jsonArray != null && i<jsonArray.length(); i++) {
                result.add(jsonArray.optString(i));
            }
            return result;
        }
    }
}
