package converters;

/**
 * Image parts made from two others, told apart by kind: 24 the BitmapDrawable encoder (bitmap
 * pool, bitmap encoder), 26 the animated image decoder core (header parsers, array pool).
 */
public final class CombinedImagePart implements Converter {
    public final int kind;
    /**
     * Kind 24: the bitmap pool. Kind 26: the header parsers.
     */
    public final Object first;
    /**
     * Kind 24: the bitmap encoder. Kind 26: the array pool.
     */
    public final Object second;

    public CombinedImagePart(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
