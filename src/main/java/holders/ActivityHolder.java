package holders;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import actions.ActivityAction;

import com.renlevik.BaseActivity;
import com.renlevik.kids.R;

import app.util.Analytics;

import coloring.picker.ShareAction;

/**
 * The sticker screen's save dialog buttons: kind 0 cancels; kind 1 writes the composed picture
 * into the gallery, closes the dialog and goes back to the picture selection through the ad
 * (ActivityAction 23, which reads activity).
 */
public final class ActivityHolder implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;
    public final int kind;

    public ActivityHolder(BaseActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The click sound plays for both kinds.
        Analytics.playSound(ShareAction.CLICK);
        if (kind == 1) {
            ImageView image = (ImageView) dialog.findViewById(R.id.dialogImage);
            // The image must hold a BitmapDrawable or the cast throws. The millisecond time keeps
            // names apart between saves made at different moments.
            Analytics.saveBitmapToGallery(activity, activity.getContentResolver(),
                    ((BitmapDrawable) image.getDrawable()).getBitmap(), "kids_" + System.currentTimeMillis(), "Coloured picture");
            dialog.dismiss();
            // Action 23 reads activity, so activity must be set for kind 1.
            activity.showLoadingAd(activity, new ActivityAction(this, 23));
            return;
        }
        dialog.dismiss();
    }
}
