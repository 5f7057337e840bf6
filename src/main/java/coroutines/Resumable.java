package coroutines;

/** Something a suspended call can be resumed with: a value, or a failure (kotlin.ResultKt). */
public interface Resumable {
    /**
     * A failure arrives as a kotlin.ResultKt failure object and is not thrown.
     */
    void resumeWith(Object result);
}
