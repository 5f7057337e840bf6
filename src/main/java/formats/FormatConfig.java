package formats;

/** Formatting flags for colour strings; none are set. */
public final class FormatConfig {
    /**
     * Static and mutable, shared across the whole process; it starts at zero.
     */
    public static int flags;
}
