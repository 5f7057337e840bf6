package converters;

/**
 * Small image loading parts told apart by kind: 0 and 1 string model loader factories (file
 * descriptors, streams), 2 uri and 3 URL stream loader factories, 6 byte buffer and 8 file
 * descriptor video frame openers, 10 the GIF encoder, 11 the GIF to bytes transcoder; made with a
 * value, the asset file descriptor frame opener.
 */
public final class ImagePart implements Converter {
    public final int kind;
    public final Object value;

    /**
     * For the numbered parts, which need no value; value stays null.
     */
    public ImagePart(int kind) {
        this.kind = kind;
        this.value = null;
    }

    /**
     * Kind is -1 here, which none of the numbered parts use.
     */
    public ImagePart(Object value) {
        this.kind = -1;
        this.value = value;
    }
}
