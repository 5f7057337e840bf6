package transcode;

import android.graphics.Bitmap.CompressFormat;

/** Transcodes bitmaps to bytes in the given format and quality. */
public final class BitmapCompressor {
    public final CompressFormat format;
    public final int quality;

    /**
     * The format and quality stay fixed for this compressor's life.
     */
    public BitmapCompressor(CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }
}
