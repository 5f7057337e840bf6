/*
 * Sets up the coloring screen from the picture named in the launching Intent. It restores a saved
 * painting of that picture from the "bitmaps" store, if one exists, and otherwise starts from the
 * freshly built outline. Both go to a DoodleRenderer, whose composite is shown in a zoomable
 * TouchImageView. The screen also wires the palette pager, touch handling and back handling, and
 * keeps the music and the zoom-reset button in line with the static SoundManager.soundOn flag and
 * the current zoom.
 */
package com.renlevik.kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.Analytics;

import com.renlevik.kids.coloringlib.ColoringActivityLib;
import com.renlevik.kids.coloringlib.TouchImageView;

import java.util.ArrayList;

import touch.CanvasTouchListener;

import coloring.picker.DoodleRenderer;
import coloring.picker.LayoutAdjustRunnable;
import coloring.picker.GeneratorState;
import coloring.picker.PageChangeListener;
import coloring.picker.PalettePagerAdapter;
import coloring.picker.ShareAction;

import helpers.SoundManager;

import storage.PictureStore;

public class ColoringActivity extends ColoringActivityLib {
    public static final int defaultIndex = 0;
    /**
     * These four constants are copied into the renderer's GeneratorState at the end of onCreate,
     * each under a different name there.
     */
    public final int defaultRadius = 10;
    public final int animDuration = 250;
    public final int gridSpacing = 50;
    public final int sliderStep = 100;

    public ImageView zoomButton;
    public ImageView soundOnButton;
    public ImageView soundOffButton;
    /**
     * Starts true, so turning sound off before it was ever on does not call SoundManager.stop.
     */
    public boolean musicPaused = true;

    @Override
    public final int getPaletteMode() {
        return 3;
    }

    /**
     * Each mark method swaps the button between two drawables, and the view passed in must be an
     * ImageButton or the cast fails.
     */
    @Override
    public void markGlitterActive(View view) {
        ((ImageButton) view).setImageResource(2131230874);
    }

    @Override
    public void markGlitterInactive(View view) {
        ((ImageButton) view).setImageResource(2131230873);
    }

    @Override
    public void markColorDropperActive(View view) {
        ((ImageButton) view).setImageResource(2131230871);
    }

    @Override
    public void markColorDropperInactive(View view) {
        ((ImageButton) view).setImageResource(2131230870);
    }

    @Override
    public void markColorButtonActive(View view) {
        ((ImageButton) view).setImageResource(2131230875);
    }

    @Override
    public void markColorButtonInactive(View view) {
        ((ImageButton) view).setImageResource(2131230872);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558429);
        this.zoomButton = (ImageView) findViewById(2131362593);
        this.soundOnButton = (ImageView) findViewById(2131361924);
        this.soundOffButton = (ImageView) findViewById(2131361925);

        ArrayList arrayList = new ArrayList();
        // Replaces the static list, so any code reading ColoringActivityLib.shareActions now sees
        // only CLICK.
        arrayList.add(ShareAction.CLICK);
        ColoringActivityLib.shareActions = arrayList;

        this.dropperView = (ImageView) findViewById(2131362380);
        this.glitterView = (ImageView) findViewById(2131362379);
        palettePager = (ViewPager) findViewById(2131362372);
        pageCount = 2131558586;
        DoodleRenderer doodleRenderer = this.doodleRenderer;
        paintState = doodleRenderer;
        getApplicationContext().getPackageName();
        // The colour dropper stays hidden (INVISIBLE) on this screen.
        this.dropperView.setVisibility(4);
        // Keeps up to 12 palette pages on each side of the current one alive, instead of
        // recreating them on swipe.
        this.palettePager.setOffscreenPageLimit(12);
        PalettePagerAdapter paletteAdapter = new PalettePagerAdapter(this, getSupportFragmentManager());
        this.palettePager.setAdapter(paletteAdapter);
        ViewPager viewPager = this.palettePager;
        // The listener starts from page 0, which matches the back arrow being hidden below.
        PageChangeListener onPageChangeListener = new PageChangeListener(this, defaultIndex);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // The arrows of the first page: no way back yet.
        backArrow = (ImageView) findViewById(R.id.prev_arrow);
        previousButton = (ImageView) findViewById(R.id.next_arrow);
        backArrow.setVisibility(View.INVISIBLE);
        restoreInitialColor();
        this.pictureView = (TouchImageView) findViewById(2131361980);
        int nPaddingTop = (int) getResources().getDimension(2131165277);
        int nPaddingBottom = (int) getResources().getDimension(2131165274);
        int nPaddingLeft = (int) getResources().getDimension(2131165275);
        int nPaddingRight = (int) getResources().getDimension(2131165276);
        this.pictureView.setOnTouchImageViewListener(this);

        Context context = getApplicationContext();
        // Looks up the platform's status bar height resource; if it is missing, the identifier is
        // 0 and the height stays 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int nWidth = displaySize.x;
        // Computes the free area: display height minus status bar and vertical padding, and width
        // minus horizontal padding. A 1080 × 1920 display with a 63 px status bar and 40 px on
        // every side gives sampleMode 1777 and brightness 1000.
        sampleMode = displaySize.y - statusBarHeight - (nPaddingTop + nPaddingBottom);
        brightness = nWidth - (nPaddingLeft + nPaddingRight);

