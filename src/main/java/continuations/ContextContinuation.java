package continuations;

import coroutines.Continuation;
import coroutines.Resumable;
import coroutines.TaskContext;

/** A suspend step that runs in its completion's context and caches its intercepted form. */
public abstract class ContextContinuation extends BaseContinuation {
    public final TaskContext context;
    public Resumable intercepted;

    protected ContextContinuation(Continuation completion) {
        super(completion);
        // With a null completion the context stays null, and getContext then returns null.
        this.context = completion != null ? completion.getContext() : null;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }
}
