package app.ads.measurement;

/** Conversions of measurement requests to the platform's; the web and deletion ones are not supported. */
public final class MeasurementRequests {
    /**
     * Each of these always throws UnsupportedOperationException, and there is no fallback path.
     */
    public static void convertDeletion() {
        throw new UnsupportedOperationException("Deleting registrations is not supported");
    }

    public static void convertWebSource() {
        throw new UnsupportedOperationException("Web source registration is not supported");
    }

    public static void convertWebTrigger() {
        throw new UnsupportedOperationException("Web trigger registration is not supported");
    }
}
