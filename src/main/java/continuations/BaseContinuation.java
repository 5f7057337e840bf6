/*
 * Runs one step of a suspendable call: resumeWith feeds the incoming result to invokeSuspend,
 * returns early when the step suspends, and otherwise passes the value, or any thrown exception
 * wrapped as a failure, to completion.
 */
package continuations;

import coroutines.Continuation;
import coroutines.Resumable;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** A compiled suspend step: resuming runs invokeSuspend and hands its outcome to the completion. */
public abstract class BaseContinuation implements Continuation {
    /**
     * The next continuation up the chain; it receives this step's final value or failure.
     */
    public final Resumable completion;

    protected BaseContinuation(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * This version always throws UnsupportedOperationException, so only subclasses that override
     * it can build a new copy.
     */
    public Resumable create(Object value, Resumable completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // A suspended step resumes later through another path, so calling completion now would
            // deliver a result too early.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            // Exceptions never escape resumeWith; they travel up as failure values instead.
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
