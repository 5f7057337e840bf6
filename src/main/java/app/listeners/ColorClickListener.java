/*
 * Handles the toolbar clicks of the coloring screen, with the action code given at construction
 * choosing one behavior: going back, saving the picture and opening the detail screen, undo, redo,
 * opening a color picker, or marking the paint button as selected. Undo and redo move bitmaps
 * between the paint view's history and redo lists. Both lists act as stacks whose last element is
 * the newest state. The chosen bitmap is shown as a mutable copy in the view's current bitmap.
 * Mode selection is shown by giving one button a background and clearing the other's.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.ui.colorpicker.ColorPickerBuilder;
import app.draw.ColoringState;

import callbacks.AdLoadListener;

import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.DetailActivity;
import com.renlevik.glittercoloring.widget.PaintView;
import com.renlevik.glittercoloring.R;

import androidx.core.content.ContextCompat;

import rating.RateDialogClickListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

 public final class ColorClickListener implements View.OnClickListener {
    public final ColorActivity activity;
    public final int action;

    public ColorClickListener(ColorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Code 0 navigates back and then applies the shared enter and exit animations.
            case 0:
                final ColorActivity colorActivity = activity;
                colorActivity.onBackPressed();
                colorActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;


            case 1:
                final ColorActivity colorActivity2 = activity;
                Intent intent2 = new Intent(colorActivity2, DetailActivity.class);
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                colorActivity2.paintView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
                // The bitmap is saved to the media store, and the resulting uri is passed to the
                // detail screen as a string extra; when the save fails, the screen stays.
                String saved = MediaStore.Images.Media.insertImage(colorActivity2.getContentResolver(), colorActivity2.paintView.getBitmap(), "Image", null);
                if (saved == null) {
                    Toast.makeText(colorActivity2, "Failed to save image", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent2.putExtra("imageUri", Uri.parse(saved).toString());
                colorActivity2.startActivity(intent2);
                colorActivity2.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;


            case 2:
                PaintView paintView = activity.paintView;
                ArrayList<Bitmap> arrayList = paintView.history;
                // Undo needs at least one history entry, and the removed newest entry goes onto
                // the redo list so that code 3 can bring it back. For example, with history [A, B,
                // C], undo moves C to redo and shows a copy of B.
                if (arrayList.size() > 0) {
                    Bitmap remove = arrayList.remove(arrayList.size() - 1);
                    paintView.redoStack.add(remove);
                    // A copy is shown, so later fills leave the history entries as they were; when
                    // no history is left, a fresh copy of the original bitmap is shown.
                    paintView.scaledBitmap = arrayList.size() > 0 ? ((Bitmap) arrayList.get(arrayList.size() - 1)).copy(Bitmap.Config.ARGB_8888, true) : Bitmap.createBitmap(paintView.originalBitmap);
                    paintView.invalidate();
                    return;
                }
                return;
            case 3:
                PaintView paintView4 = activity.paintView;
                ArrayList<Bitmap> arrayList2 = paintView4.redoStack;
                // Redo moves the newest redo entry back onto the history and shows it as a mutable
                // ARGB_8888 copy, the same way undo does.
                if (arrayList2.size() > 0) {
                    Bitmap remove3 = arrayList2.remove(arrayList2.size() - 1);
                    paintView4.history.add(remove3);
                    paintView4.scaledBitmap = remove3.copy(Bitmap.Config.ARGB_8888, true);
                    paintView4.invalidate();
                    return;
                }
                return;

            // Code 4 marks the color button as selected and opens a color wheel preset to the
            // current fill color. OK is handled by a listener that wraps an AdLoadListener for
            // this activity. Cancel runs ExitPositiveListener code 0, which restores the
            // paint-button selection.
            case 4:
                final ColorActivity colorActivity4 = activity;
                colorActivity4.binding.colorButton.setBackground(ContextCompat.getDrawable(colorActivity4, 2131231154));
                colorActivity4.binding.paintButton.setBackground(null);
                ColorPickerBuilder builder = ColorPickerBuilder.create(colorActivity4);
                // Only slot 0 is filled, so build counts 1 filled slot and selects 1 / 2 = 0 for
                // the picker and both sliders.
                builder.initialColors[0] = ColoringState.fillColor;
                builder.dialogBuilder.setTitle("Choose Color");
                builder.colorPicker.setDensity(12);
                builder.colorPicker.setRenderer(ColoringState.wheelRenderer(2));
                builder.dialogBuilder.params.positiveText = "OK";
                builder.dialogBuilder.params.positiveListener = new RateDialogClickListener(builder, new AdLoadListener(colorActivity4, 2));
                builder.dialogBuilder.setNegativeListener(new ExitPositiveListener(colorActivity4, 0));
                builder.build().show();
                return;

            // Any other code marks the paint button as selected and clears the color button's
            // background.
            default:
                final ColorActivity colorActivity3 = activity;
                colorActivity3.binding.paintButton.setBackground(ContextCompat.getDrawable(colorActivity3, 2131231154));
                colorActivity3.binding.colorButton.setBackground(null);
                return;
        }
    }


}
