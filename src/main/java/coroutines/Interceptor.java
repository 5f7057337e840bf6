package coroutines;

/** A context element that wraps continuations, found under InterceptorKey. */
public interface Interceptor {
}
