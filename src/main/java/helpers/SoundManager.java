package helpers;

import android.content.Context;
import android.media.MediaPlayer;

import com.renlevik.kids.R;

/**
 * Background music shared by the kids screens: soundOn is the user's choice, start and stop play
 * and end the looping tune.
 */
public final class SoundManager {
    /**
     * start and stop do not read this flag.
     */
    public static boolean soundOn = true;
    public static MediaPlayer player;

    public static void start(Context context) {
        if (player == null) {
            // Uses the application context so the player does not hold an activity. create returns
            // null on failure, and the music then stays off.
            player = MediaPlayer.create(context.getApplicationContext(), R.raw.music);
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public static void stop() {
        if (player != null) {
            // A released player cannot be reused, so it is dropped and the next start creates a
            // new one.
            player.release();
            player = null;
        }
    }
}
