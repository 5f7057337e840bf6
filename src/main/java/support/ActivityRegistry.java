package support;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Process-wide registry state and its weakly held listeners.
 */
public class ActivityRegistry {
    /**
     * Volatile, so each thread reads the latest state without taking the lock.
     */
    public static volatile int state;
    public static final Object lock = new Object();
    /**
     * Weak references let listeners be collected. The list is not synchronized itself, so use the
     * lock when touching it.
     */
    public static final ArrayList<WeakReference> references = new ArrayList<>();
}
