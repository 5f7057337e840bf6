package viewmodel;

import a2.l_2;

/** Extras that start as a copy of the given extras. */
public final class InitialExtras extends ViewModelExtras {
    public InitialExtras(ViewModelExtras initialExtras) {
        super();

        // Null is rejected before copying; the entries are copied into this object's own map.
        l_2.i(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
