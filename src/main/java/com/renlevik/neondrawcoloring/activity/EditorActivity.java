/*
 * Editor for glowing strokes drawn over a source picture. onCreate inflates the layout, checks
 * that every required child view exists, and builds the binding. It also creates empty per-stroke
 * lists and undo/redo stacks, then hands itself to listeners, chosen by mode number, for clicks,
 * sliders, touch, layout and pinch zoom. Each stroke is stored at one shared index across parallel
 * lists of path, width, glow radius, glow colour and colour. redrawCanvas replays every stroke
 * onto a fresh copy of sourceBitmap, scaled from the size of the view named redoButton to the
 * bitmap's pixel size. Listeners read and write the public fields directly.
 */
package com.renlevik.neondrawcoloring.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
import com.renlevik.kids.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

import observers.CanvasLayoutListener;

import touch.CanvasTouchListener;

import app.ui.layouts.EditorBinding;

import app.listeners.ZoomGestureListener;

import app.listeners2.EditorClickListener;
import app.listeners2.EditorSeekBarListener;
import app.listeners2.StrokeRecord;

public class EditorActivity extends BaseActivity {

    public EditorBinding binding;
    
    /**
     * The composed image that redrawCanvas builds. It stays null until the first redraw that finds
     * a source bitmap.
     */
    public Bitmap bitmap = null;
    /**
     * redrawCanvas does nothing while this is null, and its width and height fix the output size.
     */
    public Bitmap sourceBitmap;
    
    /**
     * Template paint: redrawCanvas copies it as the starting point for every replayed stroke, so
     * later changes here affect the next redraw.
     */
    public Paint paint;
    public Path currentPath;
    public Canvas canvas;
    
    /**
     * Opaque red brush colour and opaque white glow colour by default.
     */
    public int brushColor = 0xFFFF0000;
    public int shadowColor = 0xFFFFFFFF;
    public boolean isEraseMode = false;
    public boolean isPanning = false;
    public boolean isMoveMode = false;
    public boolean isToolSelected = true;
    /**
     * Set to true at the end of each redrawCanvas call; this class never clears it.
     */
    public boolean hasPainted = false;
    
    public float lastTouchX;
    public float lastTouchY;
    public float touchX;
    public float touchY;
    
    public final Matrix zoomMatrix = new Matrix();
    
    public ScaleGestureDetector scaleDetector;
    /**
     * Starts at 1, meaning no zoom. It is public, like zoomMatrix, so the zoom listeners can
     * update it.
     */
    public float scale = 1.0f;
    
    public static final int NONE = 0;

    /**
     * Parallel lists in which index i of each one describes stroke i. The paths are in the drawing
     * view's coordinates. redrawCanvas reads the same index from all five, so they must grow and
     * shrink together.
     */
    public ArrayList<Path> paths;
    public ArrayList<Float> strokeWidths;
    public ArrayList<Float> shadowRadii;
    public ArrayList<Integer> shadowColors;
    public ArrayList<Integer> colors;

    /**
     * Both stacks start empty in onCreate, and only the listeners that receive this activity push
     * to or pop from them.
     */
    public Stack<StrokeRecord> undoStack;
    public Stack<StrokeRecord> redoStack;
    public StrokeRecord currentStroke;

