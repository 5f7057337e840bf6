package modules;

import java.util.Objects;

/** Checks a library module handed to the registry. */
public final class ModuleCheck {
    /**
     * Throws NullPointerException with message "module" when module is null; otherwise does
     * nothing.
     */
    public static void verify(Object module) {
        Objects.requireNonNull(module, "module");
    }
}
