package transcoders;

/** A transcoder registered from one resource class to another. */
public final class ConverterEntry {
    public final Class fromClass;
    public final Class toClass;
    public final Object transcoder;

    /**
     * Pairs a source class and a target class with the transcoder between them.
     */
    public ConverterEntry(Class fromClass, Class toClass, Object transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
