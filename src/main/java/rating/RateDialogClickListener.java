package rating;

import android.content.DialogInterface;

import app.ui.colorpicker.ColorPickerBuilder;

/**
 * The picker dialog's OK button: hands the picker's selected colour to the listener.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final n1.a_2 listener;

    public RateDialogClickListener(ColorPickerBuilder builder, n1.a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.a(this.builder.colorPicker.getSelectedColor());
    }
}
