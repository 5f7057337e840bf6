/*
 * A full-screen dialog fragment for choosing a colour. It inflates a layout holding a hue selector
 * and a brightness bar, links the two views to each other and seeds the selector with the color
 * field. It then wires the ok and cancel buttons to ColorDialogClickListener with actions 1 and 0.
 * color is read when the view is created and again when ok is pressed; listener is read only on
 * ok.
 */
package coloring.picker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import actions.ActivityAction;

import com.renlevik.kids.R;
import com.renlevik.kids.coloringlib.GradientView;

public final class ColorPickerDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;

    /**
     * Receives the chosen colour when ok is pressed; while it is null, ok only dismisses the
     * dialog.
     */
    public PaletteHost listener;

    /**
     * Starting colour for the selector, and the value handed to the listener on ok.
     */
    public int color;

    public final void onCreate(Bundle bundle) {
        int style = DEFAULT_STYLE;
        super.onCreate(bundle);
        setStyle(style, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.color_picker_dialogfragment, viewGroup, false);
    }

    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog or its window there is nothing to size, so styling is skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // -1 is MATCH_PARENT for both sides, and a ColorDrawable of 0 is fully transparent, so
        // only the layout's own views show over the screen.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        GradientView protractor = (GradientView) view.findViewById(R.id.colorSelector);
        GradientView brightness = (GradientView) view.findViewById(R.id.seekBar);
        protractor.setBrightnessGradientView(brightness);
        protractor.setColor(color);
        brightness.setiBrightnessGradient(protractor);
        brightness.setOnColorChangedListener(new ActivityAction(this, 22));
        ((ImageView) view.findViewById(R.id.ok)).setOnClickListener(new ColorDialogClickListener(this, 1));
        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(new ColorDialogClickListener(this, 0));
    }
}
