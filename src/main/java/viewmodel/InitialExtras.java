package viewmodel;

import kotlin.jvm.internal.Intrinsics;

/** Extras that start as a copy of the given extras. */
public final class InitialExtras extends ViewModelExtras {
    public InitialExtras(ViewModelExtras initialExtras) {
        super();

        // Null is rejected before copying; the entries are copied into this object's own map.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
