/*
 * The only key under which a TaskContext stores a call's TaskHandle.
 */
package jobs;

public enum TaskKey {
    INSTANCE
}
