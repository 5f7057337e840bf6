package bitmaps;

/** The Exif image header parser (API 27 and up). */
public final class ExifHeaderReader {
}
