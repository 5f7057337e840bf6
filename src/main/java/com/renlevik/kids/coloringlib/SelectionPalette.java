/*
 * Keeps the palette's selection state: which of a plain colour button, the glitter toggle or the
 * colour dropper is active, and what the paint colour is. Every colour choice ends in applyColor,
 * which sets the colour on getPaintState's paint and unmarks the previous button. It also turns
 * off the dropper and, outside palette mode 3, the glitter toggle. The abstract mark methods
 * handle how buttons look when marked. glitterMode records whether lastColorButton was marked in
 * glitter style, so it is later unmarked with the matching method. Palette fragments are saved and
 * restored under fixed keys across recreation, except in mode 3.
 */
package com.renlevik.kids.coloringlib;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.renlevik.BaseActivity;
import com.renlevik.kids.KidsTask;

import coloring.picker.ColorPickerDialog;
import coloring.picker.DoodleRenderer;
import coloring.picker.PaletteHost;

import palette.PaletteFragment;

public abstract class SelectionPalette extends BaseActivity implements PaletteHost {
    public static final int defaultMode;

    /**
     * glitterActive is the glitter toggle; glitterMode means lastColorButton was marked with
     * markGlitterActive; dropperActive means the next tap on the picture picks a colour.
     */
    public boolean glitterActive;
    public boolean glitterMode;
    public boolean dropperActive;

    public ImageView colorPickerButton;
    public int currentColor;
    /**
     * Stays true until the first colour or glitter choice, and that first choice skips
     * flushPendingState.
     */
    public boolean firstSelection = true;
    public ImageView lastColorButton;
    public PaletteFragment lastFragment, firstFragment;
    public ViewPager palettePager;
    public ViewPager secondPager;
    public int pageCount;
    /**
     * Page of palettePager at the time a colour was last applied.
     */
    public int savedPage = 0;
    public ImageView selectedButton;
    public ImageView previousButton;
    public ImageView backArrow;
    /**
     * Returned by getPaintState unless a subclass overrides that method.
     */
    public DoodleRenderer paintState;

    public PaletteFragment glitterFragment;

    static {
        defaultMode = 0;
    }

    /**
     * lastFragment must be set, because its dropper button is marked without a null check.
     */
    public void enableColorDropper(View view) {
        ColoringActivityLib.flushPendingState();
        this.dropperActive = true;
        markColorDropperActive(this.lastFragment.getDropperButton());
        // The previous colour button is unmarked in the same style it was marked with, as
        // glitterMode records.
        if (lastColorButton != null){
            if (this.glitterMode){
                markGlitterInactive(this.lastColorButton);
            } else {
                markColorButtonInactive(this.lastColorButton);
            }
        }
        // Glitter is switched off unless in palette mode 3, but glitterMode is cleared in either
        // case.
        if (this.glitterActive){
            if (getPaletteMode() != 3){
                this.glitterActive = false;
                markGlitterInactive(this.glitterFragment.getGlitterButton());
            }
            this.glitterMode = false;
        }
    }

    public DoodleRenderer getPaintState() {
        return paintState;
    }

    public void nextPal(View view) {
        int currentItem = this.palettePager.getCurrentItem();
        // Stops at page 12: from 11 it moves to 12, and from 12 it stays; the move is animated.
        if (currentItem < 12) {
            this.palettePager.setCurrentItem(currentItem + 1, true);
        }
    }

    public final void applyColor(int color) {
        // ColoringActivityLib's getPaintState returns its doodleRenderer, so there the colour
        // lands on that renderer's paint.
        getPaintState().paint.setColor(color);
        this.currentColor = color;
        // Only a different previous button is unmarked, so tapping the selected button again
        // leaves it marked; a null selectedButton, as the dropper sets, unmarks the previous one.
        if (!(lastColorButton == null || lastColorButton == selectedButton)) {
            if (this.glitterMode){
                markGlitterInactive(this.lastColorButton);
            } else {
                markColorButtonInactive(this.lastColorButton);
            }
        }
        // Applying any colour ends dropper mode, including the colour the dropper has just picked.
        if (dropperActive) {
            dropperActive = false;
            markColorDropperInactive(lastFragment.getDropperButton());
        }
        if (glitterActive){
            if (getPaletteMode() != 3){
                glitterActive = false;
                markGlitterInactive(glitterFragment.getGlitterButton());
            }
        }
        savedPage = palettePager.getCurrentItem();
        // When lastFragment is null the colour preview is skipped, but the paint colour is already
        // set.
        if (this.lastFragment != null) {
            this.lastFragment.getColorView().setBackgroundColor(color);
        }
    }

    public abstract void markColorDropperActive(View view);

    public abstract void markColorDropperInactive(View view);

    public abstract void markColorButtonInactive(View view);

    public abstract void markGlitterInactive(View view);

    public abstract void markGlitterActive(View view);

