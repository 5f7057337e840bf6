// Stand-in for the Play service client that the home hub and neon menu ask at start (minified, not served) that answers as a device with nothing to ask: its task is already complete.
package com.bumptech.glide;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;

import storage.ImageSaver;

public final class f_2 {
    public static ImageSaver g(Activity activity) {
        ImageSaver saver = new ImageSaver(activity);
        saver.task = Tasks.forResult(null);
        return saver;
    }
}
