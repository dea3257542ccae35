/*
 * Turns a finished bolts task into a follow-up value, using the rule chosen by mode. Mode 0 fails
 * on error and otherwise gives true, mode 1 always gives true, and any other mode calls h() on the
 * task's non-null result. The three shared constants cover these rules.
 */
package app.vpn;

import java.util.Objects;

public final class ResultMapper implements bolts.Continuation {
    public final int mode;

    public static final ResultMapper REQUIRE_SUCCESS = new ResultMapper(0);
    public static final ResultMapper ALWAYS_TRUE = new ResultMapper(1);
    public static final ResultMapper UNWRAP_RESULT = new ResultMapper(2);

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (mode) {
            case 0:
                // A faulted task rethrows its original error unchanged, so later continuations see
                // the same throwable rather than a wrapper.
                if (task.isFaulted()) {
                    throw rethrow(task.getError());
                }
                return Boolean.TRUE;

            case 1:
                return Boolean.TRUE;

            // Any mode other than 0 and 1 lands here; a null result throws NullPointerException
            // with the given message.
            default:
                Object binder = task.getResult();
                Objects.requireNonNull(binder, "task must have not null result");
                return ((com.anchorfree.vpnsdk.vpnservice.f_2)binder).h();
        }
    }

    // Rethrows the task error without declaring the checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
