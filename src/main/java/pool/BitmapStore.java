package pool;

/** The pool of reusable bitmaps the decoders draw from. */
public interface BitmapStore {
}
