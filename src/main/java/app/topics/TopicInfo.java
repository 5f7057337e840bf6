/*
 * Immutable value type for one topic, identified by taxonomy version, model version and topic
 * code.
 */
package app.topics;

public final class TopicInfo {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;

    /**
     * Argument order is taxonomy version, then model version, then topic code.
     */
    public TopicInfo(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicInfo)) {
            return false;
        }
        TopicInfo topicInfo = (TopicInfo) obj;
        // All three fields must match; two instances differing only in model version are unequal.
        return this.taxonomyVersion == topicInfo.taxonomyVersion && this.modelVersion == topicInfo.modelVersion && this.topicCode == topicInfo.topicCode;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((taxonomy × 31) + model) × 31 + code; versions 1 and 2 with code
        // 3 give (31 + 2) × 31 + 3 = 1026.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Topic { TaxonomyVersion=").append(this.taxonomyVersion)
                .append(", ModelVersion=").append(this.modelVersion).append(", TopicCode=").append(this.topicCode)
                .append(" }").toString();
    }
}
