/*
 * Keeps one HomeActivity reference, fixed when the holder is built.
 */
package app.listeners;

import com.renlevik.glittercoloring.activity.HomeActivity;

public final class HomeHolder {
    public final HomeActivity activity;

    public HomeHolder(HomeActivity homeActivity) {
        activity = homeActivity;
    }
}
