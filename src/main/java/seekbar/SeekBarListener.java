/*
 * Shared stroke-width handler for two drawing screens. The kind given at construction decides
 * which screen the host is treated as. Each progress change becomes a width one above the
 * progress. That width is set on the host's paint when one exists and written, formatted, into
 * that screen's label.
 */
package seekbar;

import android.widget.SeekBar;

import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;

/** Width bars: the progress plus one is the stroke width, shown in the bar's label. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object host;
    public final int kind;

    public SeekBarListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding one keeps the width at 1 or more when the bar sits at 0, so progress 9 gives a
        // width of 10.0.
        float width = progress + 1.0f;
        // Kind 1 casts the host to the stroke screen and kind 2 to the glitter screen, so the host
        // must be of the type its kind names or the cast throws; any other kind changes nothing.
        switch (kind) {
            case 1:
                ColoringActivity coloringActivity = (ColoringActivity) host;
                if (coloringActivity.paint != null) {
                    coloringActivity.paint.setStrokeWidth(width);
                }
                // The label is updated even while no paint exists yet.
                coloringActivity.binding.strokeWidthText.setText(coloringActivity.decimalFormat.format(width));
                return;
            case 2:
                GlitterActivity glitterActivity = (GlitterActivity) host;
                if (glitterActivity.paint != null) {
                    glitterActivity.paint.setStrokeWidth(width);
                }
                glitterActivity.binding.widthText.setText(glitterActivity.decimalFormat.format(width));
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
