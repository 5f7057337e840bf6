package jobs;

import coroutines.Interceptor;

/** An interceptor that runs resumptions on its own threads. */
public interface Dispatcher extends Interceptor {
    /**
     * DispatchedResumable resumes continuations through this.
     */
    void dispatch(Runnable block);
}
