package registry;

import converters.Converter;

/** A resource class with the encoder registered for it. */
public final class HandlerEntry {
    /**
     * A raw Class, so the entry can pair any resource type with its encoder.
     */
    public final Class resourceClass;
    public final Converter converter;

    public HandlerEntry(Class resourceClass, Converter converter) {
        this.resourceClass = resourceClass;
        this.converter = converter;
    }
}
