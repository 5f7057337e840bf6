package continuations;

import coroutines.Resumable;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Bridges a callback to a suspended call: a result that arrives before getOrThrow is returned
 * directly; one that arrives after resumes the delegate.
 */
public final class SafeContinuation implements Resumable {
    private static final Object UNDECIDED = new Object();
    private static final Object RESUMED = new Object();
    public final Resumable delegate;
    private Object result;

    public SafeContinuation(Resumable delegate) {
        this.delegate = delegate;
    }

    /** Starts waiting for the result. */
    public synchronized void initialize() {
        // Must run before resumeWith or getOrThrow: while result is still null, resumeWith throws
        // "Already resumed".
        result = UNDECIDED;
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            // The result came before getOrThrow, so keep it for getOrThrow to return directly.
            if (result == UNDECIDED) {
                result = value;
                return;
            }
            // Only a caller that getOrThrow already suspended can be resumed; a second result
            // throws.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                throw new IllegalStateException("Already resumed");
            }
            result = RESUMED;
        }
        // Runs outside the lock, so the delegate's work does not hold this monitor.
        delegate.resumeWith(value);
    }

    public synchronized Object getOrThrow() {
        if (result == UNDECIDED) {
            // No result yet, so mark the caller suspended; a later resumeWith then goes to the
            // delegate.
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
