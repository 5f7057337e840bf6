package privacy;

/**
 * The consent request parameters built from the filled request builder.
 */
public final class ConsentParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentParams(ConsentRequestBuilder builder) {
        // Copies the flag once, so later changes to the builder are not seen.
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
