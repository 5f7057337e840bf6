package com.google.android.gms.internal.measurement;

import entries.Entry;

/** String and value helpers. */
public final class a_2 {
    /** Appends the number and the suffix, and returns the whole text. */
    public static String f(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Checks that a value read back is an Entry (or empty); throws ClassCastException if not. */
    public static void g(Object value) {
        Entry checked = (Entry) value;
    }
}
