package neon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.EditorActivity;
import com.renlevik.neondrawcoloring.activity.FirstActivity;
import com.renlevik.neondrawcoloring.activity.MainActivity;
import com.renlevik.neondrawcoloring.activity.PrivacyActivity;
import com.renlevik.neondrawcoloring.activity.TempActivity;
import com.renlevik.neondrawcoloring.activity.ViewActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The neon flow, jobs 9 to 14, through its own screens and buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonFlowTest {

    @Test
    public void splashReadsDatabaseAndOpensMenu() {
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensItsFourOptionsAndBackAsksToExit() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.menu_start).performClick();
        assertEquals(TempActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.findViewById(R.id.layout_third).performClick();
        assertEquals(PrivacyActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.findViewById(R.id.layout_fifth).performClick();
        Intent send = next(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        // No store app: rate falls back to the web page.
        String web = "http://play.google.com/store/apps/details?id=" + menu.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.layout_fourth).performClick();
        assertEquals(web, next(menu).getDataString());

        menu.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gridShowsEveryPictureAndATapOpensTheEditor() {
        TempActivity grid = Robolectric.buildActivity(TempActivity.class).setup().get();
        idle();
        RecyclerView list = grid.findViewById(R.id.recycler_view_list);
        GridLayoutManager layout = (GridLayoutManager) list.getLayoutManager();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(2, layout.getSpanCount());
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(5));
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(6));
        View tile = list.getChildAt(0);
        assertNotNull(((ImageView) tile.findViewById(R.id.image_view)).getDrawable());
        tile.performClick();
        Intent editor = next(grid);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("neon/neon_1.png", editor.getStringExtra("image"));
    }

    @Test
    public void editorDrawsGlowingStrokesUndoesRedoesMovesAndProceeds() {
        MediaProvider.install();
        Intent intent = new Intent().putExtra("image", "neon/neon_1.png");
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        ImageView canvas = editor.findViewById(R.id.image_third);
        assertNotNull(canvas.getDrawable());
        editor.findViewById(R.id.image_second).performClick();
        assertEquals("Haven't painted yet", ShadowToast.getTextOfLatestToast());

        ((SeekBar) editor.findViewById(R.id.seekbar_first)).setProgress(19);
        ((SeekBar) editor.findViewById(R.id.seekbar_second)).setProgress(4);
        assertEquals("20", ((TextView) editor.findViewById(R.id.label_first)).getText().toString());
        assertEquals("5", ((TextView) editor.findViewById(R.id.label_second)).getText().toString());
        editor.findViewById(R.id.image_fifth).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(Color.WHITE, editor.brushColor);

        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        assertEquals(1, editor.paths.size());
        assertEquals(20f, editor.strokeWidths.get(0), 0);
        assertEquals(5f, editor.shadowRadii.get(0), 0);
        assertEquals(Color.WHITE, (int) editor.colors.get(0));
        assertEquals(Color.WHITE, editor.bitmap.getPixel(editor.bitmap.getWidth() / 2, editor.bitmap.getHeight() / 2));

        editor.findViewById(R.id.image_tenth).performClick();
        assertTrue(editor.paths.isEmpty() && editor.strokeWidths.isEmpty() && editor.shadowRadii.isEmpty()
                && editor.colors.isEmpty() && editor.shadowColors.isEmpty());
        editor.findViewById(R.id.image_seventh).performClick();
        assertEquals(1, editor.paths.size());
        assertEquals(5f, editor.shadowRadii.get(0), 0);

        editor.findViewById(R.id.image_eighth).performClick();
        drag(canvas, 50, 50, 80, 90);
        assertEquals(1, editor.paths.size());
        assertEquals(30f, canvas.getTranslationX(), 0.5f);
        assertEquals(View.GONE, editor.findViewById(R.id.panel_first).getVisibility());

        editor.findViewById(R.id.image_second).performClick();
        Intent view = waitFor(editor);
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertNotNull(view.getStringExtra("imageUri"));
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void viewScreenShowsSavesAndSetsTheWallpaper() {
        MediaProvider.install();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String uri = MediaStore.Images.Media.insertImage(host.getContentResolver(), picture, "Image", null);
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, new Intent().putExtra("imageUri", uri)).setup().get();
        ImageView image = view.findViewById(R.id.btn_media);
        waitUntil(() -> image.getDrawable() != null);

        view.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Image saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        view.findViewById(R.id.btn_wallpaper).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(2);
        assertEquals("Successful Set wallpaper", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM), WallpaperShadow.screens);
        view.findViewById(R.id.btn_back).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void privacyPageShowsTheBundledPolicy() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = privacy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitFor(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = next(activity)) != null);
        return started[0];
    }

    /** Lets the main looper and Glide's threads run until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Stands for the wallpaper service (Robolectric's own shadow needs a newer SDK): records each screen set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        static final List<Integer> screens = new ArrayList<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            screens.add(which);
            return 1;
        }
    }

    /** Stands for the device's media store: numbers each inserted picture and keeps its bytes. */
    public static class MediaProvider extends ContentProvider {
        private int count;

        static void install() {
            Robolectric.setupContentProvider(MediaProvider.class, "media");
            ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
            for (int i = 1; i <= 4; i++) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i);
                ByteArrayOutputStream[] saved = {new ByteArrayOutputStream()};
                resolver.registerOutputStreamSupplier(uri, () -> saved[0] = new ByteArrayOutputStream());
                resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(saved[0].toByteArray()));
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++count);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }
}
