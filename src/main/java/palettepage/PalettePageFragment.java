/*
 * Builds a palette page from its arguments and answers the colouring screen's PaletteFragment
 * queries about it. Colour pages compute their eight colours from HSV values and store each one as
 * both background and tag. The last page starts with all buttons hidden, and addRecentColor later
 * fills it by shifting colours along the same button ids.
 */
package palettepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlevik.kids.R;
import com.renlevik.kids.coloringlib.ColoringActivityLib;

import palette.PaletteFragment;

/**
 * One page of the palette pager (layout "lPalette"): pages 0..11 hold eight colours each (page 0
 * the bright ones, the others shades of one hue); the last page holds the recent colours
 * ("colorHistNum" of them, filled as they are picked), the dropper and the current colour.
 */
public final class PalettePageFragment extends PaletteFragment {
    static final int[] BUTTONS = {R.id.color_0, R.id.color_1, R.id.color_2, R.id.color_3,
            R.id.color_4, R.id.color_5, R.id.color_6, R.id.color_7};
    /**
     * Stays null until onCreateView runs, which getColorButton and getColorView check for.
     */
    public View root;
    /**
     * How many buttons hold recent colours, capped at the eight buttons there are.
     */
    public int recentCount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Bundle args = getArguments();
        root = inflater.inflate(args.getInt("lPalette"), container, false);
        int page = args.getInt("pageI");
        boolean isLast = args.getBoolean("isLast");
        recentCount = Math.min(args.getInt("colorHistNum"), BUTTONS.length);
        for (int i = 0; i < BUTTONS.length; i++) {
            ImageView button = (ImageView) root.findViewById(BUTTONS[i]);
            if (isLast) {
                button.setVisibility(View.INVISIBLE);
                continue;
            }
            // Page 0 steps the hue by 45 degrees at full saturation, so button 3 is hue 135. On
            // other pages every button shares hue (page − 1) × 33, and each button raises
            // saturation by 0.1 and lowers value by 0.07: page 3, button 2 is hue 66, saturation
            // 0.5, value 0.86.
            float[] hsv = page == 0 ? new float[]{i * 45f, 1f, 1f}
                    : new float[]{(page - 1) * 33f, 0.3f + i * 0.1f, 1f - i * 0.07f};
            int color = Color.HSVToColor(hsv);
            // The tag carries the colour as an Integer; addRecentColor reads tags back the same
            // way.
            button.setTag(color);
            button.setBackgroundColor(color);
        }
        root.findViewById(R.id.palette_dropper).setVisibility(isLast ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.palette_current).setVisibility(isLast ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public final ImageView getColorButton() {
        return root == null ? null : (ImageView) root.findViewById(BUTTONS[0]);
    }

    @Override
    public final View getDropperButton() {
        return root.findViewById(R.id.palette_dropper);
    }

    @Override
    public final View getGlitterButton() {
        // The host activity must be a ColoringActivityLib, or the cast throws ClassCastException.
        return ((ColoringActivityLib) getActivity()).glitterView;
    }

    @Override
    public final View getColorView() {
        return root == null ? null : root.findViewById(R.id.palette_current);
    }

    /** Puts the colour first among the recent ones, moving the others along and dropping the oldest. */
    @Override
    public final void addRecentColor(int color) {
        // Walking down from the end copies each button from the one before it before that one is
        // overwritten. With recentCount 3, button 2 takes button 1, then button 1 takes button 0.
        // With recentCount 0 or 1 nothing moves, and only button 0 changes.
        for (int i = recentCount - 1; i > 0; i--) {
            ImageView from = (ImageView) root.findViewById(BUTTONS[i - 1]);
            ImageView to = (ImageView) root.findViewById(BUTTONS[i]);
            to.setTag(from.getTag());
            // A button never filled has no tag and passes on a transparent background.
            to.setBackgroundColor(from.getTag() == null ? Color.TRANSPARENT : (Integer) from.getTag());
            to.setVisibility(from.getVisibility());
        }
        ImageView first = (ImageView) root.findViewById(BUTTONS[0]);
        first.setTag(color);
        first.setBackgroundColor(color);
        first.setVisibility(View.VISIBLE);
    }
}
