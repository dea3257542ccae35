/* Stand-in for the VPN SDK's LastUsedComparator (part of the VPN SDK stand-in). */
package app.session;

public class LastUsedComparator {
}
