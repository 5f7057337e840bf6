package viewmodel;

import androidx.lifecycle.ViewModel;

/** Makes view models of a class from extras. */
public interface ViewModelFactory {
    /**
     * Given the wanted class and the extras, returns a model of that class.
     */
    ViewModel create(Class modelClass, InitialExtras extras);
}
