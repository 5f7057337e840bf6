/*
 * Turns the app's TopicsRequest into the platform GetTopicsRequest for the TopicsFetcher it
 * extends, copying the SDK name and the observation flag.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import compat.TopicsApi;

public final class TopicsRequestFactory extends TopicsFetcher {
    @Override
    public final GetTopicsRequest buildRequest(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        GetTopicsRequest getTopicsRequest = TopicsApi.newRequestBuilder().setAdsSdkName(topicsRequest.adsSdkName).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
        // Throws if the builder returns null, so callers always receive a request.
        Intrinsics.checkNotNullExpressionValue(getTopicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return getTopicsRequest;
    }

    public TopicsRequestFactory(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
