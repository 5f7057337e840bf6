package registry;

import android.content.Context;
import android.content.ContextWrapper;

/** The image loader's context: the application context with the enabled experiments. */
public final class ImageLoaderContext extends ContextWrapper {
    public final ImageLoaderExperiments experiments;

    public ImageLoaderContext(Context context, ImageLoaderExperiments experiments) {
        // Uses the application context, so the loader keeps no activity alive.
        super(context.getApplicationContext());
        this.experiments = experiments;
    }
}
