/* Stand-in for the VPN SDK's value holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package holder;

public class ValueHolder {
    public Object value;
}
