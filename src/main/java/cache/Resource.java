package cache;

/** The disk cache a LazyValue provides. */
public interface Resource {
}
