package jobs;

/** Context key marking a call started without dispatch. */
public enum UndispatchedKey {
    /**
     * Looked up through TaskContext.get like the other context keys.
     */
    INSTANCE
}
