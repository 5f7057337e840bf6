package coroutines;

/** A resumable that carries the context its call runs in. */
public interface Continuation<T> extends Resumable {
    /**
     * ContextContinuation copies this from its completion when it is built.
     */
    TaskContext getContext();
}
