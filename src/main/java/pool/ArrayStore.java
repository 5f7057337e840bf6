package pool;

/** The pool of reusable byte and int arrays the decoders and encoders share. */
public interface ArrayStore {
}
