/*
 * Pairs a ViewModel class with the function that InitializerFactory invokes to build it from
 * extras.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T> {

    public final Class<T> modelClass;
    public final Function1 initializer;

    public ViewModelInitializer(Class<T> modelClass) {
        super();
        this.modelClass = modelClass;
        // Always uses the shared default initializer.
        this.initializer = NoInstanceInitializer.INSTANCE;
    }
}
