package handlers;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import picker.ColorPicker;

/**
 * Kind 1: watches a colour text ("#AARRGGBB") and moves the picker to the colour typed.
 */
public final class ValueChangeListener implements TextWatcher {
    public final ColorPicker picker;
    /**
     * Not read here; the watcher acts the same for any kind.
     */
    public final int kind;

    public ValueChangeListener(ColorPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // This runs on every edit, so partial input such as "#FF" fails to parse and is
            // ignored. parseColor also accepts #RRGGBB and colour names such as "red".
            this.picker.setColor(Color.parseColor(s.toString()), false);
        } catch (IllegalArgumentException unused) {
            // not a colour (yet): keep the current one
        }
    }
}
