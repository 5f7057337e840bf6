package kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.m_2;
import com.renlevik.glittercoloring.activity.PrivacyActivity;
import com.renlevik.kids.ColoringActivity;
import com.renlevik.kids.R;
import com.renlevik.kids.StartActivity;
import com.renlevik.kids.coloringlib.GradientView;
import com.renlevik.kids.selection.SelectionActivity;
import com.renlevik.kids.stickers.StickerScreenActivity;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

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
import coloring.picker.ShareAction;
import helpers.SoundManager;
import prefs.Intrinsics;
import support.ActivityRegistry;

/** The kids flow, jobs 15 to 19, through its own screens and buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KidsFlowTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Idles the main looper until the screen starts another one (worker threads may come first). */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static int count(Bitmap bitmap, int color) {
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
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("already_viewed_gdpr", false));

        start.soundOnIcon.performClick();
        assertFalse(SoundManager.soundOn);
        assertEquals(View.VISIBLE, start.soundOffIcon.getVisibility());
        start.soundOffIcon.performClick();
        assertTrue(SoundManager.soundOn);
        assertEquals(View.INVISIBLE, start.soundOffIcon.getVisibility());

        start.optionOne.performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(start).getAction());
        start.optionTwo.performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(start).getAction());
        start.optionThree.performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        start.goSelection(null);
        assertEquals(SelectionActivity.class.getName(), nextStarted(start).getComponent().getClassName());

        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void selectionRatePromptAndPictureTapOpensColouring() throws Exception {
        // Third launch, installed four days ago: the prompt shows.
        Context app = RuntimeEnvironment.getApplication();
        Intrinsics.getPreferences(app).edit().putInt("android_rate_launch_times", 2)
                .putLong("android_rate_install_date", System.currentTimeMillis() - 4 * 86400000L).commit();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(Intrinsics.getPreferences(app).getBoolean("android_rate_is_agree_show_dialog", true));

        ViewPager pager = selection.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        selection.findViewById(R.id.sound_on_icon).performClick();
        assertFalse(SoundManager.soundOn);

        View tile = selection.findViewById(R.id.thumb_2);
        assertEquals(2, tile.getTag());
        tile.performClick();
        Intent intent = nextStarted(selection);
        assertEquals(ColoringActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("picI", 0));
        SoundManager.soundOn = true;
    }

    @Test
    public void colouringPaletteModesPickerPaintUndoCleanZoomAndStickers() throws Exception {
        ColoringActivity activity = coloring();
        assertEquals(13, activity.palettePager.getAdapter().getCount());
        activity.nextPal(null);
        assertEquals(1, activity.palettePager.getCurrentItem());

        // The first colour is chosen at start; another colour button selects its colour.
        ImageView red = activity.firstFragment.getView().findViewById(R.id.color_0);
        ImageView yellow = activity.firstFragment.getView().findViewById(R.id.color_1);
        yellow.performClick();
        assertEquals((int) (Integer) yellow.getTag(), activity.paintState2.paint.getColor());
        assertTrue(activity.glitterMode);

        activity.lastFragment.getDropperButton().performClick();
        assertTrue(activity.dropperActive);
        red.performClick();
        assertFalse(activity.dropperActive);

        // The picker: a touch on the wheel and OK apply the colour and add it to the recent ones.
        activity.pickerPal(null);
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("ContentValues");
        GradientView bar = picker.getView().findViewById(R.id.seekBar);
        tap(bar, bar.getWidth() * 0.5f, bar.getHeight() / 2f);
        int picked = picker.color;
        picker.getView().findViewById(R.id.ok).performClick();
        assertEquals(picked, activity.paintState2.paint.getColor());
        assertEquals(picked, (int) (Integer) activity.lastFragment.getView().findViewById(R.id.color_0).getTag());

        // A tap in the picture's middle paints there; undo takes it back.
        int steps = activity.paintState2.history.entries.size();
        activity.pictureView.setZoom(1f);
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        assertEquals(steps + 1, activity.paintState2.history.entries.size());
        assertTrue(count(activity.paintState2.composite(), picked) > 1000);
        // The dropper takes the colour under a tap instead of painting.
        activity.enableColorDropper(null);
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        assertFalse(activity.dropperActive);
        assertEquals(steps + 1, activity.paintState2.history.entries.size());
        android.graphics.PointF at = activity.pictureView.toImageFraction(activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        android.graphics.Point middle = activity.paintState2.toPixel(at.x, at.y);
        assertEquals(activity.paintState2.composite().getPixel(middle.x, middle.y), activity.paintState2.paint.getColor());
        activity.revert(null);
        assertEquals(steps, activity.paintState2.history.entries.size());

        activity.clean(null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("The picture is clean again", ShadowToast.getTextOfLatestToast());

        activity.pictureView.scaleImage(2f, 100, 100, false);
        activity.loadArtwork();
        assertEquals(View.VISIBLE, activity.zoomButton.getVisibility());
        activity.zoomOut(null);
        assertEquals(View.INVISIBLE, activity.zoomButton.getVisibility());

        yellow.performClick();
        tap(activity.pictureView, activity.pictureView.getWidth() / 2f, activity.pictureView.getHeight() / 2f);
        activity.stickerScreen(null);
        Intent intent = nextStarted(activity);
        assertEquals(StickerScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("picI", 0));
        // The saved picture is what the screen shows when opened again.
        assertTrue(count(coloring().paintState2.baseBitmap, (Integer) yellow.getTag()) > 1000);
    }

    @Test
    public void stickerScreenAddsStickersAndSaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap saved = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        m_2 store = new m_2(app);
        store.f = "bitmaps";
        store.g = "1_pic_3.png";
        store.save(saved);
        ActivityController<StickerScreenActivity> controller = Robolectric.buildActivity(StickerScreenActivity.class,
                new Intent(app, StickerScreenActivity.class).putExtra("picI", 3)).setup();
        StickerScreenActivity activity = controller.get();
        idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.image_view)).getDrawable());
        RecyclerView strip = activity.findViewById(R.id.recycler_view_list);
        assertEquals(71, strip.getAdapter().getItemCount());
        strip.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        StickerView layer = activity.stickerLayer;
        assertEquals(1, layer.stickers.size());

        activity.showDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.dialogImage)).getDrawable());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        Robolectric.setupContentProvider(neon.NeonFlowTest.MediaProvider.class, "media");
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), ByteArrayOutputStream::new);
        activity.showDialog(null);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.d_save).performClick();
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectionActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.backToStack(null);
        assertTrue(activity.isFinishing());
    }
}
