/*
 * Turns slider progress into brush paint settings. Mode 0 sets the stroke width from widthSlider,
 * and any other mode sets the glow (shadow-layer) radius. Each change updates both the paint and a
 * text label.
 */
package app.listeners2;

import android.widget.SeekBar;

import com.renlevik.neondrawcoloring.activity.EditorActivity;

/**
 * Listener for the seek bars in the Editor Activity
 */
public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final EditorActivity activity;

    public EditorSeekBarListener(EditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (mode) {
            case 0:
                // The value is progress plus one, capped at the slider's max. With a max of 50,
                // progress 0 gives 1, progress 49 gives 50, and progress 50 also gives 50 instead
                // of 51.
                float w = (float) i + 1;
                if (i >= activity.binding.widthSlider.getMax()) {
                    w = (float) activity.binding.widthSlider.getMax();
                }
                activity.paint.setStrokeWidth(w);
                activity.binding.widthLabel.setText("" + activity.valueFormat.format(w));
                break;
            default:
                float v = (float) i + 1;
                if (i >= activity.binding.opacitySlider.getMax()) {
                    v = (float) activity.binding.opacitySlider.getMax();
                }
                // The radius is applied with the current shadowColor, so it keeps the last glow
                // color picked.
                activity.paint.setShadowLayer(v, 0, 0, activity.shadowColor);
                activity.binding.widthValue.setText("" + activity.valueFormat.format(v));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
