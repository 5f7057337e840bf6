/*
 * Shows a picture asset as a two-colour outline that the user can pan, zoom and fill by tapping.
 * onSizeChanged loads and thresholds the image once, at the view's size. onTouchEvent maps each
 * press back to a bitmap pixel through the shared scaleFactor and offsetX/offsetY, then
 * flood-fills the touched region with ColoringState.fillColor; moves pan the picture instead.
 * onDraw applies the same scale-then-translate transform, so touches and drawing stay in step.
 * Each accepted press appends a snapshot to history and empties redoStack.
 */
package com.renlevik.glittercoloring.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

import app.listeners.ZoomGestureListener;
import app.draw.ColoringState;

public class PaintView extends View {
    /**
     * Snapshots of the bitmap, one copy appended after every accepted press; nothing in this view
     * removes them.
     */
    public final ArrayList history;
    /**
     * Emptied whenever a new snapshot is recorded, so a redo can never follow fresh painting.
     */
    public final ArrayList redoStack;
    /**
     * Copy of the freshly thresholded bitmap, taken before any fill.
     */
    public Bitmap originalBitmap;
    /**
     * Pointer position from the last press or move, used as the base of the next pan delta.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Screen position of the scaled bitmap's top-left corner, shared by onDraw and the touch
     * mapping.
     */
    public float offsetX;
    public float offsetY;
    public float scaleFactor;
    public final ScaleGestureDetector scaleDetector;
    public Bitmap scaledBitmap;

