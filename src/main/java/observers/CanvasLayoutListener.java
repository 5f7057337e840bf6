/*
 * Waits until a screen's canvas view has been laid out, then loads the picture or takes the bitmap
 * that the screen's later drawing works on. The host is cast to the activity type that matches the
 * kind, so a kind paired with the wrong host throws ClassCastException. Each of kinds 4 to 7
 * removes this listener before doing its work. Global layout fires again on later passes, so this
 * makes the setup run once per registration.
 */
package observers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.ColoringBitmapTarget;

/**
 * Runs once a screen's canvas view has its size: kind 4 keeps the tap-fill bitmap, 5 loads the
 * stroke screen's picture, 6 the glitter screen's picture and paint, 7 the glow editor's.
 */
public final class CanvasLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object host;
    public final int kind;

    public CanvasLayoutListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 4:
                ColorActivity colorActivity = (ColorActivity) host;
                // Removing first means later layout passes can no longer reach this case.
                colorActivity.paintView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                colorActivity.bitmap = colorActivity.paintView.getBitmap();
                return;
            case 5:
                ColoringActivity coloringActivity = (ColoringActivity) host;
                coloringActivity.binding.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Uri uri = Uri.parse("file:///android_asset/" + coloringActivity.getIntent().getStringExtra("image"));
                // Glide loads asynchronously, so the result reaches ColoringBitmapTarget, which
                // holds this listener, after this method has returned.
                Glide.with(coloringActivity).asBitmap().load(uri).into(new ColoringBitmapTarget(this));
                return;
            case 6:
                GlitterActivity glitterActivity = (GlitterActivity) host;
                glitterActivity.binding.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                try (InputStream in = glitterActivity.getAssets().open(glitterActivity.getIntent().getStringExtra("image"))) {
                    // The copy gives a mutable ARGB_8888 bitmap that strokes can be drawn onto. A
                    // failed asset open is rethrown as an unchecked exception.
                    glitterActivity.sourceBitmap = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                glitterActivity.binding.imageView.setImageBitmap(glitterActivity.sourceBitmap);
                glitterActivity.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                glitterActivity.paint.setStyle(Paint.Style.STROKE);
                glitterActivity.paint.setStrokeJoin(Paint.Join.ROUND);
                glitterActivity.paint.setStrokeCap(Paint.Cap.ROUND);
                glitterActivity.paint.setStrokeWidth(20.0f);
                // The seek bar at 19 and the label at 20 both describe the starting stroke width
                // of 20, as progress + 1 would give it.
                glitterActivity.binding.seekBar.setProgress(19);
                glitterActivity.binding.widthText.setText(glitterActivity.decimalFormat.format(20.0f));
                return;
            case 7:
                EditorActivity editorActivity = (EditorActivity) host;
                editorActivity.binding.redoButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                try (InputStream in = editorActivity.getAssets().open(editorActivity.getIntent().getStringExtra("image"))) {
                    editorActivity.sourceBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                editorActivity.binding.redoButton.setImageBitmap(editorActivity.sourceBitmap);
                editorActivity.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                editorActivity.paint.setStyle(Paint.Style.STROKE);
                editorActivity.paint.setStrokeJoin(Paint.Join.ROUND);
                editorActivity.paint.setStrokeCap(Paint.Cap.ROUND);
                editorActivity.paint.setColor(editorActivity.brushColor);
                // The + 1 keeps the stroke width at 1 or more when the slider sits at 0; for
                // example, progress 9 gives a 10-pixel stroke.
                editorActivity.paint.setStrokeWidth(editorActivity.binding.widthSlider.getProgress() + 1);
                // The shadow radius likewise stays at least 1. Its zero offsets make the
                // shadowColor glow spread evenly around the stroke.
                editorActivity.paint.setShadowLayer(editorActivity.binding.opacitySlider.getProgress() + 1, 0, 0, editorActivity.shadowColor);
                return;
            // Kinds other than 4 to 7 do nothing and leave the listener registered.
            default:
                return;
        }
    }
}
