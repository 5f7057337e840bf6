package registry;

/** Rewinder factory: kind 1 file descriptors, 2 byte buffers. */
public final class RewinderFactory {
    /**
     * Kind 1 makes rewinders for file descriptors and 2 for byte buffers.
     */
    public final int kind;

    public RewinderFactory(int kind) {
        this.kind = kind;
    }
}
