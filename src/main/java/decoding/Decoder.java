package decoding;

/** A decoder the image registry holds for one data type and one resource type. */
public interface Decoder {
}
