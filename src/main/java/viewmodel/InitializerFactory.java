/*
 * Creates ViewModels by finding the initializer registered for the requested class and invoking it
 * with the given extras.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class InitializerFactory implements ViewModelFactory {

    public final ViewModelInitializer[] initializers;
    public InitializerFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, InitialExtras extras) {
        ViewModelInitializer[] viewModelInitializers = this.initializers;

        ViewModel instance = null;
        // Every initializer is scanned. If several match, the last one's result is kept, and a
        // result that is not a ViewModel counts as null.
        for (ViewModelInitializer initializer : viewModelInitializers) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object result = initializer.initializer.invoke(extras);
                instance = result instanceof ViewModel ? (ViewModel) result : null;
            }
        }

        // No match and a non-ViewModel result both end in this IllegalArgumentException naming the
        // class.
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
    }
}
