package coroutines;

import java.util.Map;

/** The elements a call runs with (job, interceptor, markers), keyed by their keys. */
public final class TaskContext {
    public final Map elements;

    public TaskContext(Map elements) {
        this.elements = elements;
    }

    /**
     * Returns null when no element is held under the key.
     */
    public Object get(Object key) {
        return elements.get(key);
    }
}
