/*
 * Builds the color-picker dialogs in two steps. create sets up a vertical layout holding a
 * configured ColorPicker inside a DialogBuilder, and callers then adjust the public fields before
 * calling build. build picks the starting color from initialColors and sets it on the picker. It
 * then adds and links the lightness and alpha sliders when their flags are on, and returns the
 * created Dialog. The initialColors array is handed to the picker, so the slot index that build
 * chooses becomes the picker's selection.
 */
package app.ui.colorpicker;

import app.util.Analytics;
import app.draw.ColoringState;

import actions.ActivityAction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import dialog.DialogBuilder;
import dialogs.Renderer;

import handlers.ValueChangeListener;

import java.util.ArrayList;

import picker.ColorPicker;
import picker.PickerStyleable;

import sliders.AlphaSlider;
import sliders.LightnessSlider;

 public final class ColorPickerBuilder {

    public DialogBuilder dialogBuilder;
    public LinearLayout layout;
    public ColorPicker colorPicker;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;


    public boolean lightnessSliderEnabled;
    public boolean alphaSliderEnabled;
    /**
     * There are five slots, filled from index 0, and build treats the first null as the end of the
     * filled part.
     */
    public Integer[] initialColors;








    public static ColorPickerBuilder create(AppCompatActivity context) {
        final ColorPickerBuilder builder = new ColorPickerBuilder();
        builder.lightnessSliderEnabled=true;
        builder.alphaSliderEnabled=true;
        builder.initialColors = new Integer[]{null, null, null, null, null};
        // Adding 0.5 before the int cast rounds a positive dimension to the nearest pixel, so 15.6
        // becomes 16.
        int padding = (int)(context.getResources().getDimension(2131165293) + 0.5f);
        int paddingTop = (int)(context.getResources().getDimension(2131165294) + 0.5f);
            final DialogBuilder builderDialog = new DialogBuilder(context);
            builder.dialogBuilder = builderDialog;
            final LinearLayout layout = new LinearLayout(context);
            builder.layout = layout;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(padding, paddingTop, padding, padding);
            // A height of 0 with a weight of 1 lets the picker take the layout's free height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
            params.weight = 1;
        final ColorPicker picker = new ColorPicker(context);
            picker.density = 10;
            picker.lightness = 1.0f;
            picker.alpha = 1.0f;
            picker.initialColors = new Integer[]{null, null, null, null, null};
            picker.colorSelection = 0;
            ActivityAction transparentHolder = Analytics.createPaintHolder();
            transparentHolder.setColor(0);
            picker.transparentPaint = (Paint) transparentHolder.value;
            ActivityAction whiteHolder = Analytics.createPaintHolder();
            whiteHolder.setColor(Color.WHITE);
            picker.whitePaint = (Paint) whiteHolder.value;
            ActivityAction blackHolder = Analytics.createPaintHolder();
            blackHolder.setColor(Color.BLACK);
            picker.blackPaint = (Paint) blackHolder.value;
            picker.selectorPaint = (Paint) Analytics.createPaintHolder().value;
            picker.changeListeners = new ArrayList<>();
            picker.selectListeners = new ArrayList<>();
            picker.valueListener = new ValueChangeListener(picker, 1);
            // With no attribute set passed, each value comes from the theme or falls back to the
            // default given in the call: density 10, initial color -1, text color -1 and renderer
            // type 0.
            TypedArray a = context.obtainStyledAttributes(null, PickerStyleable.ATTRIBUTES);
            picker.density = a.getInt(2, 10);
            picker.initialColor = a.getInt(3, -1);
            picker.textColor = a.getInt(8, -1);
            int rendererType = a.getInt(10, 0);
            // Only renderer type 1 selects wheel renderer 2, and type 0 and every other value
            // select 1.
            Renderer renderer = ColoringState.wheelRenderer(rendererType == 0 || rendererType != 1 ? 1 : 2);
            picker.alphaSliderId = a.getResourceId(1, 0);
            picker.lightnessSliderId = a.getResourceId(5, 0);
            picker.setRenderer(renderer);
            picker.setDensity(picker.density);
            picker.setColor(picker.initialColor, true);
            // The TypedArray is recycled only after its last read.
            a.recycle();
            builder.colorPicker = picker;
            layout.addView(picker, params);
            builderDialog.setView(layout);

        return builder;
    }



    public final Dialog build() {
        int alphaCount = 0;
        final DialogBuilder builderDialog = this.dialogBuilder;
        final Context context = builderDialog.getContext();

        int count = 0;
        Integer selection = 0;
        // Selects the middle one of the filled initial colors
        while (count < this.initialColors.length && this.initialColors[count] != null) {
            count++;
            selection = Integer.valueOf(count / 2);
        }
        // For example, with three filled slots the loop stops at count 3 and selects 3 / 2 = 1.
        // With no slot filled, the selection stays 0.
        int intValue = selection.intValue();
        final ColorPicker picker = this.colorPicker;
        picker.initialColors = this.initialColors;
        picker.colorSelection = intValue;
        Integer initialColor = this.initialColors[intValue];
        // A null slot, as when no color was filled, falls back to -1.
        picker.setColor(initialColor == null ? -1 : initialColor.intValue(), true);
        // The lightness slider is added below the picker at a fixed height and linked to it. Its
        // starting color follows the same middle-slot rule as the picker's.
        if (this.lightnessSliderEnabled) {
            LinearLayout.LayoutParams a = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(context.getResources().getDimension(2131165292) + 0.5f));

            LightnessSlider lightnessSlider = new LightnessSlider(context);
            lightnessSlider.barPaint = (Paint) Analytics.createPaintHolder().value;
            lightnessSlider.solidPaint = (Paint) Analytics.createPaintHolder().value;
            ActivityAction valueholder = Analytics.createPaintHolder();
            valueholder.setColor(Color.WHITE);
            ((Paint) valueholder.value).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            lightnessSlider.clearingStroke = (Paint) valueholder.value;
            this.lightnessSlider = lightnessSlider;
            lightnessSlider.setLayoutParams(a);
            this.layout.addView(this.lightnessSlider);
            picker.setLightnessSlider(this.lightnessSlider);
            LightnessSlider lightness = this.lightnessSlider;
            int lightnessCount = 0;
            Integer lightnessSelection = 0;
            while (lightnessCount < this.initialColors.length && this.initialColors[lightnessCount] != null) {
                lightnessCount++;
                lightnessSelection = Integer.valueOf(lightnessCount / 2);
            }
            lightness.setColor(this.initialColors[lightnessSelection.intValue()]);
        }
        // The alpha slider goes through the same steps as the lightness slider and also gets an
        // alphaPatternPaint.
        if (this.alphaSliderEnabled) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(context.getResources().getDimension(2131165292) + 0.5f));

            AlphaSlider alphaSlider = new AlphaSlider(context);
            alphaSlider.barPaint = (Paint) Analytics.createPaintHolder().value;
            alphaSlider.solidPaint = (Paint) Analytics.createPaintHolder().value;
            alphaSlider.alphaPatternPaint = (Paint) Analytics.createPaintHolder().value;
            ActivityAction valueholder2 = Analytics.createPaintHolder();
            valueholder2.setColor(Color.WHITE);
            ((Paint) valueholder2.value).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            alphaSlider.clearingStroke = (Paint) valueholder2.value;
            this.alphaSlider = alphaSlider;
            alphaSlider.setLayoutParams(layoutParams);
            this.layout.addView(this.alphaSlider);
            picker.setAlphaSlider(this.alphaSlider);
            AlphaSlider alpha = this.alphaSlider;
            Integer alphaSelection = 0;
            while (alphaCount < this.initialColors.length && this.initialColors[alphaCount] != null) {
                alphaCount++;
                alphaSelection = Integer.valueOf(alphaCount / 2);
            }
            alpha.setColor(this.initialColors[alphaSelection.intValue()]);
        }
        // The dialog is created only at this point, after the sliders were added to the layout
        // that create set as its view.
        return builderDialog.create();
    }




}
