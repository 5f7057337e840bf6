/*
 * Defers resuming a continuation: resumeWith wraps the call in a Runnable and hands it to the
 * dispatcher, so the continuation runs on whatever thread the dispatcher chooses.
 */
package dispatch;

import continuations.ContextContinuation;

import coroutines.Resumable;

import jobs.Dispatcher;

/** Resumes the continuation through the dispatcher. */
public final class DispatchedResumable implements Resumable {
    public final Dispatcher dispatcher;
    public final ContextContinuation continuation;

    public DispatchedResumable(Dispatcher dispatcher, ContextContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void resumeWith(Object result) {
        // The lambda captures result, so the same value reaches the continuation whenever the
        // block runs.
        dispatcher.dispatch(() -> continuation.resumeWith(result));
    }
}
