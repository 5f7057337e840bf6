/*
 * Sets up a painting screen from an inflated layout. onCreate looks up each required child view by
 * id and wraps the views in a ColorBinding. It then connects the back, save, undo, redo, color and
 * paint buttons to ColorClickListener instances, which are told apart only by an index from 0 to
 * 5. The PaintView gets a CanvasLayoutListener, so some setup waits until layout. If any required
 * view is missing, onCreate ends by throwing a NullPointerException that names that view's
 * resource.
 */
package com.renlevik.glittercoloring.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.widget.PaintView;

import observers.CanvasLayoutListener;

import bindings.ColorBinding;

import app.listeners.ColorClickListener;

public class ColorActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Bitmap bitmap;
    public ColorBinding binding;
    public PaintView paintView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getLayoutInflater().inflate(2131558428, null, false);
        // i always holds the id of the lookup in progress, so the exception at the end can name
        // whichever view came back null.
        int i = 2131361877;
        FrameLayout frameLayout = ViewBindings.findChildViewById(v, i);
        if (frameLayout != null) {
            i = 2131361899;
            ImageView imageView1 = ViewBindings.findChildViewById(v, i);
            if (imageView1 != null) {
                i = 2131362022;
                ImageView imageView2 = ViewBindings.findChildViewById(v, i);
                if (imageView2 != null) {
                    i = 2131362254;
                    // Some ids are only checked for presence: these views must exist, but they
                    // aren't stored in the binding.
                    if (ViewBindings.findChildViewById(v, i) != null) {
                        i = 2131362256;
                        if (ViewBindings.findChildViewById(v, i) != null) {
                            i = 2131362373;
                            ImageView imageView3 = ViewBindings.findChildViewById(v, i);
                            if (imageView3 != null) {
                                i = 2131362376;
                                if (ViewBindings.findChildViewById(v, i) != null) {
                                    i = 2131362374;
                                    PaintView drawingView = ViewBindings.findChildViewById(v, i);
                                    if (drawingView != null) {
                                        i = 2131362412;
                                        ImageView imageView4 = ViewBindings.findChildViewById(v, i);
                                        if (imageView4 != null) {
                                            i = 2131362453;
                                            ImageView imageView5 = ViewBindings.findChildViewById(v, i);
                                            if (imageView5 != null) {
                                                i = 2131362561;
                                                if (ViewBindings.findChildViewById(v, i) != null) {
                                                    i = 2131362564;
                                                    ImageView imageView6 = ViewBindings.findChildViewById(v, i);
                                                    if (imageView6 != null) {
                                                        // The inflated root is cast to RelativeLayout, so
                                                        // the layout's root element must be one.
                                                        RelativeLayout root = (RelativeLayout) v;
                                                        binding = new ColorBinding(root, frameLayout, imageView1, imageView2, imageView3, drawingView, imageView4, imageView5, imageView6);
                                                        setContentView(root);
                                                        binding.backButton.setOnClickListener(new ColorClickListener(this, 0));



                                                        // findViewById on the activity works only once
                                                        // setContentView has attached the layout; it uses
                                                        // the same id as the PaintView checked above.
                                                        paintView = findViewById(2131362374);
                                                        // An OnGlobalLayoutListener is called on every
                                                        // layout pass of the tree, not just the first,
                                                        // unless it removes itself.
                                                        paintView.getViewTreeObserver()
                                                                .addOnGlobalLayoutListener(new CanvasLayoutListener(this, 4));


                                                        // Each listener gets this activity and an index, and
                                                        // the index is the only thing that tells the six
                                                        // listeners apart.
                                                        binding.saveButton.setOnClickListener(new ColorClickListener(this, 1));

                                                        binding.undoButton.setOnClickListener(new ColorClickListener(this, 2));
                                                        binding.redoButton.setOnClickListener(new ColorClickListener(this, 3));
                                                        binding.colorButton.setOnClickListener(new ColorClickListener(this, 4));
                                                        binding.paintButton.setOnClickListener(new ColorClickListener(this, 5));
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id in i into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }
    @Override
    public final void onBackPressed() {
        // The transition is set after super.onBackPressed, so it replaces the default animation of
        // the closing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
