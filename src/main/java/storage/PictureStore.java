/*
 * Saves and loads one picture as a PNG file in an app-private directory. The directory and file
 * name are mutable fields, so changing either redirects all later loads and saves.
 */
package storage;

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
 * The saved-picture store: a picture file in one of the app's private directories.
 */
public final class PictureStore {
    public final Context context;
    public String directory = "images";
    public String fileName = "image.png";

    public PictureStore(Context context) {
        this.context = context;
    }

    public final File file() {
        // getDir creates the directory when it is missing, so only the file itself may be absent.
        return new File(context.getDir(directory, Context.MODE_PRIVATE), fileName);
    }

    // The stored picture, or null when none was saved.
    public final Bitmap load() {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file()))) {
            // A missing file throws on opening and yields null, and a file the decoder cannot read
            // also yields null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public final boolean save(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file())) {
            // Quality 100 has no effect on lossless PNG; the result is the outcome of compress,
            // and an I/O failure gives false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
