// Stand-in for the Play service client that the home hub and neon menu ask at start (minified, not served) that answers as a device with nothing to ask: its task is already complete.
package consent;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;

import storage.ImageSaver;

public final class PlayServiceClient {
    public static ImageSaver get(Activity activity) {
        ImageSaver saver = new ImageSaver(activity);
        saver.task = Tasks.forResult(null);
        return saver;
    }
}
