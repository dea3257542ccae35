/*
 * Supplies three shared Bolts continuations selected by type. CLEAR_CACHE calls a() on each
 * listener in RemoteConfigLoader.h and passes the task's result on as an ApiResponse. LOG_EVENT
 * ignores the task, registers a new AdDismissListener through l0_2.c() and returns null.
 * UNWRAP_RESULT, which also covers any type above 1, returns o() of the task's f_2 result.
 */
package app.vpn;

import responses.ApiResponse;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.vpnsdk.vpnservice.f_2;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.Objects;

public final class RemoteConfigTask implements Continuation {

    public static final RemoteConfigTask CLEAR_CACHE = new RemoteConfigTask(0);

    public static final RemoteConfigTask LOG_EVENT = new RemoteConfigTask(1);

    public static final RemoteConfigTask UNWRAP_RESULT = new RemoteConfigTask(2);

    // selects which continuation body this instance runs
    public final int type;

    public RemoteConfigTask(int type) {
        this.type = type;
    }

    @Override
    public Object then(Task task) {
        switch (type) {
            case 0: {
                synchronized (RemoteConfigLoader.class) {
                    for (RemoteConfigLoader.a_2 listener : (ArrayList<RemoteConfigLoader.a_2>) (ArrayList) RemoteConfigLoader.h) {
                        listener.a();
                    }
                }
                return (ApiResponse) task.getResult();
            }
            case 1:
                l0_2.c().e.a(new AdDismissListener());
                return null;
            default: {
                Object binder = task.getResult();
                // A null result throws NullPointerException with this message instead of failing
                // later at the cast.
                Objects.requireNonNull(binder, "task must have not null result");
                return ((f_2) binder).o();
            }
        }
    }
}
