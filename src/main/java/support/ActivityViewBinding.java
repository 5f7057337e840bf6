/*
 * Immutable holder of one screen's views. The constructor takes each view already found and stores
 * it in a final field, so readers need no lookup and cannot reassign a view. The arguments follow
 * the field order, so swapping two ImageView arguments still compiles but wires the wrong button.
 */
package support;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds the neon view screen's views.
 */
public final class ActivityViewBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout container;
    public final ImageView setWallpaperButton;
    public final ImageView saveBtn;
    public final ImageView backButton;
    public final RelativeLayout imageLayout;
    public final ImageView mediaButton;

    public ActivityViewBinding(RelativeLayout rootLayout, FrameLayout container, ImageView setWallpaperButton,
            ImageView saveBtn, ImageView backButton, RelativeLayout imageLayout, ImageView mediaButton) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.setWallpaperButton = setWallpaperButton;
        this.saveBtn = saveBtn;
        this.backButton = backButton;
        this.imageLayout = imageLayout;
        this.mediaButton = mediaButton;
    }
}
