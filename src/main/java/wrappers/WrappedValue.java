package wrappers;

import cache.Resource;

/**
 * Small parts told apart by kind: 18 the disk cache that stores nothing, 22 byte array to byte
 * buffer and 23 byte array to stream loader factories, 24 the byte buffer encoder, 25 file to byte
 * buffer and 29 string to asset file descriptor loader factories.
 */
public final class WrappedValue implements Resource {
    /**
     * kind picks which of the parts listed above value holds. The constructor stores value exactly
     * as passed.
     */
    public final int kind;
    public final Object value;

    public WrappedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
