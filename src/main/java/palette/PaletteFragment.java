package palette;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * A palette page as the colouring screen sees it: its first colour button, the dropper and glitter
 * buttons, the view showing the current colour, and the recent colours.
 */
public abstract class PaletteFragment extends Fragment {
    /**
     * May return null before the page's view exists, as PalettePageFragment does.
     */
    public abstract ImageView getColorButton();

    public abstract View getDropperButton();

    public abstract View getGlitterButton();

    public abstract View getColorView();

    /**
     * Called with each colour picked, so it shows among the recent ones.
     */
    public abstract void addRecentColor(int color);
}
