package jobs;

import java.util.concurrent.CancellationException;

/** A job that can be cancelled once; the first cause is kept. */
public class TaskSupport implements TaskHandle {
    /**
     * Volatile, so readers see it without taking the lock.
     */
    public volatile CancellationException cancellation;

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public synchronized void cancelWith(CancellationException cause) {
        // Later causes are dropped; the lock stops two cancels from both winning.
        if (cancellation == null) {
            cancellation = cause;
        }
    }
}
