package com.renlevik.kids;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the kids screens: kind 1 leaves the colouring screen with the music handed on
 * to the selection, kind 2 closes the start menu and with it the kids flow.
 */
public final class KidsBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public KidsBackCallback(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Only kind 1 must be built with a ColoringActivity. The flag is set before finish(), so
        // it is already in place as the screen closes.
        if (kind == 1) {
            ((ColoringActivity) activity).musicPaused = true;
        }
        activity.finish();
    }
}
