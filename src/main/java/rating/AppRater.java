package rating;

import android.content.Context;

import ratingdialog.RateDialogSettings;

/**
 * The shared rate prompt state: thresholds set by the selection screen and the store settings.
 */
public final class AppRater {
    /**
     * volatile, so a newly set instance is seen by every thread.
     */
    public static volatile AppRater instance;
    public final Context context;
    public final RateDialogSettings settings;
    public int installDays = 10;
    public int launchTimes = 10;

    public AppRater(Context context) {
        // Keeps the application context, so no activity is held.
        this.context = context.getApplicationContext();
        this.settings = new RateDialogSettings(context.getPackageName());
    }
}
