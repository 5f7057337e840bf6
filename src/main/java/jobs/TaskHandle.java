package jobs;

/** The job of a context, found under TaskKey. */
public interface TaskHandle {
}
