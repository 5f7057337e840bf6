/*
 * Robolectric tests for the kids flow, run at fixed 360 by 640 dp, extra high density qualifiers
 * so layout sizes and tap positions stay the same. The rate prompt tests share one preferences
 * store from Intrinsics.getPreferences, and prompt() writes it before each selection screen is
 * built. SoundManager.soundOn is static, so a test that turns sound off sets it back on.
 */
package kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlevik.glittercoloring.activity.PrivacyActivity;
import com.renlevik.kids.ColoringActivity;
import com.renlevik.kids.R;
import com.renlevik.kids.StartActivity;
import com.renlevik.kids.coloringlib.GradientView;
import com.renlevik.kids.selection.SelectionActivity;
import com.renlevik.kids.stickers.StickerScreenActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.Analytics;
import coloring.picker.ColorPickerDialog;
import coloring.picker.DoodleRenderer;
import coloring.picker.ShareAction;
import helpers.SoundManager;
import prefs.Intrinsics;
import rating.AppRater;
import support.ActivityRegistry;

import storage.PictureStore;

/**
 * The kids flow: application start, start menu, selection, colouring and sticker screen,
 * through its own screens and buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KidsFlowTest {

    SelectionActivity selection;

    static SharedPreferences rate() {
        return Intrinsics.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the selection screen after the given launches, installed days ago; returns its rate prompt or null. */
    AlertDialog prompt(int launches, int days) {
        // commit writes synchronously, so the new counts are in place before the screen below
        // reads them; one day is 86400000 ms.
        rate().edit().putInt("android_rate_launch_times", launches)
                .putLong("android_rate_install_date", System.currentTimeMillis() - days * 86400000L).commit();
        // Clearing old dialogs makes the return value null unless this selection screen showed a
        // prompt.
        ShadowAlertDialog.reset();
        AppRater.instance = null; // it keeps the context of the test that made it
        selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static int count(Bitmap bitmap, int color) {
        // Reads the whole bitmap into one array with the width as stride and counts exact colour
        // matches; a 400 by 400 bitmap gives 160000 slots.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int pixel : pixels) {
            n += pixel == color ? 1 : 0;
        }
        return n;
    }

    static ColoringActivity coloring() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColoringActivity.class)
                .putExtra("picI", 1).putExtra("sCategoryNumber", "1/pic_b/").putExtra("nCategoryNumber", 1);
        ColoringActivity activity = Robolectric.buildActivity(ColoringActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void applicationStartLoadsSoundsAndRegistryState() {
        // These values are set at application start, before any screen is built.
        assertEquals(1, ActivityRegistry.state);
        assertNotNull(Analytics.soundPool);
        assertTrue(Analytics.soundIds.containsKey(ShareAction.CLICK));
        assertTrue(Analytics.soundIds.containsKey(ShareAction.TWEET));
    }

    @Test
    public void startMenuSoundConsentOptionsPlayAndBack() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNotNull(start.findViewById(R.id.logo).getAnimation());
        Context app = RuntimeEnvironment.getApplication();
        // Opening the start menu records the consent as viewed in the package's default
        // preferences file.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("already_viewed_gdpr", false));

        // Sound on and off are two icons; each click flips soundOn and shows or hides the off
        // icon.
        start.soundOnIcon.performClick();
        assertFalse(SoundManager.soundOn);
        assertEquals(View.VISIBLE, start.soundOffIcon.getVisibility());
        start.soundOffIcon.performClick();
        assertTrue(SoundManager.soundOn);
        assertEquals(View.INVISIBLE, start.soundOffIcon.getVisibility());

        start.optionOne.performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        start.optionTwo.performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        start.optionThree.performClick();
        assertEquals(PrivacyActivity.class.getName(), opened());
        press(start, "Play");
        assertEquals(SelectionActivity.class.getName(), opened());
        String web = "https://play.google.com/store/apps/details?id=" + start.getPackageName();
        noStoreApp(start, web);
        start.optionOne.performClick();
        // With no store app, optionOne falls back to the https store page for the package.
        assertEquals(web, started().getDataString());

        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void selectionRatePromptAndPictureTapOpensColouring() throws Exception {
        AlertDialog prompt = prompt(2, 4); // the third launch, installed four days ago
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining sets the agree flag to false, so the prompt is not offered again.
        assertFalse(rate().getBoolean("android_rate_is_agree_show_dialog", true));

        ViewPager pager = selection.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        selection.findViewById(R.id.sound_on_icon).performClick();
        assertFalse(SoundManager.soundOn);

        View tile = selection.findViewById(R.id.thumb_2);
        // Each thumbnail's tag is its picture number, passed on as picI.
        assertEquals(2, tile.getTag());
        tile.performClick();
        Intent intent = started();
        assertEquals(ColoringActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("picI", 0));
        // The sound click above left soundOn false; it is reset for the tests after this one.
        SoundManager.soundOn = true;
    }

    @Test
    public void ratePromptWaitsForLaunchesDaysAndADayAfterLaterAndStopsAfterRating() {
        // Trace: one launch is too few, two days are too few, and two launches over four days show
        // the prompt; the neutral button then defers it.
        assertNull(prompt(1, 4));
        assertNull(prompt(2, 2));
        prompt(2, 4).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertNull(prompt(5, 4));
        // Moving the reminder time back one day lets the deferred prompt show again at five
        // launches.
        rate().edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 86400000L).commit();
        prompt(5, 4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + selection.getPackageName(), started().getDataString());
        // Once the user agreed to rate, no later launch shows the prompt.
        assertNull(prompt(6, 4));
    }

    @Test
    public void colouringPaletteModesPickerPaintUndoCleanZoomAndStickers() throws Exception {
        ColoringActivity activity = coloring();
        // Thirteen palette pages; the next arrow moves to page 1.
        assertEquals(13, activity.palettePager.getAdapter().getCount());
        activity.findViewById(R.id.next_arrow).performClick();
        assertEquals(1, activity.palettePager.getCurrentItem());

        // The first colour is chosen at start; another colour button selects its colour.
        ImageView red = activity.firstFragment.getView().findViewById(R.id.color_0);
        ImageView yellow = activity.firstFragment.getView().findViewById(R.id.color_1);
        yellow.performClick();
        assertEquals((int) (Integer) yellow.getTag(), activity.doodleRenderer.paint.getColor());
        // Choosing a palette colour also turns glitter mode on.
        assertTrue(activity.glitterMode);

        activity.lastFragment.getDropperButton().performClick();
        assertTrue(activity.dropperActive);
        red.performClick();
        // With the dropper active, choosing a colour button only turns the dropper off.
        assertFalse(activity.dropperActive);

        // The picker: a touch on the wheel and OK apply the colour and add it to the recent ones.
        press(activity, "Colours");
        idle();
        // The picker is a dialog fragment found by its tag.
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("ContentValues");
        GradientView bar = picker.getView().findViewById(R.id.seekBar);
        tap(bar, bar.getWidth() * 0.5f, bar.getHeight() / 2f);
        int picked = picker.color;
        picker.getView().findViewById(R.id.ok).performClick();
        assertEquals(picked, activity.doodleRenderer.paint.getColor());
        // OK applies the picked colour and stores it as the first recent colour on the last
        // palette page.
        assertEquals(picked, (int) (Integer) activity.lastFragment.getView().findViewById(R.id.color_0).getTag());

        // A tap in the picture's middle paints there; undo takes it back.
        int steps = activity.doodleRenderer.history.entries.size();
        // Zoom 1 makes the view's middle fall on the picture's middle.
        activity.pictureView.setZoom(1f);
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        assertEquals(steps + 1, activity.doodleRenderer.history.entries.size());
        // A fill adds exactly one history entry and covers more than 1000 pixels with the picked
        // colour.
        assertTrue(count(activity.doodleRenderer.composite(), picked) > 1000);
        // The dropper takes the colour under a tap instead of painting.
        activity.lastFragment.getDropperButton().performClick();
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        assertFalse(activity.dropperActive);
        // A dropper tap adds no history entry.
        assertEquals(steps + 1, activity.doodleRenderer.history.entries.size());
        android.graphics.PointF at = activity.pictureView.toImageFraction(activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        android.graphics.Point middle = activity.doodleRenderer.toPixel(at.x, at.y);
        // The screen point is mapped to a picture fraction and then to a pixel, and the paint must
        // now hold that pixel's colour.
        assertEquals(activity.doodleRenderer.composite().getPixel(middle.x, middle.y), activity.doodleRenderer.paint.getColor());
        press(activity, "Undo");
        assertEquals(steps, activity.doodleRenderer.history.entries.size());

        press(activity, "Clean");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The picture is clean again", ShadowToast.getTextOfLatestToast());

        pinch(activity.pictureView);
        // After a pinch a zoom button appears; clicking it resets and hides it again.
        assertEquals(View.VISIBLE, activity.zoomButton.getVisibility());
        activity.zoomButton.performClick();
        assertEquals(View.INVISIBLE, activity.zoomButton.getVisibility());

        yellow.performClick();
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        press(activity, "Stickers");
        Intent intent = started();
        assertEquals(StickerScreenActivity.class.getName(), intent.getComponent().getClassName());
        // Opening stickers saves the coloured picture and passes the same picI 1.
        assertEquals(1, intent.getIntExtra("picI", 0));
        // The saved picture is what the screen shows when opened again.
        assertTrue(count(coloring().doodleRenderer.baseBitmap, (Integer) yellow.getTag()) > 1000);
    }

    @Test
    public void rendererFillsToTheEdgeWithItsOnlyStarOverADecodedPicture() {
        // A 400 by 400 white picture, 160000 pixels, with no lines, so one fill can spread over
        // all of it.
        Bitmap outline = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        outline.eraseColor(Color.WHITE);
        Bitmap decoded = outline.copy(Bitmap.Config.ARGB_8888, false); // decoded pictures are immutable
        Bitmap star = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        star.eraseColor(Color.RED);
        DoodleRenderer renderer = new DoodleRenderer(decoded, outline, Color.parseColor("#333333"));
        renderer.images = new ArrayList<>(Collections.singletonList(star));
        renderer.paint.setColor(Color.BLUE);
        renderer.paintAt(1.0, 1.0); // the bottom right corner
        Bitmap picture = renderer.composite();
        // The fill from the corner reaches over 100000 of the 160000 pixels, and the single red
        // star is drawn on top.
        assertTrue(count(picture, Color.BLUE) > 100000);
        assertTrue(count(picture, Color.RED) > 0);
        // The immutable source keeps every pixel white; the fill goes to the renderer's own
        // bitmaps.
        assertEquals(160000, count(decoded, Color.WHITE));
    }

    @Test
    public void stickerScreenAddsStickersAndSaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap saved = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        PictureStore store = new PictureStore(app);
        store.directory = "bitmaps";
        // The file name matches picI 3 below, so the sticker screen loads this red picture as its
        // background.
        store.fileName = "1_pic_3.png";
        store.save(saved);
        ActivityController<StickerScreenActivity> controller = Robolectric.buildActivity(StickerScreenActivity.class,
                new Intent(app, StickerScreenActivity.class).putExtra("picI", 3)).setup();
        StickerScreenActivity activity = controller.get();
        idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.image_view)).getDrawable());
        RecyclerView strip = activity.findViewById(R.id.recycler_view_list);
        // The strip lists 71 stickers; tapping the first adds one sticker to the layer.
        assertEquals(71, strip.getAdapter().getItemCount());
        strip.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        StickerView layer = activity.stickerLayer;
        assertEquals(1, layer.stickers.size());

        press(activity, "Save");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sticker is drawn over the coloured picture in the picture to save.
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.dialogImage)).getDrawable()).getBitmap();
        int sticker = BitmapFactory.decodeStream(app.getAssets().open("stickers/1.png")).getPixel(32, 32);
        // The sticker sits at the picture's centre, so the centre matches pixel (32,32) of
        // stickers/1.png, while a point a tenth of the way in shows the red background.
        assertEquals(sticker, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 2));
        dialog.findViewById(R.id.cancel).performClick();
        // Cancel closes the preview without saving.
        assertFalse(dialog.isShowing());

        gallery();
        press(activity, "Save");
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.d_save).performClick();
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        // After gallery() the save succeeds, shows its toast and returns to the selection screen.
        assertEquals(SelectionActivity.class.getName(), opened());

        press(activity, "Back");
        assertTrue(activity.isFinishing());
    }
}
