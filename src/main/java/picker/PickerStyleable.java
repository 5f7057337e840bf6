package picker;

import com.renlevik.glittercoloring.R;

/**
 * The colour picker's styleable attributes: 1 alpha slider view, 2 density, 3 initial colour,
 * 5 lightness slider view, 8 text colour, 10 wheel type.
 */
public final class PickerStyleable {
    /**
     * Read attributes with the index numbers listed above into this array.
     */
    public static final int[] ATTRIBUTES = R.styleable.ColorPickerPreference;
}
