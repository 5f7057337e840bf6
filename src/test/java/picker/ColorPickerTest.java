/*
 * Checks the colour picker dialog that the colour screen's image_ninth button opens. It must start
 * near the shared fill colour, draw its wheel and both bars, and combine taps on wheel, lightness
 * bar and alpha bar into one selected colour. Only the positive button writes that colour to
 * ColoringState.fillColor. Widgets are taken from the dialog's view tree with find, which returns
 * the first view of each type.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.ColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sliders.AlphaSlider;
import sliders.LightnessSlider;

import app.draw.ColoringState;

/** The colour picker as the tap-fill screen's colour button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {

    @Test
    public void wheelAndSlidersPickTheFillColourAndCancelLeavesIt() {
        // The shared static state is set before the screen is built; blue is the fill colour the
        // wheel is expected to open near.
        ColoringState.picturePath = "glitter/1.png";
        ColoringState.fillColor = Color.BLUE;
        ColorActivity screen = Robolectric.buildActivity(ColorActivity.class).setup().get();
        AlertDialog dialog = open(screen);
        ColorPicker wheel = find(dialog.getWindow().getDecorView(), ColorPicker.class);
        LightnessSlider lightness = find(dialog.getWindow().getDecorView(), LightnessSlider.class);
        AlphaSlider alpha = find(dialog.getWindow().getDecorView(), AlphaSlider.class);
        // the wheel opens on the dot nearest the screen's colour
        assertTrue(Color.blue(wheel.getSelectedColor()) == 255 && Color.red(wheel.getSelectedColor()) < 32);
        // the wheel's centre dot and both bars are drawn
        assertEquals(Color.WHITE, draw(wheel).getPixel(wheel.getWidth() / 2, wheel.getHeight() / 2));
        // Two pixels inside the handle at the bar's right end, the lightness bar shows the wheel
        // colour at full lightness, pure blue.
        assertEquals(Color.BLUE, draw(lightness).getPixel(lightness.getWidth() - lightness.handleRadius - 2, lightness.getHeight() / 2));
        assertNotEquals(0, Color.alpha(draw(alpha).getPixel(alpha.getWidth() - alpha.handleRadius - 2, alpha.getHeight() / 2)));

        // hue 0 lies to the right of the centre
        tap(wheel, wheel.getWidth() - 8, wheel.getHeight() / 2f);
        // A tap 8 px from the right edge lands on hue 0, so red is full and blue low.
        int red = wheel.getSelectedColor();
        assertTrue(Color.red(red) == 255 && Color.blue(red) < 128);
        // The middle of each bar halves that part: red 255 becomes about 128 and alpha about 128,
        // each within 2.
        tap(lightness, lightness.getWidth() / 2f, lightness.getHeight() / 2f);
        tap(alpha, alpha.getWidth() / 2f, alpha.getHeight() / 2f);
        int picked = wheel.getSelectedColor();
        assertEquals(128, Color.alpha(picked), 2);
        assertEquals(128, Color.red(picked), 2);
        // The positive button closes the dialog and stores the picked colour as the fill colour.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(picked, ColoringState.fillColor);

        // A second opening starts a fresh dialog; a tap 8 px from the left edge, opposite hue 0,
        // gives another colour, and cancel must keep the first pick.
        AlertDialog again = open(screen);
        ColorPicker wheel2 = find(again.getWindow().getDecorView(), ColorPicker.class);
        tap(wheel2, 8, wheel2.getHeight() / 2f);
        assertNotEquals(picked, wheel2.getSelectedColor());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        assertEquals(picked, ColoringState.fillColor);
    }

    /**
     * Clicks the colour button, idles so the dialog shows, and returns the latest dialog.
     */
    static AlertDialog open(ColorActivity screen) {
        screen.findViewById(R.id.image_ninth).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Renders the laid-out view into a bitmap of its own size so single pixels can be read; the
     * view needs a nonzero size.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
