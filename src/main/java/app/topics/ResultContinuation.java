/*
 * Resumes a suspended TopicsFetcher.fetchTopics call. It stores the delivered value and a flagged
 * label, then calls fetchTopics again with itself as the continuation.
 */
package app.topics;

import coroutines.Continuation;
import continuations.ContextContinuation;

public final class ResultContinuation extends ContextContinuation {
    public TopicsFetcher helper;
    public Object result;
    public final TopicsFetcher fetcher;
    /**
     * Marks the suspension point reached; invokeSuspend sets its sign bit before re-entry.
     */
    public int label;

    public ResultContinuation(TopicsFetcher topicsFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = topicsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The request is passed as null because the call resumes from this object's fields rather
        // than a new request.
        return TopicsFetcher.fetchTopics(this.fetcher, (TopicsRequest) null, this);
    }
}
