package standins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.m_2;
import com.renlevik.kids.R;
import com.renlevik.kids.stickers.StickerScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A sticker tapped in the strip is drawn over the coloured picture in the picture the save dialog shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerSaveTest {
    @Test
    public void tappedStickerIsInTheSavedPicture() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        m_2 store = new m_2(app);
        store.f = "bitmaps";
        store.g = "1_pic_4.png";
        store.save(picture);
        StickerScreenActivity activity = Robolectric.buildActivity(StickerScreenActivity.class,
                new Intent(app, StickerScreenActivity.class).putExtra("picI", 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView strip = activity.findViewById(R.id.recycler_view_list);
        strip.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        activity.showDialog(null);

        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.dialogImage);
        Bitmap saved = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int sticker = BitmapFactory.decodeStream(app.getAssets().open("stickers/1.png")).getPixel(32, 32);
        assertEquals(sticker, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 10, saved.getHeight() / 2));
    }
}
