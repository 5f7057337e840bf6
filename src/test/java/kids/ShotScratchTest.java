package kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renlevik.kids.ColoringActivity;
import com.renlevik.kids.selection.SelectionActivity;
import com.renlevik.kids.stickers.StickerScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotScratchTest {
    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("/tmp/kshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("/tmp/kshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        SelectionActivity sel = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        KidsFlowTest.idle();
        shot(sel.getWindow().getDecorView(), "selection");
        ColoringActivity c = KidsFlowTest.coloring();
        View pv = c.pictureView;
        KidsFlowTest.tap(pv, pv.getWidth() / 2f, pv.getHeight() / 2f);
        KidsFlowTest.tap(pv, pv.getWidth() / 2f - 10, pv.getHeight() / 2f - 200);
        c.pickerPal(null);
        KidsFlowTest.idle();
        shot(c.getWindow().getDecorView(), "coloring");
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "picker");
        c.stickerScreen(null);
        Intent i = KidsFlowTest.nextStarted(c);
        StickerScreenActivity s = Robolectric.buildActivity(StickerScreenActivity.class, i).setup().get();
        KidsFlowTest.idle();
        ((androidx.recyclerview.widget.RecyclerView) s.findViewById(com.renlevik.kids.R.id.recycler_view_list)).getChildAt(2).findViewById(com.renlevik.kids.R.id.sticker_image).performClick();
        KidsFlowTest.idle();
        shot(s.getWindow().getDecorView(), "sticker");
        s.showDialog(null);
        KidsFlowTest.idle();
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "savedialog");
    }
}
