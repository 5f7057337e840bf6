/*
 * Robolectric tests that drive the glitter app's screens by building each activity, clicking its
 * views and reading back pixels, intents, toasts and dialogs. Native graphics mode is on because
 * most checks read real pixel values from the painted bitmaps. The static fields of ColoringState
 * carry choices between screens and between tests: a test writes listMode, picturePath or
 * fillColor before building a screen, and reads them back after a tap. Tests that save a picture
 * call gallery() first, except the one that expects saving to fail.
 */
package glitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.DetailActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.glittercoloring.activity.HomeActivity;
import com.renlevik.glittercoloring.activity.ListActivity;
import com.renlevik.glittercoloring.activity.PrivacyActivity;
import com.renlevik.glittercoloring.widget.PaintView;
import com.renlevik.kids.StartActivity;
import com.renlevik.neondrawcoloring.activity.TempActivity;
import com.renlevik.neondrawcoloring.activity.ViewActivity;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.ColorPicker;

import app.draw.ColoringState;

/**
 * The glitter flow after its splash (AppStartTest runs that): home hub, picture list, painting
 * screens, detail screen and privacy page, through its own screens and buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitterFlowTest {

    @Test
    public void hubButtonsOpenTheirScreensAndExitAsksFirst() {
        // One hub screen serves every button in turn; each click is checked through the next
        // opened or started activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_neon).performClick();
        assertEquals(TempActivity.class.getName(), opened());
        home.findViewById(R.id.home_kids).performClick();
        assertEquals(StartActivity.class.getName(), opened());
        // The coloring and palette buttons both open ListActivity, so only ColoringState.listMode
        // tells the two cases apart.
        home.findViewById(R.id.home_coloring).performClick();
        assertEquals(ListActivity.class.getName(), opened());
        assertEquals("coloring", ColoringState.listMode);
        home.findViewById(R.id.home_palette).performClick();
        assertEquals(ListActivity.class.getName(), opened());
        assertEquals("palette", ColoringState.listMode);
        home.findViewById(R.id.layout_third).performClick();
        assertEquals(PrivacyActivity.class.getName(), opened());
        home.findViewById(R.id.home_share).performClick();
        // Share starts a chooser that wraps the real send intent, so the link text is read from
        // the chooser's EXTRA_INTENT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.layout_fourth).performClick();
        // With a store app present, rate opens the market scheme link for this package.
        assertEquals("market://details?id=" + home.getPackageName(), started().getDataString());
        // With no store app the rate button falls back to the web page.
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        // The fallback link here uses http, while the share link above uses https; each string is
        // checked as written.
        noStoreApp(home, web);
        home.findViewById(R.id.layout_fourth).performClick();
        assertEquals(web, started().getDataString());

        home.findViewById(R.id.layout_fifth).performClick();
        // The exit button only asks; a negative answer must leave the hub running.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!home.isFinishing());
        // Back asks the same question, and only a positive answer finishes the hub.
        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void listShowsEachPictureAndATapOpensTheModesScreen() {
        // The mode is set before the list is built, since this run expects the coloring branch to
        // open ColorActivity.
        ColoringState.listMode = "coloring";
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView tiles = list.findViewById(R.id.recycler_view_list);
        // Four pictures are bundled for this list; getChildAt only works because setup has laid
        // out the tiles.
        assertEquals(4, tiles.getAdapter().getItemCount());
        assertNotNull(((ImageView) tiles.getChildAt(1).findViewById(R.id.image_view)).getDrawable());
        tiles.getChildAt(1).performClick();
        Intent color = started();
        assertEquals(ColorActivity.class.getName(), color.getComponent().getClassName());
        // The tile at index 1 maps to file 2, so the list numbers its files from one.
        assertEquals("glitter/2.png", color.getStringExtra("image"));
        assertEquals("glitter/2.png", ColoringState.picturePath);

        // A second list is built after the mode changes, so the palette branch runs on a fresh
        // screen and its first tile opens GlitterActivity.
        ColoringState.listMode = "palette";
        list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ((RecyclerView) list.findViewById(R.id.recycler_view_list)).getChildAt(0).performClick();
        Intent glitter = started();
        assertEquals(GlitterActivity.class.getName(), glitter.getComponent().getClassName());
        assertEquals("glitter/1.png", glitter.getStringExtra("image"));
    }

    @Test
    public void tapFillFillsRegionsUndoesRedoesAndSaves() {
        gallery();
        ColoringState.picturePath = "glitter/1.png";
        ColoringState.fillColor = Color.RED;
        // picturePath and fillColor are set before the screen is built, so the first tap fills in
        // red.
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        PaintView paint = color.findViewById(R.id.paint_view);
        int cx = paint.getWidth() / 2;
        int cy = paint.getHeight() / 2;
        assertEquals(Color.WHITE, paint.getBitmap().getPixel(cx, cy));
        // Middle pixel trace: white at first, red after the tap, white after image_fourth (undo)
        // and red again after image_seventh (redo).
        tap(paint, cx, cy);
        assertEquals(Color.RED, paint.getBitmap().getPixel(cx, cy));
        color.findViewById(R.id.image_fourth).performClick();
        assertEquals(Color.WHITE, paint.getBitmap().getPixel(cx, cy));
        color.findViewById(R.id.image_seventh).performClick();
        assertEquals(Color.RED, paint.getBitmap().getPixel(cx, cy));

        // image_ninth opens a dialog; answering positive closes it before the save below.
        color.findViewById(R.id.image_ninth).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        answer(DialogInterface.BUTTON_POSITIVE);

        color.findViewById(R.id.image_second).performClick();
        Intent detail = started();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // the detail screen shows the coloured picture that save passed on
        ImageView shown = Robolectric.buildActivity(DetailActivity.class, detail).setup().get().findViewById(R.id.detail_image);
        // The detail image arrives after setup, so the test waits for a BitmapDrawable before
        // reading it.
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The middle pixel is checked within a tolerance rather than for exact Color.RED, so small
        // channel shifts in the shown picture still pass.
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16);
    }

    @Test
    public void glitterPaintsWithTheChosenTextureUndoesRedoesAndFinishes() {
        gallery();
        Intent intent = new Intent().putExtra("image", "glitter/1.png");
        GlitterActivity glitter = Robolectric.buildActivity(GlitterActivity.class, intent).setup().get();
        ImageView canvas = glitter.findViewById(R.id.image_first);
        RecyclerView strip = glitter.findViewById(R.id.recycler_view_list);
        // The texture strip holds ten glitter textures.
        assertEquals(10, strip.getAdapter().getItemCount());
        glitter.binding.fourthButton.performClick();
        // fourthButton saves, but with no stroke yet it only shows a toast and starts nothing.
        assertEquals("Haven't painted yet", ShadowToast.getTextOfLatestToast());

        ((SeekBar) glitter.findViewById(R.id.seekbar_first)).setProgress(29);
        // The label shows progress plus one, so progress 29 sets a 30 pixel brush.
        assertEquals("30", ((TextView) glitter.findViewById(R.id.label_second)).getText().toString());
        strip.getChildAt(0).performClick();
        // Choosing the first texture sets a shader on the brush paint, which is what makes the
        // stroke glitter.
        assertNotNull(glitter.paint.getShader());
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        // One drag makes one path, and its width is recorded beside it in strokeWidths at the same
        // index.
        assertEquals(1, glitter.paths.size());
        assertEquals(30f, glitter.strokeWidths.get(0), 0);
        int y = glitter.canvasBitmap.getHeight() / 2;
        assertNotEquals(glitter.sourceBitmap.getPixel(20, y), glitter.canvasBitmap.getPixel(20, y));
        // The stroke is as wide in the picture as it was drawn on the screen.
        long width = IntStream.range(0, glitter.canvasBitmap.getHeight()).filter(row -> glitter.canvasBitmap.getPixel(20, row) != glitter.sourceBitmap.getPixel(20, row)).count();
        // The 30 screen pixel width scales by bitmap width over view width: with a 1080 pixel
        // bitmap in a 540 pixel view about 60 rows must differ, give or take 2.
        assertEquals(30f * glitter.canvasBitmap.getWidth() / canvas.getWidth(), width, 2);

        glitter.binding.secondButton.performClick();
        // Undo removes the path and its shader together, so both lists stay the same length.
        assertTrue(glitter.paths.isEmpty() && glitter.shaders.isEmpty());
        glitter.binding.thirdButton.performClick();
        // Redo brings the one path back.
        assertEquals(1, glitter.paths.size());

        glitter.binding.plainBrushButton.performClick();
        drag(canvas, 20, 20, 60, 60);
        // The plain brush stores a null shader, at index 1 because it is the second stroke.
        assertNull(glitter.shaders.get(1));
        glitter.binding.eraserButton.performClick();
        assertTrue(glitter.isErasing);
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        // An erasing stroke over the glitter line brings back the source pixel at column 20.
        assertEquals(glitter.sourceBitmap.getPixel(20, y), glitter.canvasBitmap.getPixel(20, y));

        pinch(canvas);
        // A pinch zooms in but adds no path, so three strokes remain: glitter, plain and eraser.
        assertTrue(glitter.zoom > 1f);
        assertEquals(3, glitter.paths.size());

        // With strokes present, fourthButton saves and opens the detail screen.
        glitter.binding.fourthButton.performClick();
        Intent detail = started();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void strokeColoringDrawsInTheChosenColourAndSaves() {
        gallery();
        Intent intent = new Intent().putExtra("image", "glitter/3.png");
        ColoringActivity coloring = Robolectric.buildActivity(ColoringActivity.class, intent).setup().get();
        // The paint is set after setup, so the test waits for it before drawing.
        waitUntil(() -> coloring.paint != null);
        ImageView canvas = coloring.findViewById(R.id.image_first);
        coloring.findViewById(R.id.image_seventh).performClick();
        // image_seventh saves; before any stroke it only shows a toast.
        assertEquals("Haven't painted yet", ShadowToast.getTextOfLatestToast());
        // the colour button's picker: hue 0 lies to the right of the wheel's centre
        coloring.findViewById(R.id.image_fifth).performClick();
        idle();
        ColorPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPicker.class);
        // The tap lands 8 pixels in from the right edge at mid height, where hue 0 lies, so the
        // chosen colour becomes pure red.
        tap(wheel, wheel.getWidth() - 8, wheel.getHeight() / 2f);
        answer(DialogInterface.BUTTON_POSITIVE);
        ((SeekBar) coloring.findViewById(R.id.seekbar_first)).setProgress(19);
        // As on the glitter screen, the label shows progress plus one, giving a 20 pixel brush.
        assertEquals("20", ((TextView) coloring.findViewById(R.id.label_second)).getText().toString());

        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        int y = coloring.canvasBitmap.getHeight() / 2;
        // A quarter of the way across the middle row lies well inside the horizontal stroke, so it
        // must be exactly red.
        assertEquals(Color.RED, coloring.canvasBitmap.getPixel(coloring.canvasBitmap.getWidth() / 4, y));
        long width = IntStream.range(0, coloring.canvasBitmap.getHeight()).filter(row -> coloring.canvasBitmap.getPixel(coloring.canvasBitmap.getWidth() / 4, row) == Color.RED).count();
        // The red run at that column is 20 screen pixels scaled to bitmap pixels, within 2.
        assertEquals(20f * coloring.canvasBitmap.getWidth() / canvas.getWidth(), width, 2);
        coloring.findViewById(R.id.image_third).performClick();
        // image_third undoes and image_fourth redoes the one stroke.
        assertTrue(coloring.paths.isEmpty());
        coloring.findViewById(R.id.image_fourth).performClick();
        assertEquals(1, coloring.paths.size());
        coloring.findViewById(R.id.image_tenth).performClick();
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        // After image_tenth the same drag leaves white at that pixel, covering the red stroke.
        assertEquals(Color.WHITE, coloring.canvasBitmap.getPixel(coloring.canvasBitmap.getWidth() / 4, y));

        coloring.findViewById(R.id.image_seventh).performClick();
        // Saving a painted picture here opens the detail screen.
        assertEquals(DetailActivity.class.getName(), opened());
    }

    @Test
    public void savingStaysOnEachPaintingScreenWhenTheGalleryRefusesThePicture() {
        // No gallery() call here, so each of the three screens is expected to report that the save
        // failed.
        ColoringState.picturePath = "glitter/1.png";
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        PaintView paint = color.findViewById(R.id.paint_view);
        tap(paint, paint.getWidth() / 2, paint.getHeight() / 2);
        color.findViewById(R.id.image_second).performClick();
        waitUntil(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts between screens makes each wait see only its own screen's message.
        ShadowToast.reset();
        Intent intent = new Intent().putExtra("image", "glitter/1.png");
        GlitterActivity glitter = Robolectric.buildActivity(GlitterActivity.class, intent).setup().get();
        drag(glitter.binding.imageView, 10, 20, 60, 20);
        glitter.binding.fourthButton.performClick();
        waitUntil(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        ColoringActivity coloring = Robolectric.buildActivity(ColoringActivity.class, intent).setup().get();
        waitUntil(() -> coloring.paint != null);
        drag(coloring.findViewById(R.id.image_first), 10, 20, 60, 20);
        coloring.findViewById(R.id.image_seventh).performClick();
        waitUntil(() -> "Failed to save image".equals(ShadowToast.getTextOfLatestToast()));
        // All three screens share one application, so no next started activity means none of them
        // moved on to the detail screen.
        assertNull(shadowOf(color.getApplication()).getNextStartedActivity());
    }

    @Test
    public void detailShowsSavesAndSetsTheWallpaper() {
        gallery();
        // The picture is given as an asset uri under imageUri, not as an image path.
        Intent intent = new Intent().putExtra("imageUri", "file:///android_asset/glitter/4.png");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ImageView image = detail.findViewById(R.id.detail_image);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);

        detail.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btn_wallpaper).performClick();
        // List item 1 sets the lock screen, which is why the lock wallpaper must now hold a
        // bitmap.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("Successful Set wallpaper", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_LOCK));
        detail.findViewById(R.id.btn_back).performClick();
        // Back finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wallpaperItemsSetHomeLockOrBothAndAnyOtherNothing() {
        Intent intent = new Intent().putExtra("imageUri", "file:///android_asset/glitter/4.png");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitUntil(() -> ((ImageView) detail.findViewById(R.id.detail_image)).getDrawable() instanceof BitmapDrawable);
        // The same wallpaper menu is checked on DetailActivity and ViewActivity, both built from
        // the same intent.
        for (Activity screen : new Activity[] {detail, Robolectric.buildActivity(ViewActivity.class, intent).setup().get()}) {
            for (int item = 0; item < 4; item++) {
                int[] before = wallpaperIds();
                screen.findViewById(R.id.btn_wallpaper).performClick();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
                int[] after = wallpaperIds();
                // Index 0 must rise for items 0 (home) and 2 (both), index 1 for items 1 (lock)
                // and 2; item 3 must change neither.
                assertEquals(item == 0 || item == 2, after[0] > before[0]);
                assertEquals(item == 1 || item == 2, after[1] > before[1]);
            }
        }
    }

    @Test
    public void privacyShowsTheBundledPolicy() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.web_view);
        // The policy page is a bundled asset loaded into the WebView, not a remote page.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tapFillUndoAfterANewFillGoesBackOneFill() {
        ColoringState.picturePath = "glitter/1.png";
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        PaintView paint = color.findViewById(R.id.paint_view);
        int cx = paint.getWidth() / 2;
        int cy = paint.getHeight() / 2;
        ColoringState.fillColor = Color.RED;
        tap(paint, cx, cy);
        ColoringState.fillColor = Color.BLUE;
        // Trace: red at the middle, blue at (12,12), undo clears blue, green at (12,12), undo
        // clears green.
        tap(paint, 12, 12);
        color.binding.undoButton.performClick();
        ColoringState.fillColor = Color.GREEN;
        tap(paint, 12, 12);
        color.binding.undoButton.performClick();
        // The second undo removes only the green fill, so the earlier red fill stays and the
        // corner returns to white.
        assertEquals(Color.RED, paint.getBitmap().getPixel(cx, cy));
        assertEquals(Color.WHITE, paint.getBitmap().getPixel(12, 12));
    }

    @Test
    public void glitterUndoKeepsEachStrokesWidthWithItsPath() {
        GlitterActivity glitter = Robolectric.buildActivity(GlitterActivity.class, new Intent().putExtra("image", "glitter/1.png")).setup().get();
        ImageView canvas = glitter.binding.imageView;
        // Progress 9, 19 and 9 give widths 10, 20 and 10, each drawn on its own row so the strokes
        // stay apart.
        for (int progress : new int[] {9, 19, 9}) {
            glitter.binding.seekBar.setProgress(progress);
            drag(canvas, 10, 10 + progress, 60, 10 + progress);
        }
        glitter.binding.secondButton.performClick();
        // After undoing the last stroke, each remaining path keeps its own width: the later 10
        // never overwrote the 20 at index 1.
        assertEquals(10f, glitter.strokeWidths.get(0), 0);
        assertEquals(20f, glitter.strokeWidths.get(1), 0);
    }
}
