/* Stand-in for the VPN SDK's event tracker (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

public class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    public void track(Object event) {
    }

    public interface Delegate {
    }
}
