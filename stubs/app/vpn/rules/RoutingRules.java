/* Stand-in for the VPN SDK's routing rules (also named u2.a_2: Defaults = c_2, Rule = d_2). */
package app.vpn.rules;

import java.util.ArrayList;
import java.util.List;

public class RoutingRules {
    public static class Defaults {
        private static final Defaults INSTANCE = new Defaults();
        /** The route that leaves the tunnel (the device's default route). */
        public final String route = "default";

        public static Defaults getInstance() {
            return INSTANCE;
        }
    }

    public static class Rule {
        public final String action;
        public final String route;
        public final List<String> domains;

        public Rule(String action, String route, List<String> domains) {
            this.action = action;
            this.route = route;
            this.domains = new ArrayList<>(domains);
        }
    }
}