    public PaintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.history = new ArrayList<>();
        this.redoStack = new ArrayList<>();
        this.originalBitmap = null;
        this.scaleFactor = 1.0f;
        // The detector's listener is given this view; events reach the detector only through
        // onTouchEvent.
        this.scaleDetector = new ScaleGestureDetector(getContext(), new ZoomGestureListener(this));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only on the first size change, so later resizes keep the painted bitmap rather than
        // reloading it.
        if (this.scaledBitmap == null) {
            AssetManager assets = getContext().getAssets();
            try {
                InputStream assetInputStream = assets.open(ColoringState.picturePath);
                Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(assetInputStream);
                try {
                    assetInputStream.close();
                    // Scales to exactly the view's width and height, without keeping the aspect
                    // ratio, and with filtering off.
                    this.scaledBitmap = Bitmap.createScaledBitmap(bitmapDecodeStream, w, h, false);
                    for (int x = 0; x < this.scaledBitmap.getWidth(); x++) {
                        for (int y = 0; y < this.scaledBitmap.getHeight(); y++) {
                            // Bits 16 to 23 are the red channel. A pixel with red above 55 becomes
                            // opaque white (-1), and any other pixel becomes opaque black
                            // (0xFF000000). For example, red 100 gives 155, which is under 200, so
                            // the pixel turns white; red 40 gives 215, so it turns black. The fill
                            // below relies on these two colours to stop at lines.
                            if ((255 - ((this.scaledBitmap.getPixel(x, y) >> 16) & 255)) < 200) {
                                this.scaledBitmap.setPixel(x, y, -1);
                            } else {
                                this.scaledBitmap.setPixel(x, y, -16777216);
                            }
                        }
                    }
                    if (this.originalBitmap == null) {
                        this.originalBitmap = Bitmap.createBitmap(this.scaledBitmap);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } catch (IOException e2) {
                throw new RuntimeException(e2);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The scale detector sees every event first, including the press that starts a fill.
        this.scaleDetector.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        // This is the masked action, where 0 is a press (ACTION_DOWN) and 2 is a move
        // (ACTION_MOVE); any other action is ignored.
        int pixel = action & 255;
        if (pixel != 0) {
            if (pixel == 2) {
                // During a pinch only the last position is tracked, so the picture does not jump
                // when panning resumes.
                if (!this.scaleDetector.isInProgress()) {
                    this.offsetX += motionEvent.getX() - this.lastTouchX;
                    this.offsetY += motionEvent.getY() - this.lastTouchY;
                    invalidate();
                }
                this.lastTouchX = motionEvent.getX();
                this.lastTouchY = motionEvent.getY();
            }
        } else {
            // This is the inverse of the onDraw transform: with offsetX 100 and scaleFactor 2, a
            // touch at x 300 lands on bitmap column 100.
            float x = (motionEvent.getX() - this.offsetX) / this.scaleFactor;
            float y = (motionEvent.getY() - this.offsetY) / this.scaleFactor;
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
            int i = (int) x;
            int i2 = (int) y;
            // Presses outside the bitmap or on a black line do nothing; otherwise pixel now holds
            // the colour of the region to replace.
            if (i >= 0 && i < this.scaledBitmap.getWidth() && i2 >= 0 && i2 < this.scaledBitmap.getHeight() && (pixel = this.scaledBitmap.getPixel(i, i2)) != -16777216) {
                Bitmap bitmap = this.scaledBitmap;
                Point point = new Point(i, i2);
                int fillColor = ColoringState.fillColor;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Scanline flood fill of the region around the touched pixel
                if (pixel != fillColor) {
                    // Reached only when the region's colour differs from the fill colour;
                    // otherwise filled pixels would still match and the fill would never end.
                    LinkedList queue = new LinkedList<>();
                    do {
                        int cx = point.x;
                        int cy = point.y;
                        // Walks left to the start of the matching run on this row.
                        while (cx > 0 && bitmap.getPixel(cx - 1, cy) == pixel) {
                            cx--;
                        }
                        // The span flags queue one seed per run of matching pixels above and
                        // below, not one per pixel. Each flag resets once a non-matching pixel
                        // breaks the run.
                        boolean spanUp = false;
                        boolean spanDown = false;
                        while (cx < width && bitmap.getPixel(cx, cy) == pixel) {
                            // Painting each pixel as it is reached stops it from matching again,
                            // which is what lets the queue drain.
                            bitmap.setPixel(cx, cy, fillColor);
                            if (!spanUp && cy > 0 && bitmap.getPixel(cx, cy - 1) == pixel) {
                                queue.add(new Point(cx, cy - 1));
                                spanUp = true;
                            } else if (spanUp && cy > 0 && bitmap.getPixel(cx, cy - 1) != pixel) {
                                spanUp = false;
                            }
                            if (!spanDown && cy < height - 1 && bitmap.getPixel(cx, cy + 1) == pixel) {
                                queue.add(new Point(cx, cy + 1));
                                spanDown = true;
                            } else if (spanDown && cy < height - 1 && bitmap.getPixel(cx, cy + 1) != pixel) {
                                spanDown = false;
                            }
                            cx++;
                        }
                        // poll returns null once no seeds remain, ending the fill.
                        point = (Point) queue.poll();
                    } while (point != null);
                }
                // The snapshot is a copy because the live bitmap keeps changing. It is taken even
                // when the fill was skipped because the colour already matched.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(getBitmap());
                this.history.add(bitmapCreateBitmap);
                this.redoStack.clear();
                invalidate();
            }
        }
        // Always consumes the event, so later move events keep arriving.
        return true;
    }

    public Bitmap getBitmap() {
        // Returns the live bitmap, not a copy.
        return this.scaledBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        float f = this.scaleFactor;
        // Scaling before translating draws a bitmap point p at p × scaleFactor + offset, which is
        // the inverse of the mapping in onTouchEvent.
        matrix.setScale(f, f);
        matrix.postTranslate(this.offsetX, this.offsetY);
        // Concatenated, so the view's own place on the canvas is kept.
        canvas.concat(matrix);
        canvas.drawBitmap(this.scaledBitmap, 0.0f, 0.0f, null);
    }

    public void setScaleFactor(float f) {
        this.scaleFactor = f;
        // Centres the scaled bitmap in the view. Because the bitmap has the view's size, a view
        // 1000 wide at f 0.5 gives offsetX (1000 − 500) / 2 = 250, and f 1 gives 0. It reads
        // scaledBitmap, so it needs onSizeChanged to have run first.
        this.offsetX = (getWidth() - (this.scaledBitmap.getWidth() * f)) / 2.0f;
        this.offsetY = (getHeight() - (this.scaledBitmap.getHeight() * f)) / 2.0f;
    }
}
