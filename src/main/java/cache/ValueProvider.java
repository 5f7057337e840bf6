package cache;

/** Builds the disk cache; may return null when it cannot. */
public interface ValueProvider {
    /**
     * Callers must handle null, which means there is no disk cache.
     */
    Resource create();
}
