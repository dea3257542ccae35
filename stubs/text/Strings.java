/* Stand-in for the VPN SDK's string helper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package text;

public class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