        this.mirrored = true;
        Bundle extras = getIntent().getExtras();
        // Without extras, the picture fields keep their earlier values.
        if (extras != null) {
            this.pictureId = extras.getInt("picI");
            this.assetPrefix = extras.getString("sCategoryNumber");
            this.sourceType = extras.getInt("nCategoryNumber");
        }

        Runtime runtime = Runtime.getRuntime();
        runtime.totalMemory();
        StringBuilder sb = new StringBuilder();
        // Builds the saved-file name. With a category prefix, sourceType 1 and pictureId 7 give
        // "1_pic_7"; without one the name is "pic_7". ".png" is appended after that.
        if (this.assetPrefix != null) {
            sb.append(this.sourceType);
            sb.append("_pic_");
        } else {
            sb.append("pic_");
        }
        sb.append(this.pictureId);
        String pictureName = sb.toString();

        PictureStore imageLoader = new PictureStore(this);
        imageLoader.fileName = pictureName.concat(".png");
        imageLoader.directory = "bitmaps";
        Bitmap loadedBitmap = imageLoader.load();
        if (loadedBitmap != null) {
            // Copied as a mutable ARGB_8888 bitmap so it can be painted on.
            loadedBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        runtime.totalMemory();
        Bitmap outlineBitmap = buildColoringBitmap();

        // A saved painting becomes the first bitmap over the new outline; with none, the outline
        // fills both places.
        if (loadedBitmap != null) {
            this.doodleRenderer = new DoodleRenderer(loadedBitmap, outlineBitmap, Color.parseColor("#333333"));
        } else {
            this.doodleRenderer = new DoodleRenderer(outlineBitmap, outlineBitmap, Color.parseColor("#333333"));
        }

        loadStarBitmaps();
        int outlineWidth = outlineBitmap.getWidth();
        int outlineHeight = outlineBitmap.getHeight();

        this.pictureView.setImageBitmap(this.doodleRenderer.composite());
        this.pictureView.setMaxZoom(25.0f);
        // Posting defers the runnable on the UI thread until after onCreate returns, and hands it
        // the outline's size.
        this.pictureView.post(new LayoutAdjustRunnable(this, outlineWidth, outlineHeight));
        this.pictureView.setOnTouchListener(new CanvasTouchListener(this, 3));

        GeneratorState prefState = this.doodleRenderer.state;
        // Copies gridSpacing 50 to minRadius, animDuration 250 to maxRadius, defaultRadius 10 to
        // density and sliderStep 100 to skipPercent.
        prefState.minRadius = this.gridSpacing;
        prefState.maxRadius = this.animDuration;
        prefState.density = this.defaultRadius;
        prefState.skipPercent = this.sliderStep;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        RelativeLayout infoLayout = (RelativeLayout) findViewById(2131362423);
        TextView textView = (TextView) findViewById(2131362562);
        getOnBackPressedDispatcher().addCallback(new KidsBackCallback(this, true, 1));
    }

    public void onSoundOnClick(View view) {
        // soundOn lives statically in SoundManager, so the choice carries over to StartActivity
        // too.
        SoundManager.soundOn = true;
        updateSoundIcons();
    }

    public void onSoundOffClick(View view) {
        SoundManager.soundOn = false;
        updateSoundIcons();
    }

    /**
     * With sound on, this shows the on icon, marks music as playing and starts it. With sound off,
     * it shows the off icon and stops music only if this screen had marked it as playing.
     */
    public final void updateSoundIcons() {
        if (SoundManager.soundOn) {
            soundOnButton.setVisibility(View.VISIBLE);
            soundOffButton.setVisibility(View.INVISIBLE);
            musicPaused = false;
            SoundManager.start(this);
        } else {
            soundOffButton.setVisibility(View.VISIBLE);
            soundOnButton.setVisibility(View.INVISIBLE);
            if (!musicPaused) {
                SoundManager.stop();
            }
        }
    }

    @Override
    public final void loadArtwork() {
        // Hides the zoom-reset button at minimum zoom and shows it when zoomed in. Each branch
        // returns early when the button is already in that state.
        if (this.pictureView.getCurrentZoom() <= this.pictureView.getMinZoom()) {
            if (zoomButton.getVisibility() == View.INVISIBLE) {
                return;
            }
            zoomButton.setVisibility(View.INVISIBLE);
            zoomButton.setClickable(false);
        } else if (zoomButton.getVisibility() == View.VISIBLE) {
            return;
        } else {
            zoomButton.setVisibility(View.VISIBLE);
            zoomButton.setClickable(true);
        }
    }

    public void zoomOut(View view) {
        TouchImageView touchImageView = this.pictureView;
        // Sets the zoom to 1 directly and rebuilds the matrix, then re-checks whether the button
        // should still show.
        touchImageView.currentZoom = 1.0f;
        touchImageView.refreshMatrix();
        loadArtwork();
    }

    @Override
    public void setColorPickerButton(View view) {
    }

    @Override
    public void setColorDropperButton(View view) {
    }

    @Override
    public void setGlitterButton(View view) {
    }

    public void stickerScreen(View view) {
        Analytics.playSound(ShareAction.CLICK);
        // The task runs on its own new thread, off the UI thread.
        new Thread(new KidsTask(this, 16)).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops music only if this screen marked it as playing.
        if (!this.musicPaused) {
            SoundManager.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the shared sound setting, which restarts music if sound is on.
        updateSoundIcons();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final int getDefaultColor() {
        // This is the same colour the renderer is built with in onCreate.
        return Color.parseColor("#333333");
    }
}
