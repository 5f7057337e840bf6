package viewmodel;

import kotlin.jvm.functions.Function1;

/** The default view model initializer: it makes no instance, so the factory reports none set. */
public final class NoInstanceInitializer implements Function1 {
    public static final NoInstanceInitializer INSTANCE = new NoInstanceInitializer();

    @Override
    public Object invoke(Object extras) {
        // Returns null for any extras, which the factory reads as no instance set.
        return null;
    }
}
