package androidx.lifecycle;

import java.util.Map;

/** The image loader's experiments, keyed by class; a key present means enabled. */
public final class A_2 {
    public final Map a;

    public A_2(Map experiments) {
        this.a = experiments;
    }
}
