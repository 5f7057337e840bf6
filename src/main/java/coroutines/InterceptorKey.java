/*
 * The only key under which a TaskContext stores its Interceptor element.
 */
package coroutines;

public enum InterceptorKey {
    INSTANCE
}
