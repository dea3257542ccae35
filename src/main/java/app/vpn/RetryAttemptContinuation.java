/*
 * Ignores the finished task and calls owner.a again with the same values, call, limit and retry
 * policy, but with attempt raised by one. It links one attempt to the next, and owner.a receives
 * maxAttempts to apply the limit.
 */
package app.vpn;

public final class RetryAttemptContinuation implements bolts.Continuation {
    public final com.anchorfree.sdk.b0_2 owner;
    public final String firstValue;
    public final String secondValue;
    public final com.anchorfree.sdk.b0_2.c_2 call;
    public final int attempt;
    public final int maxAttempts;
    public final com.anchorfree.sdk.b0_2.b_2 retryPolicy;

    @Override
    public final Object then(bolts.Task task) {
        // For example, attempt 2 leads to a call for attempt 3. The task's result and error are
        // not read.
        return this.owner.a(this.firstValue, this.secondValue, this.call, this.attempt + 1, this.maxAttempts, this.retryPolicy);
    }

    public RetryAttemptContinuation(com.anchorfree.sdk.b0_2 owner, String firstValue, String secondValue, com.anchorfree.sdk.b0_2.c_2 call, int attempt, int maxAttempts,
            com.anchorfree.sdk.b0_2.b_2 retryPolicy) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.call = call;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.retryPolicy = retryPolicy;
    }
}
