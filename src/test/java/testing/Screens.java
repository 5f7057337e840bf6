package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** What the flow tests share: touches, waiting, dialogs, the gallery, the store and the wallpaper. */
public final class Screens {

    public static void idle() {
        // Moves the main looper's clock on by 200 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets the main looper and Glide's threads run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds, each 200 ms of looper time and 20 ms of real time, so about 10 s
        // before the assertion fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            idle();
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** The next screen the app starts, once it has started one. */
    public static Intent started() {
        // The array lets the lambda hand back the intent it took. getNextStartedActivity removes
        // it, so each start is seen only once.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String opened() {
        return started().getComponent().getClassName();
    }

    /** Presses a button of the dialog showing last. */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, such as the dialog closing.
        idle();
    }

    /** The first view of that type in the tree under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth first, the view itself before its children. Gives null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void tap(View view, float x, float y) {
        // Same start and end point, so only DOWN and UP are sent.
        drag(view, x, y, x, y);
    }

    public static void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share one down time and come 10 ms apart. A MOVE to the midpoint, then to the
        // end, is sent only when the points differ.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        if (x0 != x1 || y0 != y1) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Two fingers spread apart over the view's middle, from a quarter to nine tenths of its width. */
    public static void pinch(View view) {
        // A pause first, so that a tap just before does not make the touch a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        float w = view.getWidth();
        // Finger 0 goes down at cx - w/8 and finger 1 joins at step 0. Each step adds w/30 to the
        // half gap. For w = 360 the half gap grows from 45 by 12 per step to 165, and the fingers
        // lift at 162.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - w / 8, cy, 0));
        for (int step = 0; step <= 10; step++) {
            // The pointer index in the high bits marks finger 1 as the one going down.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(twoFingers(t, t + 10 * step, action, cx, cy, w / 8 + step * w / 30));
        }
        // Finger 1 lifts first, then finger 0 ends at its last x.
        view.dispatchTouchEvent(twoFingers(t, t + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, w * 0.45f));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, cx - w * 0.45f, cy, 0));
    }

    static MotionEvent twoFingers(long down, long time, int action, float cx, float cy, float half) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - half : cx + half;
            coords[i].y = cy;
        }
        // Two pointers, with no meta or button state, precision 1, and device, edge, source and
        // flags all 0.
        return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Clicks the button showing this text (the layouts wire such buttons by android:onClick). */
    public static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must show the text; the message names the text that failed.
        assertTrue(text, found.size() == 1);
        found.get(0).performClick();
    }

    /** The device's gallery: keeps each picture written to it, so it can be read back. */
    public static void gallery() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Streams are registered for gallery ids 1 to 4 only. Each write starts a new buffer, and
        // a read returns the last bytes written, or none before any write.
        for (int i = 1; i <= 4; i++) {
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i);
            ByteArrayOutputStream[] saved = {new ByteArrayOutputStream()};
            resolver.registerOutputStreamSupplier(uri, () -> saved[0] = new ByteArrayOutputStream());
            resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(saved[0].toByteArray()));
        }
    }

    /** A device without a store app: only a browser opens the web page. */
    public static void noStoreApp(Activity activity, String web) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only this browser resolves the web link. checkActivities(true) makes starting any
        // unresolved intent throw ActivityNotFoundException.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    /** The ids of the home and the lock screen wallpaper; each one set gets a new, higher id. */
    public static int[] wallpaperIds() {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Home first, then lock.
        return new int[] {manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM), manager.getWallpaperId(WallpaperManager.FLAG_LOCK)};
    }
}
