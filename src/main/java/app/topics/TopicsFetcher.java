/*
 * Fetches the platform's ad topics for a request and turns them into a TopicList of TopicInfo
 * entries. fetchTopics is a hand-written suspending function with a ResultContinuation as its
 * state. On first entry it bridges the TopicsManager callback into a SafeContinuation. If the
 * answer is already there it converts it at once; otherwise it returns the suspended marker. On
 * re-entry with label 1 it reads the stored result instead.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;

import app.util.Analytics;

import continuations.SafeContinuation;

import coroutines.Continuation;

import executors.ReceiverCallback;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import outcome.ContinuationCallback;

/** Asks the platform TopicsManager for topics; subclasses build the platform request. */
public abstract class TopicsFetcher {
    public final TopicsManager topicsManager;

    public TopicsFetcher(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    public abstract GetTopicsRequest buildRequest(TopicsRequest request);

    /**
     * Suspending call: returns the TopicList, or the suspended marker until the platform answers,
     * then resumes the completion with the TopicList.
     */
    public static Object fetchTopics(TopicsFetcher fetcher, TopicsRequest request, Continuation completion) {
        ResultContinuation state;
        // A ResultContinuation whose label has the sign bit set is this function's own state being
        // resumed. Clearing the bit reuses it; any other completion gets a fresh state wrapped
        // around it.
        if (completion instanceof ResultContinuation && (((ResultContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ResultContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResultContinuation(fetcher, completion);
        }
        Object response;
        // Label 0 is the first call; setting label 1 before the request means any resumption takes
        // the stored-result branch.
        if (state.label == 0) {
            state.helper = fetcher;
            state.label = 1;
            SafeContinuation safeContinuation = new SafeContinuation(Analytics.intercept(state));
            safeContinuation.initialize();
            // ReceiverCallback is the executor handed to getTopics; ContinuationCallback resumes
            // safeContinuation with the platform's response or error.
            fetcher.topicsManager.getTopics(fetcher.buildRequest(request), new ReceiverCallback(0), new ContinuationCallback(safeContinuation));
            // Yields the response if the callback has already run, otherwise the suspended marker,
            // which goes straight back to the caller.
            response = safeContinuation.getOrThrow();
            if (response == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return response;
            }
        } else {
            response = state.result;
            // A stored failure is rethrown here instead of being converted.
            ResultKt.throwOnFailure(response);
        }
        ArrayList topics = new ArrayList();
        // Each platform Topic keeps its taxonomy version, model version and id, in the response's
        // order.
        for (Topic topic : ((GetTopicsResponse) response).getTopics()) {
            topics.add(new TopicInfo(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        return new TopicList(topics);
    }
}
