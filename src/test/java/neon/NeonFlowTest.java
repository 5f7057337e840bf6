/*
 * Drives the neon app's screens after its splash inside Robolectric, each test building one
 * activity fresh and acting on it through clicks, seekbar changes and synthetic touches from the
 * shared Screens helpers. Results are read from the intent the app starts next, the latest dialog
 * and toast, and the editor's public stroke lists and bitmap. Saving and image loading may finish
 * later, so those checks poll with waitUntil rather than asserting at once.
 */
package neon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.EditorActivity;
import com.renlevik.neondrawcoloring.activity.MainActivity;
import com.renlevik.neondrawcoloring.activity.PrivacyActivity;
import com.renlevik.neondrawcoloring.activity.TempActivity;
import com.renlevik.neondrawcoloring.activity.ViewActivity;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The neon flow after its splash (AppStartTest runs that): menu, picture grid, editor, view screen and privacy page,
 * through its own screens and buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonFlowTest {

    @Test
    public void menuOpensItsFourOptionsAndBackAsksToExit() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.menu_start).performClick();
        assertEquals(TempActivity.class.getName(), opened());
        menu.findViewById(R.id.layout_third).performClick();
        assertEquals(PrivacyActivity.class.getName(), opened());
        menu.findViewById(R.id.layout_fifth).performClick();
        // Share goes through a chooser, so the app's own send intent is wrapped as EXTRA_INTENT
        // and the store link is read from there.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // No store app: rate falls back to the web page.
        String web = "http://play.google.com/store/apps/details?id=" + menu.getPackageName();
        // noStoreApp maps only the http page to a browser and turns on activity checking, so the
        // rate option has to end up starting that web page itself.
        noStoreApp(menu, web);
        menu.findViewById(R.id.layout_fourth).performClick();
        assertEquals(web, started().getDataString());

        // Back does not finish at once; it shows a dialog, and the positive button then finishes
        // the menu.
        menu.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gridShowsEveryPictureAndATapOpensTheEditor() {
        // setup brings the activity to resumed; idle then runs the looper 200 ms so the adapter
        // and first tiles are laid out before they are read.
        TempActivity grid = Robolectric.buildActivity(TempActivity.class).setup().get();
        idle();
        RecyclerView list = grid.findViewById(R.id.recycler_view_list);
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        // Eight pictures in two columns; the span lookup gives position 5 one column and position
        // 6 the whole row.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(2, layout.getSpanCount());
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(5));
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(6));
        View tile = list.getChildAt(0);
        assertNotNull(((ImageView) tile.findViewById(R.id.image_view)).getDrawable());
        tile.performClick();
        Intent editor = started();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The tile passes its picture as an asset-relative path in the image extra, the same
        // intent the editor test below builds by hand.
        assertEquals("neon/neon_1.png", editor.getStringExtra("image"));
    }

    @Test
    public void editorDrawsGlowingStrokesUndoesRedoesMovesAndProceeds() {
        // gallery registers streams for the first four image URIs so proceeding can save the
        // picture and the view screen can read it back.
        gallery();
        Intent intent = new Intent().putExtra("image", "neon/neon_1.png");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        ImageView canvas = editor.findViewById(R.id.image_third);
        assertNotNull(canvas.getDrawable());
        // Proceeding with no stroke stays on the editor and only shows a toast.
        editor.findViewById(R.id.image_second).performClick();
        assertEquals("Haven't painted yet", ShadowToast.getTextOfLatestToast());

        ((SeekBar) editor.findViewById(R.id.seekbar_first)).setProgress(19);
        ((SeekBar) editor.findViewById(R.id.seekbar_second)).setProgress(4);
        // The labels show progress plus one, so 19 reads 20 and 4 reads 5; these become the next
        // stroke's width and glow radius.
        assertEquals("20", ((TextView) editor.findViewById(R.id.label_first)).getText().toString());
        assertEquals("5", ((TextView) editor.findViewById(R.id.label_second)).getText().toString());
        editor.findViewById(R.id.image_fifth).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, editor.brushColor);

        // A horizontal drag through the middle, 10 px in from each edge, gives one stroke across
        // the picture's centre pixel.
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        assertEquals(1, editor.paths.size());
        assertEquals(20f, editor.strokeWidths.get(0), 0);
        assertEquals(5f, editor.shadowRadii.get(0), 0);
        assertEquals(Color.WHITE, (int) editor.colors.get(0));
        assertEquals(Color.WHITE, editor.bitmap.getPixel(editor.bitmap.getWidth() / 2, editor.bitmap.getHeight() / 2));
        // The stroke is as wide in the picture as it was drawn on the screen.
        Bitmap drawn = editor.bitmap;
        // Counts white pixels down the picture's centre column, which is the stroke's thickness in
        // picture pixels.
        long width = IntStream.range(0, drawn.getHeight()).filter(y -> drawn.getPixel(drawn.getWidth() / 2, y) == Color.WHITE).count();
        // Screen width scales by picture width over view width: a 720 px picture shown 360 px wide
        // must show 20 as 40 ± 2.
        assertEquals(20f * drawn.getWidth() / canvas.getWidth(), width, 2);

        // image_tenth is undo; with one stroke it empties all five parallel lists together.
        editor.findViewById(R.id.image_tenth).performClick();
        assertTrue(editor.paths.isEmpty() && editor.strokeWidths.isEmpty() && editor.shadowRadii.isEmpty()
                && editor.colors.isEmpty() && editor.shadowColors.isEmpty());
        // image_seventh is redo and restores the stroke with its stored glow radius.
        editor.findViewById(R.id.image_seventh).performClick();
        assertEquals(1, editor.paths.size());
        assertEquals(5f, editor.shadowRadii.get(0), 0);
        // Undo takes back the last stroke only: the others keep their widths.
        ((SeekBar) editor.findViewById(R.id.seekbar_first)).setProgress(9);
        // Strokes of width 10 and then 20 follow, so the lists hold 20, 10, 20 before the undo and
        // 20, 10 after it.
        drag(canvas, 10, 20, 60, 20);
        ((SeekBar) editor.findViewById(R.id.seekbar_first)).setProgress(19);
        drag(canvas, 10, 40, 60, 40);
        editor.findViewById(R.id.image_tenth).performClick();
        assertEquals(java.util.Arrays.asList(20f, 10f), editor.strokeWidths);

        // image_eighth switches to moving: the drag shifts the canvas by its x distance, 80 − 50 =
        // 30, and adds no stroke.
        editor.findViewById(R.id.image_eighth).performClick();
        drag(canvas, 50, 50, 80, 90);
        assertEquals(2, editor.paths.size());
        assertEquals(30f, canvas.getTranslationX(), 0.5f);
        // The canvas's scale must follow the editor's scale field, and the pinch must add no
        // stroke.
        pinch(canvas);
        assertTrue(editor.scale > 1f && canvas.getScaleX() == editor.scale);
        assertEquals(2, editor.paths.size());
        assertEquals(View.GONE, editor.findViewById(R.id.panel_first).getVisibility());

        // With a stroke drawn and the gallery registered, proceed saves the picture and passes its
        // content URI as imageUri.
        editor.findViewById(R.id.image_second).performClick();
        Intent view = started();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertNotNull(view.getStringExtra("imageUri"));
    }

    /**
     * Without gallery(), saving is expected to fail; the test polls for the failure toast and then
     * checks that no screen was started.
     */
    @Test
    public void proceedStaysOnTheEditorWhenTheGalleryRefusesThePicture() {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("image", "neon/neon_1.png")).setup().get();
        idle();
        ImageView canvas = editor.findViewById(R.id.image_third);
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        editor.findViewById(R.id.image_second).performClick();
        waitUntil(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void viewScreenShowsSavesAndSetsTheWallpaper() {
        gallery();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        String uri = MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), picture, "Image", null);
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, new Intent().putExtra("imageUri", uri)).setup().get();
        ImageView image = view.findViewById(R.id.detail_image);
        // The image loads after setup, so the test polls until the view has a drawable.
        waitUntil(() -> image.getDrawable() != null);

        view.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        view.findViewById(R.id.btn_wallpaper).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the third choice of the wallpaper dialog.
        shadowOf(choice).clickOnItem(2);
        assertEquals("Successful Set wallpaper", ShadowToast.getTextOfLatestToast());
        int[] set = wallpaperIds();
        // Each set gets a higher id, so a positive lock id below the home id shows both were set.
        assertTrue(set[1] > 0 && set[0] > set[1]); // lock first, then home
        view.findViewById(R.id.btn_back).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void privacyPageShowsTheBundledPolicy() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
