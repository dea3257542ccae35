/* Stand-in for the VPN SDK's error unwrapping (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package util;

public class ErrorUnwrapper {
    public static Throwable unwrap(Throwable t) {
        return ErrorUtils.unwrap(t);
    }
}
