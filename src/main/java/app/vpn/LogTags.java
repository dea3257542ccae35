/*
 * Holds one static logger whose tag is the string given below.
 */
package app.vpn;

import app.logging.Logger;

public class LogTags {
    public static final Logger LOG = new Logger("DependenciesInitializer");
}
