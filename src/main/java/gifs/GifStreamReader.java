package gifs;

import decoding.Decoder;
import java.util.ArrayList;
import pool.ArrayStore;

/** Decodes GIFs from streams by reading them into a buffer for the buffer decoder. */
public final class GifStreamReader implements Decoder {
    public final ArrayList parsers;
    /**
     * Does the decoding once the stream has been read into a buffer.
     */
    public final GifBufferReader bufferDecoder;
    public final ArrayStore arrayPool;

    public GifStreamReader(ArrayList parsers, GifBufferReader bufferDecoder, ArrayStore arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }
}
