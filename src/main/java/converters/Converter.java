package converters;

/** An encoder the image registry holds for one resource type. */
public interface Converter {
}
