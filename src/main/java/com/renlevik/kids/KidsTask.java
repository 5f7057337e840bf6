package com.renlevik.kids;

import android.graphics.Bitmap;

import actions.ActivityAction;

import com.renlevik.kids.coloringlib.SelectionPalette;

import storage.PictureStore;

/**
 * Kids runnables. 16 (worker thread): saves the coloured picture under bitmaps/ and hands on to
 * 17 on the main thread, which opens the sticker screen through the ad (ActivityAction 21).
 * 19: retries SelectionPalette.restoreInitialColor.
 */
public final class KidsTask implements Runnable {
    public final Object target;
    public final int kind;

    public KidsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                ColoringActivity activity = (ColoringActivity) target;
                // Kind 16 runs off the main thread, so only compositing and saving happen here. UI
                // work is passed on to 17.
                Bitmap picture = activity.doodleRenderer.composite();
                PictureStore store = new PictureStore(activity);
                store.directory = "bitmaps";
                // For example, sourceType glitter and pictureId 7 give glitter_pic_7.png.
                store.fileName = activity.sourceType + "_pic_" + activity.pictureId + ".png";
                store.save(picture);
                // Passes this task, not the activity, so 17 unwraps target twice to reach the
                // activity.
                activity.runOnUiThread(new KidsTask(this, 17));
                return;
            case 17:
                ColoringActivity coloring = (ColoringActivity) ((KidsTask) target).target;
                coloring.showLoadingAd(coloring, new ActivityAction(this, 21));
                return;
            // Every kind other than 16 and 17 lands here and needs a SelectionPalette target.
            default:
                ((SelectionPalette) target).restoreInitialColor();
        }
    }
}
