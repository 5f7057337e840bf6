package registry;

import converters.Converter;

import decoding.Decoder;

import headers.HeaderParserList;

import transcoders.ConverterEntry;

import viewmodel.BitmapHistory;

import java.util.ArrayList;

/** The image loading registry: records, in order, every component registered with it. */
public final class ImageRegistry {
    public final HeaderParserList headerParsers = new HeaderParserList();
    /** Rows of {bucket, data class, resource class, decoder}. */
    public final ArrayList decoders = new ArrayList();
    /** Rows of {data class, encoder}. */
    public final ArrayList dataEncoders = new ArrayList();
    public final BitmapHistory resourceEncoders = new BitmapHistory(0);
    /** Rows of {model class, data class, loader factory}. */
    public final ArrayList modelLoaders = new ArrayList();
    public final ArrayList rewinders = new ArrayList();
    public final BitmapHistory transcoders = new BitmapHistory(0);

    public final void appendDecoder(Decoder decoder, Class dataClass, Class resourceClass, String bucket) {
        // Rows keep the order of registration, with each later row after the earlier ones.
        decoders.add(new Object[]{bucket, dataClass, resourceClass, decoder});
    }

    public final void appendEncoder(Class dataClass, Object encoder) {
        dataEncoders.add(new Object[]{dataClass, encoder});
    }

    public final void appendResourceEncoder(Class resourceClass, Converter encoder) {
        // Entries go straight into the history's list in the order of the calls.
        resourceEncoders.entries.add(new HandlerEntry(resourceClass, encoder));
    }

    public final void appendModelLoader(Class modelClass, Class dataClass, Object factory) {
        modelLoaders.add(new Object[]{modelClass, dataClass, factory});
    }

    /** The header parsers themselves, so decoders made with them see later additions. */
    public final ArrayList getImageHeaderParsers() {
        // The lock is held only while the list is fetched; callers then use it without the lock.
        synchronized (headerParsers) {
            return headerParsers.parsers;
        }
    }

    public final void registerRewinder(Object rewinderFactory) {
        rewinders.add(rewinderFactory);
    }

    public final void registerTranscoder(Class resourceClass, Class transcodeClass, Object transcoder) {
        // Each transcoder turns a resource class into the transcode class.
        transcoders.entries.add(new ConverterEntry(resourceClass, transcodeClass, transcoder));
    }
}
