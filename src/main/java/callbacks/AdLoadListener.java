package callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.ColoringActivity;

import androidx.core.content.ContextCompat;

import app.draw.ColoringState;

import picker.OnColorSelectedListener;

/**
 * Small listeners told apart by kind: 2 and 3 take the colour picked in the tap-fill and stroke
 * screens, 4 holds the glitter screen for its texture strip, 5 ends the home hub's consent task.
 */
public final class AdLoadListener implements OnCompleteListener, OnColorSelectedListener {
    public final Activity activity;
    public final int kind;

    public AdLoadListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The colour picked in the dialog. */
    public void onColorSelected(int color) {
        switch (kind) {
            case 2:
                // Kind 2 must be built with a ColorActivity and kind 3 with a ColoringActivity, or
                // the cast throws.
                ColorActivity colorActivity = (ColorActivity) activity;
                // fillColor is static on ColoringState, so the pick is not tied to this activity
                // instance.
                ColoringState.fillColor = color;
                // Moves the highlight background from the colour button to the paint button.
                colorActivity.binding.paintButton.setBackground(ContextCompat.getDrawable(colorActivity, 2131231154));
                colorActivity.binding.colorButton.setBackground(null);
                return;
            case 3:
                ColoringActivity coloringActivity = (ColoringActivity) activity;
                // The colour is kept in selectedColor even when no paint exists yet.
                coloringActivity.selectedColor = color;
                if (coloringActivity.paint != null) {
                    coloringActivity.paint.setColor(color);
                }
                return;
            // Other kinds pick no colour and ignore the call.
            default:
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            // Consent: the request asks nothing more of the hub (5) or the neon menu (6) once it completes.
            case 5:
            case 6:
            default:
                return;
        }
    }
}
