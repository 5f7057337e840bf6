package support;

/**
 * Told when the registry's state changes.
 */
public interface ActivityCallback {
    /**
     * Both flags are passed by the registry when its state changes.
     */
    void notifyChanged(boolean changed, boolean notify);
}
