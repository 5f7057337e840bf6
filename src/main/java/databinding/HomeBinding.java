/*
 * Holds the glitter home hub's root layout and its eight button rows, all final and each set once
 * by the constructor.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** The glitter home hub's views: its eight buttons in the order of HomeButtonListener's actions. */
public final class HomeBinding {
    public final RelativeLayout root;
    /**
     * The buttons are numbered by position, not by purpose; each number matches the action at that
     * place in HomeButtonListener.
     */
    public final LinearLayout firstButton;
    public final LinearLayout secondButton;
    public final LinearLayout thirdButton;
    public final LinearLayout fourthButton;
    public final LinearLayout fifthButton;
    public final LinearLayout sixthButton;
    public final LinearLayout seventhButton;
    public final LinearLayout eighthButton;

    /**
     * All eight buttons share the LinearLayout type, so the compiler cannot catch two arguments
     * passed in the wrong order.
     */
    public HomeBinding(RelativeLayout root, LinearLayout firstButton, LinearLayout secondButton,
            LinearLayout thirdButton, LinearLayout fourthButton, LinearLayout fifthButton,
            LinearLayout sixthButton, LinearLayout seventhButton, LinearLayout eighthButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
    }
}
