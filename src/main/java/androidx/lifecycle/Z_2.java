package androidx.lifecycle;

import viewmodel.InitialExtras;

/** Makes view models of a class from extras. */
public interface Z_2 {
    ViewModel j(Class modelClass, InitialExtras extras);
}
