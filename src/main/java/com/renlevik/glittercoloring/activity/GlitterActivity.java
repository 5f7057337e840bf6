/*
 * A coloring screen where the user paints glitter textures over a picture. onCreate checks each
 * required child view and builds a ColoringBinding. It creates the stroke lists and undo/redo
 * stacks and fills a horizontal palette with ten glitter images. It also attaches seven
 * GlitterButtonListener instances, a SeekBarListener, a layout listener, a touch listener and a
 * ScaleGestureDetector, each pointing back at this activity. Strokes are kept in three parallel
 * lists, paths, strokeWidths and shaders, in image-view coordinates, and renderPaths redraws
 * sourceBitmap plus every stored stroke into a fresh bitmap each time it runs.
 */
package com.renlevik.glittercoloring.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.OnScaleGestureListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renlevik.BaseActivity;
import com.renlevik.glittercoloring.R;

import seekbar.SeekBarListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import observers.CanvasLayoutListener;

import touch.CanvasTouchListener;

import databinding.ColoringBinding;

import app.listeners.GlitterButtonListener;
import app.listeners.PaintStep;
import app.listeners.ZoomGestureListener;

import app.ui.AssetImageAdapter;

import callbacks.AdLoadListener;

public class GlitterActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * path, paint, canvas and sourceBitmap are not assigned in onCreate; renderPaths reads paint's
     * shader and width, so paint must be set before any render.
     */
    public Path path;
    public Paint paint;
    public Canvas canvas;
    public Bitmap sourceBitmap;
    /**
     * Stays null until the first renderPaths call that has a source bitmap, and is replaced by a
     * new ARGB_8888 bitmap on every later call.
     */
    public Bitmap canvasBitmap = null;
    public ColoringBinding binding;
    public boolean isErasing = false;
    public PaintStep currentTool;
    /**
     * paths, strokeWidths and shaders are parallel: entry i of each describes the same stroke, so
     * they have to grow and shrink together or renderPaths reads a mismatched or missing entry.
     */
    public ArrayList<Path> paths;
    public ArrayList<Float> strokeWidths;
    /**
     * Both stacks hold PaintStep entries and start empty in onCreate.
     */
    public Stack<PaintStep> undoStack;
    public Stack<PaintStep> redoStack;
    public ArrayList<Shader> shaders;
    public ScaleGestureDetector scaleDetector;
    public boolean isPanning = false;
    public boolean isEnabled = true;
    /**
     * The pattern "#" prints no fraction digits, so 12.6 is formatted as "13".
     */
    public DecimalFormat decimalFormat;
    /**
     * Becomes true at the end of the first renderPaths call that gets past the null check; nothing
     * in this class sets it back to false.
     */
    public boolean hasRendered = false;
    /**
     * matrix starts as the identity and zoom at 1, meaning no scaling; the start and last
     * coordinates are 0 until something writes them.
     */
    public final Matrix matrix = new Matrix();
    public float zoom = 1.f;
    public float startX, startY;
    public float lastX, lastY;

    /**
     * Rebuilds the shown image from scratch: copies sourceBitmap into a new bitmap, draws every
     * stored stroke on top, then shows the result in binding.imageView. While sourceBitmap is null
     * it returns at once and changes nothing.
     */
    public final void renderPaths() {
        if (sourceBitmap == null) return;
        // w and h are bitmap pixels, while stored paths and widths are in view pixels, so each
        // stroke is scaled by bitmap size over view size.
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);

        // The source image goes down first so every stroke is painted over it.
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        Shader chosenShader = paint.getShader();
        float chosenWidth = paint.getStrokeWidth();
        // Strokes are drawn oldest first, so where two overlap the later one ends up on top.
        for (int i = 0; i < paths.size(); i++) {
            Path storedPath = paths.get(i);
            float strokeWidth = strokeWidths.get(i);
            Shader shader = shaders.get(i);

            // The shared paint is changed per stroke; the chosen texture and width are put back
            // after the loop.
            paint.setShader(shader);
            // The width is kept in view pixels, like the path, and scales with it.
            paint.setStrokeWidth(strokeWidth * w / binding.imageView.getWidth());
            Path scaledPath = new Path();
            // paths are kept in view coordinates; scale them to the bitmap size
            Matrix scaleMatrix = new Matrix();
            // Example: a 1000×800 bitmap shown in a 500×400 view gives a scale of 2 on both axes,
            // so a 10-pixel stroke through view point (50, 40) is drawn 20 pixels wide through
            // (100, 80).
            scaleMatrix.setScale((float) w / binding.imageView.getWidth(), (float) h / binding.imageView.getHeight());
            // transform writes into scaledPath, so the stored path stays in view coordinates and
            // the next render scales it again from the same values.
            storedPath.transform(scaleMatrix, scaledPath);
            canvas.drawPath(scaledPath, paint);
        }
        paint.setShader(chosenShader);
        paint.setStrokeWidth(chosenWidth);
        // canvas keeps pointing at canvasBitmap after this, so other code can draw straight onto
        // the bitmap that is now shown.
        binding.imageView.setImageBitmap(canvasBitmap);
        hasRendered = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558436, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = 2131361877;
        // The same pattern as the other screens: missingId is set before each lookup so the final
        // exception names the first absent view. The views with ids 2131362254, 2131362256,
        // 2131362376 and 2131362561 are only checked for presence and are not kept in the binding.
        FrameLayout frameLayout = ViewBindings.findChildViewById(root, 2131361877);
        if (frameLayout != null) {
            missingId = 2131361899;
            ImageView firstImage = ViewBindings.findChildViewById(root, 2131361899);
            if (firstImage != null) {
                missingId = 2131362022;
                ImageView secondImage = ViewBindings.findChildViewById(root, 2131362022);
                if (secondImage != null) {
                    missingId = 2131362149;
                    ImageView thirdImage = ViewBindings.findChildViewById(root, 2131362149);
                    if (thirdImage != null) {
                        missingId = 2131362254;
                        if (ViewBindings.findChildViewById(root, 2131362254) != null) {
                            missingId = 2131362256;
                            if (ViewBindings.findChildViewById(root, 2131362256) != null) {
                                missingId = 2131362292;
                                LinearLayout firstLayout = ViewBindings.findChildViewById(root, 2131362292);
                                if (firstLayout != null) {
                                    missingId = 2131362373;
                                    ImageView fourthImage = ViewBindings.findChildViewById(root, 2131362373);
                                    if (fourthImage != null) {
                                        missingId = 2131362376;
                                        if (ViewBindings.findChildViewById(root, 2131362376) != null) {
                                            missingId = 2131362410;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131362410);
                                            if (recyclerView != null) {
                                                missingId = 2131362412;
                                                ImageView fifthImage = ViewBindings.findChildViewById(root, 2131362412);
                                                if (fifthImage != null) {
                                                    missingId = 2131362414;
                                                    ImageView sixthImage = ViewBindings.findChildViewById(root, 2131362414);
                                                    if (sixthImage != null) {
                                                        missingId = 2131362453;
                                                        ImageView seventhImage = ViewBindings.findChildViewById(root, 2131362453);
                                                        if (seventhImage != null) {
                                                            missingId = 2131362463;
                                                            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(root,
                                                                    2131362463);
                                                            if (seekBar != null) {
                                                                missingId = 2131362466;
                                                                TextView textView = ViewBindings.findChildViewById(root, 2131362466);
                                                                if (textView != null) {
                                                                    missingId = 2131362561;
                                                                    if (ViewBindings.findChildViewById(root, 2131362561) != null) {
                                                                        missingId = 2131362564;
                                                                        ImageView eighthImage = ViewBindings.findChildViewById(root,
                                                                                2131362564);
                                                                        if (eighthImage != null) {
                                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                                            binding = new ColoringBinding(rootLayout,
                                                                                    frameLayout, firstImage, secondImage,
                                                                                    thirdImage, firstLayout, fourthImage,
                                                                                    recyclerView, fifthImage, sixthImage,
                                                                                    seventhImage, seekBar, textView,
                                                                                    eighthImage);
                                                                            setContentView(rootLayout);
                                                                            // No tool is chosen at start; currentTool is null
                                                                            // until some listener sets it.
                                                                            currentTool = null;
                                                                            decimalFormat = new DecimalFormat("#");
                                                                            // The seven GlitterButtonListener instances get
                                                                            // indices 0 through 6, so one class handles every
                                                                            // button and tells them apart by index.
                                                                            binding.firstButton.setOnClickListener(new GlitterButtonListener(this, DEFAULT_INDEX));

                                                                            // The stroke lists and stacks are created fresh on
                                                                            // each onCreate, so strokes from an earlier instance
                                                                            // of this screen do not carry over.
                                                                            paths = new ArrayList<>();
                                                                            strokeWidths = new ArrayList<>();
                                                                            shaders = new ArrayList<>();
                                                                            undoStack = new Stack<>();
                                                                            redoStack = new Stack<>();

                                                                            OnScaleGestureListener onScaleGestureListener = new ZoomGestureListener(this);
                                                                            // The detector reports scale gestures to a
                                                                            // ZoomGestureListener that is also given this
                                                                            // activity.
                                                                            scaleDetector = new ScaleGestureDetector(this, onScaleGestureListener);

                                                                            // Ten palette image paths under palette/, passed to
                                                                            // AssetImageAdapter in this order.
                                                                            List<String> imagePaths = Arrays
                                                                                    .asList("palette/glitter_1.png", "palette/glitter_2.png", "palette/glitter_3.png",
                                                                                    "palette/glitter_4.png", "palette/glitter_5.png", "palette/glitter_6.png",
                                                                                    "palette/glitter_7.png", "palette/glitter_8.png", "palette/glitter_9.png",
                                                                                    "palette/glitter_10.png");
                                                                            // The list scrolls horizontally and reverseLayout is
                                                                            // false, so adapter position 0 sits at the start of
                                                                            // the row.
                                                                            AssetImageAdapter adapter = new AssetImageAdapter(this, imagePaths);
                                                                            ((RecyclerView) binding.paletteList).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                                                            ((RecyclerView) binding.paletteList).setAdapter(adapter);
                                                                            binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
                                                                            // A global layout callback runs once the view tree
                                                                            // is laid out, when binding.imageView has a real
                                                                            // width and height; renderPaths divides by both, so
                                                                            // they need to be non-zero before it runs.
                                                                            binding.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new CanvasLayoutListener(this, 6));
                                                                            // binding.imageView is the only view here given a
                                                                            // touch listener; it gets CanvasTouchListener with
                                                                            // index 2.
                                                                            binding.imageView.setOnTouchListener(new CanvasTouchListener(this, 2));
                                                                            binding.secondButton.setOnClickListener(new GlitterButtonListener(this, 1));
                                                                            binding.thirdButton.setOnClickListener(new GlitterButtonListener(this, 2));
                                                                            binding.fourthButton.setOnClickListener(new GlitterButtonListener(this, 3));
                                                                            binding.brushButton.setOnClickListener(new GlitterButtonListener(this, 4));
                                                                            binding.plainBrushButton.setOnClickListener(new GlitterButtonListener(this, 5));
                                                                            binding.eraserButton.setOnClickListener(new GlitterButtonListener(this, 6));
                                                                            // The adapter's sticker field is set after
                                                                            // setAdapter, to an AdLoadListener for this activity
                                                                            // with index 4.
                                                                            adapter.sticker = new AdLoadListener(GlitterActivity.this, 4);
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
        // Reached only when one of the lookups above returned null; getResourceName turns
        // missingId into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // As on the other detail screens, the custom animations are applied after the default back
        // handling.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
