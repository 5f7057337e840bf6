package compat;

import android.adservices.topics.GetTopicsRequest;

/** Builders of the platform topics API. */
public final class TopicsApi {
    /**
     * Returns a new, unconfigured builder on every call.
     */
    public static GetTopicsRequest.Builder newRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
