package privacy;

import com.bumptech.glide.manager.r_2;

/**
 * The consent request parameters built from the filled request builder.
 */
public final class ConsentParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentParams(r_2 builder) {
        this.tagForUnderAgeOfConsent = builder.f;
    }
}