    public abstract void markColorButtonActive(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences(getString(2131951913), MODE_PRIVATE);
        // Fragments are looked up under the same keys onSaveInstanceState writes; on first
        // creation they stay unset.
        if (savedInstanceState != null) {
            glitterFragment = ((PaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "glitterFragment"));
            lastFragment = (PaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "lastFragment");
            firstFragment = (PaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "firstFragment");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // In palette mode 3 the fragments are not saved.
        if (getPaletteMode() != 3) {
            getSupportFragmentManager().putFragment(savedInstanceState, "glitterFragment", glitterFragment);
            getSupportFragmentManager().putFragment(savedInstanceState, "lastFragment", lastFragment);
            getSupportFragmentManager().putFragment(savedInstanceState, "firstFragment", firstFragment);
        }
    }

    public final void restoreInitialColor() {
        // Selects the first fragment's colour button in plain style, or in glitter style in
        // palette mode 3; if that fragment or its button is missing, a KidsTask is posted on a
        // Handler to run 100 ms later.
        if (firstFragment != null && firstFragment.getColorButton() != null){
            if (getPaletteMode() != 3){
                setColorButton(firstFragment.getColorButton());
            } else {
                setGlitterWithColor(firstFragment.getColorButton());
            }
        } else {
            new Handler().postDelayed(new KidsTask(this, 19), 100L);
        }
    }

    public void pickerPal(View view) {
        ColoringActivityLib.flushPendingState();
        // The dialog opens on the current colour and reports back to this activity as its
        // listener; the bundle given as its arguments is empty.
        int initialColor = this.currentColor;
        int dialogId = ColorPickerDialog.DEFAULT_STYLE;
        Bundle bundle = new Bundle();
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.listener = this;
        colorPickerDialog.color = initialColor;
        colorPickerDialog.setArguments(bundle);
        colorPickerDialog.show(this.getSupportFragmentManager(), "ContentValues");
    }

    public void prevPal(View view) {
        int currentItem = this.palettePager.getCurrentItem();
        // Stops at page 0.
        if (currentItem > 0) {
            this.palettePager.setCurrentItem(currentItem - 1, true);
        }
    }

    /**
     * These three setters do nothing here.
     */
    public void setGlitterButton(View component) {}

    public void setColorPickerButton(View component) {}

    public void setColorDropperButton(View component) {}

    /**
     * Defaults to mode 1; mode 3 changes glitter switching, fragment saving and the style
     * restoreInitialColor uses.
     */
    public int getPaletteMode(){
        return 1;
    }

    /**
     * Selects a plain colour from the view's Integer tag, which must be set; the view is marked
     * first, then applyColor unmarks the old button before it is replaced as lastColorButton.
     */
    public void setColorButton(View view) {
        if (!firstSelection) {
            ColoringActivityLib.flushPendingState();
        }
        selectedButton = (ImageView) view;
        markColorButtonActive(selectedButton);
        applyColor((Integer) selectedButton.getTag());
        lastColorButton = selectedButton;
        // Clearing glitterMode means this button is later unmarked with markColorButtonInactive.
        glitterMode = false;
        firstSelection = false;
    }

    /**
     * Same as setColorButton but leaves glitterMode as it was, so this button is later unmarked in
     * whichever style the previous choice set.
     */
    public void setColorButtonFromRV(View view) {
        if (!firstSelection) {
            ColoringActivityLib.flushPendingState();
        }
        selectedButton = (ImageView) view;
        markColorButtonActive(selectedButton);
        applyColor((Integer) selectedButton.getTag());
        lastColorButton = selectedButton;
        firstSelection = false;
    }

    public void setGlitter(View view) {
        if (!firstSelection) {
            ColoringActivityLib.flushPendingState();
        }
        // Only switching glitter on is handled: when it is already on, or in mode 3, a tap does
        // nothing beyond the flush.
        if (!glitterActive && getPaletteMode() != 3) {
            glitterActive = true;
            markGlitterActive(glitterFragment.getGlitterButton());
            if (dropperActive) {
                dropperActive = false;
                markColorDropperInactive(lastFragment.getDropperButton());
            }
            if (lastColorButton != null) {
                // The last colour button is unmarked in plain style here, whatever glitterMode
                // says.
                markColorButtonInactive(lastColorButton);
            }
        }
    }

    /**
     * Like setColorButton, but marks the view in glitter style and sets glitterMode, so it is
     * later unmarked with markGlitterInactive.
     */
    public void setGlitterWithColor(View view) {
        if (!firstSelection) {
            ColoringActivityLib.flushPendingState();
        }
        selectedButton = (ImageView) view;
        markGlitterActive(selectedButton);
        applyColor((Integer) selectedButton.getTag());
        lastColorButton = selectedButton;
        glitterMode = true;
        firstSelection = false;
    }
}
