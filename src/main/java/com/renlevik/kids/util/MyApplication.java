/*
 * Process-wide setup that runs before any activity. It builds a single-stream sound pool for UI
 * effects and maps the CLICK and TWEET actions to loaded sound ids in Analytics. It then moves
 * ActivityRegistry.state to 1, notifying each registered callback that is still live, and resets
 * every entry of the flags array to false.
 */
package com.renlevik.kids.util;

import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.multidex.MultiDexApplication;

import com.renlevik.kids.R;

import support.ActivityCallback;
import support.ActivityRegistry;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

import app.util.Analytics;

import coloring.picker.ShareAction;

public class MyApplication extends MultiDexApplication {
    /**
     * Holds 18 entries, which are null until onCreate fills them with Boolean.FALSE.
     */
    public final Boolean[] flags = new Boolean[18];




    @Override
    public final void onCreate() {
        super.onCreate();


        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // With a maximum of one stream, starting a new effect cuts off the one that is playing.
        Analytics.soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttrib).setMaxStreams(1)
                .build();
        Analytics.soundIds = new HashMap<>();
        // SoundPool.load returns an id at once, but the sound is loaded in the background and can
        // be played only after loading finishes.
        Analytics.soundIds.put(ShareAction.CLICK, Analytics.soundPool.load(this, R.raw.click, 1));
        Analytics.soundIds.put(ShareAction.TWEET, Analytics.soundPool.load(this, R.raw.switch4, 1));


        // Notifications go out only when the state actually changes to 1. The state is set before
        // the lock is taken.
        if (ActivityRegistry.state != 1) {
            ActivityRegistry.state = 1;
            synchronized (ActivityRegistry.lock) {
                for (WeakReference c : (Iterable<WeakReference>) ActivityRegistry.references) {
                    ActivityRegistry activtyHolder = (ActivityRegistry) c.get();
                    // A reference whose activity has been collected returns null and is skipped.
                    if (activtyHolder != null) {
                        ((ActivityCallback) activtyHolder).notifyChanged(true, true);
                    }
                }
            }
        }




        Arrays.fill(flags, Boolean.FALSE);









    }
}
