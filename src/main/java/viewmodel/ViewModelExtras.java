package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory, by key. */
public abstract class ViewModelExtras {
    /**
     * Keys keep insertion order, and a repeated key replaces the earlier value.
     */
    public final Map map = new LinkedHashMap();
}
