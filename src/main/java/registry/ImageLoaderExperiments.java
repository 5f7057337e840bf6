package registry;

import java.util.Map;

/** The image loader's experiments, keyed by class; a key present means enabled. */
public final class ImageLoaderExperiments {
    /**
     * Only whether a key is present counts; the values are not read here.
     */
    public final Map enabled;

    public ImageLoaderExperiments(Map enabled) {
        this.enabled = enabled;
    }

    /** The key that lets bitmaps be decoded by the platform's ImageDecoder from API 28. */
    public static final class EnableImageDecoderForBitmaps {
    }
}
