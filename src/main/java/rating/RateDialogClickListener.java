/*
 * Passes the colour picked in the builder's ColorPicker on to a listener when the dialog's button
 * is pressed.
 */
package rating;

import android.content.DialogInterface;

import app.ui.colorpicker.ColorPickerBuilder;

import picker.OnColorSelectedListener;

/**
 * The picker dialog's OK button: hands the picker's selected colour to the listener.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final OnColorSelectedListener listener;

    public RateDialogClickListener(ColorPickerBuilder builder, OnColorSelectedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The colour is read at click time, so slider changes made up to then count;
        // builder.colorPicker must already exist.
        this.listener.onColorSelected(this.builder.colorPicker.getSelectedColor());
    }
}
