/*
 * Declares an IOException subtype with no added fields or behavior.
 */
package app.vpn;

import java.io.IOException;

public class NetworkIOException extends IOException {
}
