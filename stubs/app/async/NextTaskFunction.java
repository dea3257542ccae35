/* Stand-in for the VPN SDK's next step after a state or notification lookup (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import bolts.Continuation;
import bolts.Task;

public class NextTaskFunction implements Continuation {
    public final Object owner;
    public final Object value;

    public NextTaskFunction(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
