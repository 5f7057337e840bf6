package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The saved-picture store: file g in the app's private directory f.
 */
public final class m_2 {
    public final Context context;
    public String f = "images";
    public String g = "image.png";

    public m_2(Context context) {
        this.context = context;
    }

    public final File file() {
        return new File(context.getDir(f, Context.MODE_PRIVATE), g);
    }

    // The stored picture, or null when none was saved.
    public final Bitmap d() {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file()))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public final boolean save(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file())) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
