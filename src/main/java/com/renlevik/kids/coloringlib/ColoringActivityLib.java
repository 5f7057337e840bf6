/*
 * Builds the picture to be coloured and routes the screen's taps, undo, clear and back to the
 * DoodleRenderer it holds. buildColoringBitmap decodes a page either from the drawable named
 * pic_<pictureId> or from the PNG asset assetPrefix+pictureId, shrinks it with a sample size and
 * lets ImageScaler produce the final canvas. It passes the decoded dimensions to ImageScaler
 * through that class's static fields. Tap, undo, clear and back handlers first call
 * flushPendingState, then act on the renderer and show its composite in pictureView. Colour
 * changes go through the inherited applyColor, which reaches this renderer because getPaintState
 * is overridden to return it.
 */
package com.renlevik.kids.coloringlib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import alert.AlertBuilder;
import dialog.DialogBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.util.Analytics;

import coloring.picker.ColoringHost;
import coloring.picker.DoodleRenderer;
import coloring.picker.RegenerateClickListener;
import coloring.picker.ShareAction;

import imaging.ImageScaler;

/**
 * Coloring screen that builds the page bitmap from a drawable or an asset and forwards undo, clear
 * and back actions to the renderer held in doodleRenderer.
 */
public abstract class ColoringActivityLib extends SelectionPalette implements ColoringHost {
    /**
     * Queue read by flushPendingState; when not null it must hold at least one entry, because
     * element 0 is read without a size check.
     */
    public static ArrayList shareActions;
    /**
     * brightness, sampleMode and mirrored are passed unchanged to ImageScaler.scaleBitmap as its
     * level, mode and mirror arguments in both decode branches.
     */
    public int brightness;
    public long timestamp;

    public ImageView dropperView;
    /**
     * Number appended to "pic_" for a drawable or to assetPrefix for an asset, and so selects
     * which page is built.
     */
    public int pictureId;
    public TouchImageView pictureView;
    public float scale;
    public int sampleMode;
    public ImageView glitterView;
    public boolean mirrored = false;
    public String assetPrefix;
    // 0 = drawable resource, otherwise asset file
    public int sourceType = 0;
    /**
     * Holds the base bitmap, undo history, paint and star images; the tap, undo, star-loading and
     * destroy paths all use it, so it must be set before any of them runs.
     */
    public DoodleRenderer doodleRenderer;

    // Hands the first queued action over, if a queue exists.
    public static void flushPendingState() {
        ArrayList actions = ColoringActivityLib.shareActions;
        if (actions != null) {
            Analytics.playSound((ShareAction) actions.get(0));
        }
    }

    @Override
    public final DoodleRenderer getPaintState() {
        return this.doodleRenderer;
    }

    @Override
    public final void onDestroy() {
        // The base bitmap is recycled after the superclass teardown, so it can no longer be drawn
        // or read after this point.
        super.onDestroy();
        this.doodleRenderer.baseBitmap.recycle();
    }

    /**
     * Decodes drawables star_0 through star_5 in index order and replaces the renderer's image
     * list with a fresh list, so repeated calls do not pile up entries.
     */
    public final void loadStarBitmaps() {
        ArrayList list = new ArrayList<Bitmap>();
        for (int i = 0; i < 6; i++) {
            list.add(BitmapFactory.decodeResource(getResources(),
                    getResources().getIdentifier("star_" + i, "drawable", getPackageName())));
        }
        DoodleRenderer renderer = this.doodleRenderer;
        renderer.images = new ArrayList<>();
        renderer.images.addAll(list);
    }

    public void revert(View view) {
        flushPendingState();
        DoodleRenderer renderer = this.doodleRenderer;
        TouchImageView imageView = this.pictureView;
        // Undo drops only the newest history entry; with an empty history nothing is removed, but
        // the picture is still recomposited and shown again.
        ArrayList steps = renderer.history.entries;
        if (steps.size() != 0) {
            steps.remove(steps.size() - 1);
        }
        imageView.setImageBitmap(renderer.composite());
    }

    /** A tap at these fractions of the picture: picks its colour while the dropper is on, else paints there. */
    public final void paintAt(double fractionX, double fractionY) {
        flushPendingState();
        if (dropperActive) {
            // With the dropper on, the fractions are converted to a pixel of the composite, and
            // that pixel's colour is applied instead of painting.
            Point point = doodleRenderer.toPixel(fractionX, fractionY);
            // Clearing selectedButton makes applyColor unmark the last colour button, since it no
            // longer equals the selection; applyColor also switches the dropper off.
            selectedButton = null;
            applyColor(doodleRenderer.composite().getPixel(point.x, point.y));
            return;
        }
        // Otherwise the renderer paints at the fractions and the refreshed composite is displayed.
        doodleRenderer.paintAt(fractionX, fractionY);
        pictureView.setImageBitmap(doodleRenderer.composite());
    }

    public void clean(View view) {
        flushPendingState();
        // Asks for confirmation using string resources given by numeric id; the two
        // RegenerateClickListener instances carry 0 for the positive button and 1 for the negative
        // one.
        DialogBuilder builder = new DialogBuilder(this);
        AlertBuilder alertBuilder = builder.params;
        alertBuilder.message = alertBuilder.context.getText(2131951894);
        builder.setPositiveButton(2131951896, new RegenerateClickListener(this, 0));
        builder.setNegativeButton(2131951895, new RegenerateClickListener(this, 1));
        builder.create().show();
    }

