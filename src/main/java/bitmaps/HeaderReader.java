package bitmaps;

/** The default image header parser. */
public final class HeaderReader {
}
