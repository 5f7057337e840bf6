package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/** The default view model initializer: it makes no instance, so the factory reports none set. */
public final class O_2 implements Function1 {
    public static final O_2 e = new O_2();

    @Override
    public Object invoke(Object extras) {
        return null;
    }
}
