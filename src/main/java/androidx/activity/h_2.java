package androidx.activity;

import android.graphics.Bitmap;

import actions.ActivityAction;

import com.bumptech.glide.m_2;
import com.renlevik.kids.ColoringActivity;
import com.renlevik.kids.coloringlib.SelectionPalette;

/**
 * Kids runnables. 16 (worker thread): saves the coloured picture under bitmaps/ and hands on to
 * 17 on the main thread, which opens the sticker screen through the ad (ActivityAction 21).
 * 19: retries SelectionPalette.restoreInitialColor.
 */
public final class h_2 implements Runnable {
    public final Object e;
    public final int kind;

    public h_2(Object e, int kind) {
        this.e = e;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                ColoringActivity activity = (ColoringActivity) e;
                Bitmap picture = activity.paintState2.composite();
                m_2 store = new m_2(activity);
                store.f = "bitmaps";
                store.g = activity.sourceType + "_pic_" + activity.pictureId + ".png";
                store.save(picture);
                activity.runOnUiThread(new h_2(this, 17));
                return;
            case 17:
                ColoringActivity coloring = (ColoringActivity) ((h_2) e).e;
                coloring.showLoadingAd(coloring, new ActivityAction(this, 21));
                return;
            default:
                ((SelectionPalette) e).restoreInitialColor();
        }
    }
}
