/*
 * Starts each app at its launcher activity, follows every activity it hands over to until one
 * stays, and asserts the class of that last one. For each screen, launch runs the main looper in
 * 100 ms steps with short real sleeps, takes the next started intent, saves a screenshot and
 * checks the handing screen is finishing.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens each launcher screen as the launcher would, lets the splash hand over,
 * prints each screen reached and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void glitterSplashOpensHomeHub() throws Exception {
        assertEquals(com.renlevik.glittercoloring.activity.HomeActivity.class,
                launch(com.renlevik.glittercoloring.activity.FirstActivity.class).getClass());
    }

    @Test
    public void neonSplashOpensMenu() throws Exception {
        assertEquals(com.renlevik.neondrawcoloring.activity.MainActivity.class,
                launch(com.renlevik.neondrawcoloring.activity.FirstActivity.class).getClass());
    }

    @Test
    public void kidsStartsOnItsMenu() throws Exception {
        assertEquals(com.renlevik.kids.StartActivity.class, launch(com.renlevik.kids.StartActivity.class).getClass());
    }

    /** Follows the screens the launcher screen hands over to and returns the last one. */
    static Activity launch(Class<? extends Activity> launcher) throws Exception {
        // Only the first screen gets the launcher's MAIN intent; each later one gets the intent
        // the previous screen started.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = null;
        // At most five screens are followed, so a chain that keeps handing over still ends.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            activity = Robolectric.buildActivity(launcher, intent).setup().get();
            System.out.println("Showing: " + activity.getClass().getName());
            intent = null;
            // Up to 300 rounds of 100 ms, 30 s of looper time, give a splash timer room to fire;
            // the 10 ms real sleep lets other threads run.
            for (int wait = 0; intent == null && wait < 300; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            screenshot(activity);
            if (intent != null) {
                // A screen that hands over must finish, or back would return to it.
                assertTrue(activity.isFinishing());
                launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            }
        }
        return activity;
    }

    static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so a window not yet laid out still gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getName() + ".png"))) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
