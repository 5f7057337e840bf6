/*
 * Runs a coloring screen that keeps each drawn stroke as a Path, plus its stroke width and color,
 * in three parallel lists. It rebuilds the displayed image from a source bitmap and those strokes.
 * onCreate looks up the required views and builds a ColoringBinding. It creates the lists and the
 * undo and redo stacks and sets up a scale gesture detector. It also attaches listeners: one on
 * the stroke seek bar, a touch listener on the image view and click listeners on the toolbar
 * buttons. renderBitmap copies bitmap into a new canvasBitmap, replays every stored stroke scaled
 * from view coordinates to bitmap pixels and shows the result. Because the class extends
 * BaseActivity, canvasBitmap is what runPendingAction saves for this screen.
 */
package com.renlevik.glittercoloring.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.renlevik.BaseActivity;
import com.renlevik.glittercoloring.R;

import seekbar.SeekBarListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

import observers.CanvasLayoutListener;

import touch.CanvasTouchListener;

import bindings.ColoringBinding;

import app.listeners.ColoringClickListener;
import app.listeners.GestureHelper;
import app.listeners.ZoomGestureListener;

public class ColoringActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Source image that renderBitmap draws beneath the strokes; while it is null, renderBitmap
     * does nothing.
     */
    public Bitmap bitmap;
    public ColoringBinding binding;
    /**
     * Replaced by a new bitmap on each renderBitmap call; stays null until the first call that
     * finds a source bitmap.
     */
    public Bitmap canvasBitmap = null;
    public Stack redoStack;
    public Stack undoStack;
    public Canvas canvas;
    /**
     * paths, strokeWidths and colors are parallel lists: index k of each describes one stroke.
     * renderBitmap therefore needs strokeWidths and colors to have at least paths.size() entries,
     * holding Float and Integer values respectively.
     */
    public ArrayList paths;
    public ArrayList strokeWidths;
    public ArrayList colors;
    public Path currentPath;
    /**
     * Not created in onCreate, yet renderBitmap reads and changes it, so it must be set before
     * renderBitmap runs with a non-null bitmap.
     */
    public Paint paint;
    /**
     * As an ARGB color int, -1 is opaque white; renderBitmap resets the paint to this color after
     * replaying the strokes.
     */
    public int selectedColor = -1;
    public boolean isEnabled = true;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        // As in the other screens, i tracks the id being looked up, so the final exception can
        // name the missing view.
        int i = 2131361877;
        FrameLayout root = ViewBindings.findChildViewById(inflate, i);
        if (root != null) {
            i = 2131361899;
            ImageView canvasView = ViewBindings.findChildViewById(inflate, i);
            if (canvasView != null) {
                i = 2131362022;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate, i);
                if (imageView2 != null) {
                    i = 2131362149;
                    ImageView imageView3 = ViewBindings.findChildViewById(inflate, i);
                    if (imageView3 != null) {
                        i = 2131362254;
                        if (ViewBindings.findChildViewById(inflate, i) != null) {
                            i = 2131362256;
                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                i = 2131362292;
                                // Looked up and passed to the binding as a LinearLayout, despite
                                // its variable name.
                                LinearLayout imageView4 = ViewBindings.findChildViewById(inflate, i);
                                if (imageView4 != null) {
                                    i = 2131362373;
                                    ImageView imageView5 = ViewBindings.findChildViewById(inflate, i);
                                    if (imageView5 != null) {
                                        i = 2131362375;
                                        ImageView imageView10 = ViewBindings.findChildViewById(inflate, i);
                                        if (imageView10 != null) {
                                            i = 2131362376;
                                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                i = 2131362412;
                                                ImageView imageView6 = ViewBindings.findChildViewById(inflate, i);
                                                if (imageView6 != null) {
                                                    i = 2131362414;
                                                    ImageView imageView7 = ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView7 != null) {
                                                        i = 2131362453;
                                                        ImageView imageView8 = ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView8 != null) {
                                                            i = 2131362463;
                                                            AppCompatSeekBar progressBar = ViewBindings.findChildViewById(inflate, i);
                                                            if (progressBar != null) {
                                                                i = 2131362466;
                                                                TextView textView = ViewBindings.findChildViewById(inflate, i);
                                                                if (textView != null) {
                                                                    i = 2131362561;
                                                                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                                        i = 2131362564;
                                                                        ImageView imageView9 = ViewBindings.findChildViewById(inflate, i);
                                                                        if (imageView9 != null) {
                                                                            // The inflated root must be a RelativeLayout for
                                                                            // this cast to succeed.
                                                                            RelativeLayout rootLayout = (RelativeLayout) inflate;
                                                                            binding = new ColoringBinding(rootLayout, root, canvasView, imageView2,
                                                                                    imageView3, imageView4, imageView5, imageView10, imageView6,
                                                                                    imageView7, imageView8, progressBar, textView, imageView9);
                                                                            setContentView(rootLayout);
                                                                            // gestureHelper starts out null; onCreate never
                                                                            // creates one.
                                                                            gestureHelper = null;
                                                                            // The pattern has no fraction digits, so for example
                                                                            // 12.7 is formatted as 13.
                                                                            decimalFormat = new DecimalFormat("#");
                                                                            binding.backButton.setOnClickListener(new ColoringClickListener(this, 0));


                                                                            // The lists start empty, so a renderBitmap before
                                                                            // any stroke shows a plain copy of bitmap.
                                                                            paths = new ArrayList();
                                                                            strokeWidths = new ArrayList();
                                                                            colors = new ArrayList();
                                                                            undoStack = new Stack();
                                                                            redoStack = new Stack();
                                                                            ZoomGestureListener zoomGestureListener = new ZoomGestureListener(this);
                                                                            // The detector reacts only to events passed to its
                                                                            // onTouchEvent and reports scale changes to
                                                                            // ZoomGestureListener.
                                                                            scaleGestureDetector = new ScaleGestureDetector(this, zoomGestureListener);


                                                                            binding.strokeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
                                                                            // Work that needs the size of imageView is
                                                                            // deferred until layout, since renderBitmap divides
                                                                            // by that size.
                                                                            binding.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new CanvasLayoutListener(this, 5));
                                                                            // Touches land on the image view, so stored paths
                                                                            // are in that view's coordinates; renderBitmap
                                                                            // depends on this when it scales them.
                                                                            binding.imageView.setOnTouchListener(new CanvasTouchListener(this, 1));

                                                                            ((ImageView) binding.undoButton).setOnClickListener(new ColoringClickListener(this, 1));
                                                                            binding.redoButton.setOnClickListener(new ColoringClickListener(this, 2));
                                                                            binding.colorButton.setOnClickListener(new ColoringClickListener(this, 3));
                                                                            binding.saveButton.setOnClickListener(new ColoringClickListener(this, 4));
                                                                            binding.brushButton.setOnClickListener(new ColoringClickListener(this, 5));
                                                                            binding.fillButton.setOnClickListener(new ColoringClickListener(this, 6));
                                                                            binding.eraserButton.setOnClickListener(new ColoringClickListener(this, 7));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives the resource name of the
        // id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    public float startY;
    public boolean isPanning = false;
    public boolean isEraser = false;
    /**
     * final reference, so zoom changes must modify this Matrix in place rather than replace it.
     */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * 1.0f means no zoom.
     */
    public float scale = 1.0f;
    public GestureHelper gestureHelper;
    public ScaleGestureDetector scaleGestureDetector;
    public float startX;
    public float lastPanX;
    public float lastPanY;
    public DecimalFormat decimalFormat;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so it replaces the default animation of the closing
        // screen.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    // Redraws the stored paths, scaled from the view's size to the bitmap's, onto a copy of the source bitmap.
    public final void renderBitmap() {
        // With no source bitmap, canvasBitmap and isRendered keep their earlier values.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A new ARGB_8888 bitmap the same size as the source is mutable, so the Canvas can draw on
        // it and the source fits at 0,0 without scaling.
        canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bitmap, (float) 0, (float) 0, null);
        // Saved because the loop overwrites the paint's width for each stroke.
        float chosenWidth = paint.getStrokeWidth();

        for (int k = 0; k < paths.size(); k++) {
            Path path = (Path) paths.get(k);
            float stroke = (Float) strokeWidths.get(k);
            int color = ((Integer) colors.get(k)).intValue();
            paint.setColor(color);
            // The stroke width scales along with the path, so strokes keep the width they were
            // drawn with on a bitmap larger or smaller than the view.
            paint.setStrokeWidth(stroke * width / binding.imageView.getWidth());
            // The scaled copy goes into a new Path, so the stored path stays in view coordinates
            // and can be scaled again on the next render.
            Path scaledPath = new Path();
            Matrix matrix = new Matrix();
            // For a 1000x800 bitmap shown in a 500x400 view, both factors are 2, so the point
            // (100, 50) lands at (200, 100) and a stroke width of 10 becomes 20. The two factors
            // differ when the view's aspect ratio differs from the bitmap's. A view width or
            // height of zero makes a factor infinite, so this must run after layout.
            matrix.setScale(((float) width) / binding.imageView.getWidth(), ((float) height) / binding.imageView.getHeight());
            path.transform(matrix, scaledPath);
            canvas.drawPath(scaledPath, paint);
        }

        // Restores the chosen color and width so that new strokes aren't drawn with the last
        // replayed stroke's settings.
        paint.setColor(selectedColor);
        paint.setStrokeWidth(chosenWidth);
        // The view shows canvasBitmap itself, so later drawing on canvas changes what the view
        // displays.
        binding.imageView.setImageBitmap(canvasBitmap);
        isRendered = true;
    }

    /**
     * Starts false and is set true by the first renderBitmap that finds a source bitmap; nothing
     * in this class sets it back to false.
     */
    public boolean isRendered = false;
    public boolean isBusy = false;
}
