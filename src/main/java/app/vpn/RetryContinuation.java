/*
 * Inspects the outcome of one attempt. Success is returned as a new completed task, cancellation
 * ends the chain with CancellationException, and failure asks retryPolicy.a for a task. When that
 * task is done, RetryNextContinuation takes over on owner.a's executor, carrying all the retry
 * state and the failed task.
 */
package app.vpn;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import text.Strings;

public final class RetryContinuation implements bolts.Continuation {
    public final com.anchorfree.sdk.b0_2 owner;
    public final String name;
    public final com.anchorfree.sdk.b0_2.b_2 retryPolicy;
    public final int attempt;
    public final int maxAttempts;
    public final String firstValue;
    public final String secondValue;
    public final com.anchorfree.sdk.b0_2.c_2 call;

    @Override
    public final Object then(bolts.Task task) {
        Objects.requireNonNull(owner);
        // Read once before branching, so the same error reaches both retryPolicy.a and
        // RetryNextContinuation.
        Exception error = task.getError();
        // isFaulted() marks a failed task and isCancelled() a cancelled one.
        if (task.isFaulted() || task.isCancelled()) {
            if (task.isFaulted()) {
                com.anchorfree.sdk.b0_2.d.b(task.getError());
            } else if (task.isCancelled()) {
                com.anchorfree.sdk.b0_2.d.a(null, Strings.concat(name, " cancelled"));
                return bolts.Task.forError(new CancellationException());
            }
            // Only faulted tasks reach this line, since cancelled ones have already returned.
            return retryPolicy.a(attempt, error).continueWithTask(new RetryNextContinuation(owner, name, attempt, maxAttempts, error, firstValue, secondValue, call, retryPolicy, task), owner.a, null);
        }
        com.anchorfree.sdk.b0_2.d.a(null, "%s returning result", name);
        // The result is rewrapped in a new completed task; a null result passes through as null.
        return bolts.Task.forResult(task.getResult());
    }

    public RetryContinuation(com.anchorfree.sdk.b0_2 owner, String name, com.anchorfree.sdk.b0_2.b_2 retryPolicy, int attempt, int maxAttempts, String firstValue, String secondValue, com.anchorfree.sdk.b0_2.c_2 call) {
        this.owner = owner;
        this.name = name;
        this.retryPolicy = retryPolicy;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.call = call;
    }
}