    /**
     * The "#" pattern prints no fraction digits and uses DecimalFormat's default half-even
     * rounding: 12.4 gives "12", 12.5 gives "12" and 13.5 gives "14".
     */
    public DecimalFormat valueFormat;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);

        // Inflated without a parent, so root becomes the content view itself.
        View root = getLayoutInflater().inflate(2131558433, null, false);
        // missingId is updated before each lookup, so when a lookup fails the exception after the
        // nested checks names that view. Example: if the fourth lookup returns null, missingId
        // still holds the fourth id.
        int missingId = 2131361877;
        FrameLayout frameLayout = ViewBindings.findChildViewById(root, 2131361877);
        if (frameLayout != null) {
            missingId = 2131361899;
            ImageView firstImage = ViewBindings.findChildViewById(root, 2131361899);
            if (firstImage != null) {
                missingId = 2131362022;
                ImageView secondImage = ViewBindings.findChildViewById(root, 2131362022);
                if (secondImage != null) {
                    missingId = 2131362149;
                    ImageView drawingImage = ViewBindings.findChildViewById(root, 2131362149);
                    if (drawingImage != null) {
                        missingId = 2131362254;
                        // These two views are only checked for presence and are not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById(root, 2131362254) != null) {
                            missingId = 2131362256;
                            if (ViewBindings.findChildViewById(root, 2131362256) != null) {
                                missingId = 2131362332;
                                LinearLayout firstPanel = ViewBindings.findChildViewById(root, 2131362332);
                                if (firstPanel != null) {
                                    missingId = 2131362373;
                                    ImageView fourthImage = ViewBindings.findChildViewById(root, 2131362373);
                                    if (fourthImage != null) {
                                        missingId = 2131362375;
                                        ImageView fifthImage = ViewBindings.findChildViewById(root, 2131362375);
                                        if (fifthImage != null) {
                                            missingId = 2131362376;
                                            LinearLayout secondPanel = ViewBindings.findChildViewById(root, 2131362376);
                                            if (secondPanel != null) {
                                                missingId = 2131362377;
                                                ImageView sixthImage = ViewBindings.findChildViewById(root, 2131362377);
                                                if (sixthImage != null) {
                                                    missingId = 2131362412;
                                                    ImageView seventhImage = ViewBindings.findChildViewById(root, 2131362412);
                                                    if (seventhImage != null) {
                                                        missingId = 2131362414;
                                                        ImageView eighthImage = ViewBindings.findChildViewById(root, 2131362414);
                                                        if (eighthImage != null) {
                                                            missingId = 2131362463;
                                                            AppCompatSeekBar firstSeekBar = ViewBindings.findChildViewById(root, 2131362463);
                                                            if (firstSeekBar != null) {
                                                                missingId = 2131362464;
                                                                AppCompatSeekBar secondSeekBar = ViewBindings.findChildViewById(root, 2131362464);
                                                                if (secondSeekBar != null) {
                                                                    missingId = 2131362465;
                                                                    TextView firstLabel = ViewBindings.findChildViewById(root, 2131362465);
                                                                    if (firstLabel != null) {
                                                                        missingId = 2131362466;
                                                                        TextView secondLabel = ViewBindings.findChildViewById(root, 2131362466);
                                                                        if (secondLabel != null) {
                                                                            missingId = 2131362564;
                                                                            ImageView ninthImage = ViewBindings.findChildViewById(root, 2131362564);
                                                                            if (ninthImage != null) {
                                                                                // setContentView receives root cast to a
                                                                                // RelativeLayout, so the layout's top element must
                                                                                // be one.
                                                                                RelativeLayout layout = (RelativeLayout) root;
                                                                                this.binding = new EditorBinding(layout, frameLayout, firstImage,
                                                                                        secondImage, drawingImage, firstPanel, fourthImage,
                                                                                        fifthImage, secondPanel, sixthImage, seventhImage,
                                                                                        eighthImage, firstSeekBar, secondSeekBar, firstLabel,
                                                                                        secondLabel, ninthImage);
                                                                                setContentView(layout);

                                                                                currentStroke = null;
                                                                                // Used to turn float slider values into whole-number
                                                                                // text.
                                                                                valueFormat = new DecimalFormat("#");

                                                                                // Every click handler shares EditorClickListener,
                                                                                // and the number picks the action. This one is mode
                                                                                // 0, with modes 1 to 7 set below.
                                                                                binding.previewImage.setOnClickListener(new EditorClickListener(this, 0));

                                                                                paths = new ArrayList<Path>();
                                                                                strokeWidths = new ArrayList<Float>();
                                                                                shadowRadii = new ArrayList<Float>();
                                                                                shadowColors = new ArrayList<Integer>();
                                                                                colors = new ArrayList<Integer>();
                                                                                undoStack = new Stack<StrokeRecord>();
                                                                                redoStack = new Stack<StrokeRecord>();

                                                                                // Pinch gestures are handled only when touch code
                                                                                // feeds events to this detector. The listener gets
                                                                                // this activity so it can update the zoom fields.
                                                                                this.scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this));

                                                                                // Both sliders share EditorSeekBarListener: mode 0
                                                                                // is the width slider and mode 1 the opacity slider.
                                                                                binding.widthSlider.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 0));
                                                                                binding.opacitySlider.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 1));

                                                                                // The global layout listener runs on layout passes,
                                                                                // once the drawing view has a real size.
                                                                                // redrawCanvas divides by that size.
                                                                                binding.redoButton.getViewTreeObserver().addOnGlobalLayoutListener(new CanvasLayoutListener(this, 7));
                                                                                // Touches on the drawing view go to
                                                                                // CanvasTouchListener in mode 4, with this activity
                                                                                // as the shared state holder.
                                                                                binding.redoButton.setOnTouchListener(new CanvasTouchListener(this, 4));

                                                                                binding.closeButton.setOnClickListener(new EditorClickListener(this, 1));
                                                                                binding.zoomInButton.setOnClickListener(new EditorClickListener(this, 2));
                                                                                binding.colorPreview.setOnClickListener(new EditorClickListener(this, 3));
                                                                                binding.clearButton.setOnClickListener(new EditorClickListener(this, 4));
                                                                                binding.undoButton.setOnClickListener(new EditorClickListener(this, 5));
                                                                                binding.eraserButton.setOnClickListener(new EditorClickListener(this, 6));
                                                                                binding.zoomOutButton.setOnClickListener(new EditorClickListener(this, 7));
                                                                                // Returning here skips the throw below, which is
                                                                                // reached only when one of the lookups above finds
                                                                                // no view.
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
        }
        // getResourceName gives the view's full name in the form "package:id/name", which makes
        // the failing layout entry easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Rebuilds the shown image from scratch: a new bitmap the size of sourceBitmap, the source
     * drawn at the origin, and then every stored stroke in list order, so later strokes sit on
     * top. It must run after the drawing view is laid out, because a width or height of 0 would
     * make the float scale factors infinite or NaN. Example: a 1080×1920 source shown in a 540×960
     * view gives a scale of 2, so a width of 10 becomes 20 pixels and a glow radius of 5 becomes
     * 10.
     */
    public final void redrawCanvas() {
        if (sourceBitmap == null) return;

        int targetWidth = sourceBitmap.getWidth();
        int targetHeight = sourceBitmap.getHeight();

        // Each call allocates a new bitmap and canvas. The fields then point at the new ones, and
        // the previous bitmap is no longer referenced here.
        bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        // The replay sets a copy, so the shared paint keeps the next stroke's width, glow and colour.
        Paint paint = new Paint(this.paint);

        for (int i = 0; i < paths.size(); i++) {
            Path srcPath = paths.get(i);

            float originalStrokeWidth = strokeWidths.get(i);
            float originalShadowRadius = shadowRadii.get(i);
            int shadowColor = shadowColors.get(i);
            int pathColor = colors.get(i);
            paint.setColor(pathColor);
            // Widths and glow radii are kept in view pixels, like the paths, and scale with them.
            paint.setStrokeWidth(originalStrokeWidth * targetWidth / binding.redoButton.getWidth());
            paint.setShadowLayer(originalShadowRadius * targetWidth / binding.redoButton.getWidth(), 0, 0, shadowColor);

            Path scaledPath = new Path();
            Matrix scaleMatrix = new Matrix();

            // Separate ratios map view coordinates onto bitmap pixels. Example: 1080/540 = 2
            // horizontally and 1920/960 = 2 vertically.
            float scaleX = (float) targetWidth / binding.redoButton.getWidth();
            float scaleY = (float) targetHeight / binding.redoButton.getHeight();
            scaleMatrix.setScale(scaleX, scaleY);

            // The stored path is left unchanged; the scaled copy is drawn, so repeated redraws
            // never scale a path twice.
            srcPath.transform(scaleMatrix, scaledPath);
            // Each stroke is blended with SRC_OVER, which is normal alpha compositing over what is
            // already drawn, whatever xfermode the copied paint held.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawPath(scaledPath, paint);
        }

        // The composed bitmap replaces whatever the drawing view showed before.
        binding.redoButton.setImageBitmap(bitmap);

        hasPainted = true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Replaces the default closing animation with the bottom slide pair. It has to come right
        // after the back handling starts the finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
