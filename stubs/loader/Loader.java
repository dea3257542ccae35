/* Stand-in for the VPN SDK's loader (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package loader;

import bolts.Task;

public class Loader {
    public interface Callback {
        Task load(int requestCode);
    }
}
