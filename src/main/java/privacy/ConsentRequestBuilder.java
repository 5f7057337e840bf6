package privacy;

/** The consent request the kids start menu fills before it builds ConsentParams from it. */
public final class ConsentRequestBuilder {
    public final int kind;
    // Tag for users under the age of consent.
    public boolean tagForUnderAgeOfConsent;

    /**
     * kind is fixed here; the flag starts false until it is set.
     */
    public ConsentRequestBuilder(int kind) {
        this.kind = kind;
    }
}
