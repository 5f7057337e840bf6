package registry;

import pool.ArrayStore;

/** Rewinder factory for streams, buffering through the array pool. */
public final class StreamRewinderFactory {
    public final ArrayStore arrayPool;

    /**
     * Keeps the given pool itself, so streams buffer through that shared pool.
     */
    public StreamRewinderFactory(ArrayStore arrayPool) {
        this.arrayPool = arrayPool;
    }
}
