package loaders;

/** Model loader factory for files; kind 0 file descriptors, 1 streams. */
public final class FileLoaderFactory {
    /**
     * 0 produces file descriptors and 1 produces streams.
     */
    public final int kind;

    public FileLoaderFactory(int kind) {
        this.kind = kind;
    }
}
