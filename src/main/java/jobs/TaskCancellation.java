package jobs;

import java.util.concurrent.CancellationException;

/** The cancellation of a job, naming the job. */
public final class TaskCancellation extends CancellationException {
    public final TaskSupport job;

    public TaskCancellation(String message, Throwable cause, TaskSupport job) {
        super(message);
        // A null cause leaves the cause unset, because initCause may be called only once.
        if (cause != null) {
            initCause(cause);
        }
        this.job = job;
    }
}
