/* Stand-in for the VPN SDK's ValueHolder (part of the VPN SDK stand-in). */
package holder;

public class ValueHolder {
}
