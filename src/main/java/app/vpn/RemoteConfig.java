/*
 * Models a remote configuration read from JSON by Gson through the SerializedName keys:
 * application, then analytics holding domains, report name and country. Only collectDomains holds
 * logic.
 */
package app.vpn;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {

    public static class AnalyticsConfig {
        @SerializedName("domains")
        public DomainList domains;

        @SerializedName("report_name")
        public String reportName;

        @SerializedName("country")
        public String country;

        /**
         * Returns a new list of the primary domains, followed by the backup domains when
         * collectBackup is true; a null domains object or null list counts as empty, so primary
         * [a] with backup null and true gives [a].
         */
        public List<String> collectDomains(boolean collectBackup) {
            List<String> primaryDomainNames = (domains == null ? new DomainList() : domains).primary;
            // Copying into a new ArrayList means adding backups never changes the parsed primary
            // list.
            List<String> domainNames = new ArrayList<String>(primaryDomainNames == null ? new ArrayList<String>() : primaryDomainNames);

            if (collectBackup) {
                List<String> backupDomainNames = (domains == null ? new DomainList() : domains).backup;
                domainNames.addAll(backupDomainNames == null ? new ArrayList<String>() : backupDomainNames);
            }

            return domainNames;
        }
    };

    public static class DomainList {
        @SerializedName("backup")
        public List<String> backup;

        @SerializedName("primary")
        public List<String> primary;
    }

    public static class ApplicationConfig {
        @SerializedName("analytics")
        public AnalyticsConfig analytics;
    }

    @SerializedName("application")
    public ApplicationConfig application;
}