    public int getDefaultColor(){
        return Color.parseColor("#111111");
    }

    public final Bitmap buildColoringBitmap() {
        if (this.sourceType == 0) {
            Resources resources = getResources();
            int identifier = getResources().getIdentifier("pic_" + this.pictureId, "drawable", getPackageName());
            boolean mirror = this.mirrored;
            int level = this.brightness;
            int mode = this.sampleMode;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            // This first pass decodes only the bounds, so outWidth and outHeight are known without
            // allocating pixels; they go into ImageScaler's static fields, which computeSampleSize
            // and the centring below read.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, identifier, options);
            ImageScaler.imageHeight = options.outHeight;
            ImageScaler.imageWidth = options.outWidth;
            options.inSampleSize = ImageScaler.computeSampleSize(options, ImageScaler.imageWidth, ImageScaler.imageHeight);
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel and has no alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, identifier, options);
            bitmap.getWidth();
            bitmap.getHeight();
            bitmap.getByteCount();
            // scaleBitmap supplies the bitmap the page is drawn onto; its size may differ from the
            // page's.
            Bitmap scaleBitmap = ImageScaler.scaleBitmap(mirror, bitmap, level, mode);
            scaleBitmap.getWidth();
            scaleBitmap.getHeight();
            scaleBitmap.getByteCount();
            Canvas canvas = new Canvas(scaleBitmap);
            // The margins centre the page at its original, unsampled size. A 1200x900 canvas and a
            // 1000x800 page give margins of 100 and 50, so the rect spans 100..1100 by 50..850. A
            // page decoded at inSampleSize 2 (500x400) is stretched back up to that rect. Integer
            // division drops the half pixel when the difference is odd.
            int width = (canvas.getWidth() - ImageScaler.imageWidth) / 2;
            int height = (canvas.getHeight() - ImageScaler.imageHeight) / 2;
            canvas.drawBitmap(bitmap, null, new RectF((float) width, (float) height, (float) (canvas.getWidth() - width), (float) (canvas.getHeight() - height)), null);
            // The decoded page is recycled once it has been drawn; only the scaled bitmap is
            // returned.
            bitmap.recycle();
            return scaleBitmap;
        }
        // The asset branch runs the same two-pass decode on assetPrefix+pictureId+".png".
        String assetName = this.assetPrefix + this.pictureId;
        Context applicationContext = getApplicationContext();
        boolean assetMirror = this.mirrored;
        int assetLevel = this.brightness;
        int assetMode = this.sampleMode;
        BitmapFactory.Options assetOptions = new BitmapFactory.Options();
        assetOptions.inScaled = false;
        assetOptions.inJustDecodeBounds = true;
        try (InputStream in = applicationContext.getAssets().open(assetName + ".png")) {
            BitmapFactory.decodeStream(in, null, assetOptions);
        } catch (IOException e) {
            // If the asset cannot be opened, the bounds come from a fallback drawable given by
            // numeric id, and the pixel pass below falls back to the same drawable, so the sizes
            // match.
            BitmapFactory.decodeResource(applicationContext.getResources(), 2131231017, assetOptions);
        }
        ImageScaler.imageHeight = assetOptions.outHeight;
        ImageScaler.imageWidth = assetOptions.outWidth;
        assetOptions.inSampleSize = ImageScaler.computeSampleSize(assetOptions, ImageScaler.imageWidth, ImageScaler.imageHeight);
        assetOptions.inJustDecodeBounds = false;
        assetOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap createBitmap;
        try (InputStream in = applicationContext.getAssets().open(assetName + ".png")) {
            // The asset is opened a second time because the stream from the bounds pass is closed.
            createBitmap = BitmapFactory.decodeStream(in, null, assetOptions);
        } catch (IOException e) {
            createBitmap = BitmapFactory.decodeResource(applicationContext.getResources(), 2131231017, assetOptions);
        }
        Bitmap scaledAsset = ImageScaler.scaleBitmap(assetMirror, createBitmap, assetLevel, assetMode);
        Canvas assetCanvas = new Canvas(scaledAsset);
        // Float margins here keep half pixels, unlike the integer margins of the drawable branch.
        float assetWidth = (assetCanvas.getWidth() - ImageScaler.imageWidth) / 2.0f;
        float assetHeight = (assetCanvas.getHeight() - ImageScaler.imageHeight) / 2.0f;
        assetCanvas.drawBitmap(createBitmap, null, new RectF(assetWidth, assetHeight, assetCanvas.getWidth() - assetWidth, assetCanvas.getHeight() - assetHeight), null);
        createBitmap.recycle();
        return scaledAsset;
    }

    public void goBack(View view) {
        flushPendingState();
        // finish follows the back handling, so the activity closes even when the back handling
        // does not end it.
        onBackPressed();
        finish();
    }

    public abstract void loadArtwork();

    @Override
    public void onPause() {
        super.onPause();
    }
}
