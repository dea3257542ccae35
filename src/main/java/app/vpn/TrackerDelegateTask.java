/*
 * Runs one of two continuations over a shared e0_2 object, chosen by mode. Mode 0 reads a
 * ClassSpec result and, while locked on that object, sets its g field to a tracker delegate. A
 * null spec clears the delegate; otherwise the class factory builds it and, if that fails,
 * reflection calls a constructor taking a Context. Any other mode reads the result and, when it is
 * not null, chains a SessionStateUpdate onto the task from tracker.c.a(). Both modes return null.
 */
package app.vpn;

import android.content.Context;

import java.util.Objects;

import spec.ClassSpec;
import app.reflect.ClassFactory;
import session.SessionStateUpdate;
import tracking.Tracker;

public final class TrackerDelegateTask implements bolts.Continuation {
    public final int mode;

    public final com.anchorfree.sdk.e0_2 tracker;

    public TrackerDelegateTask(com.anchorfree.sdk.e0_2 tracker, int mode) {
        this.mode = mode;

        this.tracker = tracker;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (mode) {
            case 0:
                // Locking on the tracker makes the read and the replacement of g a single step
                // with respect to other code synchronized on the same object.
                synchronized (tracker) {
                    try {
                        ClassSpec delegateSpec = (ClassSpec)task.getResult();
                        if (delegateSpec == null) {
                            com.anchorfree.sdk.e0_2.h.debug(null, "Set tracker delegate to null");
                            tracker.g = null;
                        } else {
                            try {
                                Tracker.Delegate created = (Tracker.Delegate) ClassFactory.INSTANCE.create(delegateSpec);
                                tracker.g = created;
                                com.anchorfree.sdk.e0_2.h.debug(null, "Created tracker delegate");
                            } catch (Throwable createError) {
                                // The fallback loads the spec's class by name and calls its single
                                // Context constructor with tracker.b; if that also fails, the
                                // outer catch logs it and g keeps its previous value.
                                Tracker.Delegate reflected =
                                        (Tracker.Delegate)Class.forName(delegateSpec.getClassName())
                                                .getConstructor(Context.class)
                                                .newInstance(tracker.b);
                                tracker.g = reflected;
                                com.anchorfree.sdk.e0_2.h.debug(null, "Created tracker delegate");
                            }
                        }
                    } catch (Throwable error) {
                        com.anchorfree.sdk.e0_2.h.error(null, "Failed to create delegate", error);
                    }
                    // Returns null whatever happened, so a failed creation never faults the
                    // chained task.
                    return null;
                }

            default:
                // A null tracker throws here before the task result is read.
                Objects.requireNonNull(tracker);
                com.anchorfree.sdk.c0_2 sessionInfo = (com.anchorfree.sdk.c0_2)task.getResult();
                // A null session result skips the update entirely.
                if (sessionInfo != null) {
                   tracker.c.a().continueWith(new SessionStateUpdate(tracker, sessionInfo));
                }
                return null;
        }
    }
}
