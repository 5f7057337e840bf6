package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Wraps the topics returned by one call; equality ignores their order.
 */
public final class TopicList {
    public final List topics;

    public TopicList(List topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        // The sizes and each topic's count must match, because the set comparison alone would
        // treat lists with different duplicate counts as equal.
        int size = this.topics.size();
        TopicList topicList = (TopicList) obj;
        if (size != topicList.topics.size()) {
            return false;
        }
        for (Object topic : this.topics) {
            if (Collections.frequency(this.topics, topic) != Collections.frequency(topicList.topics, topic)) {
                return false;
            }
        }
        return Intrinsics.areEqual(new HashSet(this.topics), new HashSet(topicList.topics));
    }

    @Override
    public final int hashCode() {
        // Hashes the set of topics, so two lists that are equal here but ordered differently hash
        // alike.
        return Objects.hash(new Object[]{new HashSet(this.topics)});
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
