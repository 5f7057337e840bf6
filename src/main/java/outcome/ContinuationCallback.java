/*
 * Adapts the platform's OutcomeReceiver callback so that either a result or an error resumes the
 * stored continuation.
 */
package outcome;

import android.os.OutcomeReceiver;

import coroutines.Resumable;

import kotlin.ResultKt;

/** Resumes a continuation with the platform's result or error. */
public final class ContinuationCallback<R> implements OutcomeReceiver<R, Exception> {
    public final Resumable continuation;

    public ContinuationCallback(Resumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(R result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Exception error) {
        // createFailure wraps the exception as a Kotlin Result failure, so the resumed side sees
        // it thrown rather than received as a value.
        continuation.resumeWith(ResultKt.createFailure(error));
    }
}
