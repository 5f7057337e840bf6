/*
 * Records one follow-up step for a screen and runs it when asked. The target-and-kind constructor
 * names the screen, and onLoaded dispatches on that kind. Kinds 18 and 25 start the next screen
 * and finish the start screen. Kinds 20 and 26 turn the loaded JSON array into picture items, bind
 * a new list adapter to the screen's recycler view and dismiss its loader. The value-only
 * constructor gives a Paint holder whose colour setColor changes. onColorChanged writes a picked
 * colour into a ColorPickerDialog target.
 */
package actions;

import android.content.Intent;
import android.graphics.Paint;

import com.renlevik.glittercoloring.activity.FirstActivity;
import com.renlevik.glittercoloring.activity.HomeActivity;
import com.renlevik.glittercoloring.activity.ListActivity;

import org.json.JSONArray;
import org.json.JSONException;

import ads.Action;

import app.ui.ImageListAdapter;

import coloring.ImageItem;
import coloring.picker.ColorPickerDialog;

import com.renlevik.kids.coloringlib.GradientView;

/**
 * The small actions the screens hand on, told apart by kind (the pending action after an ad, what
 * a loaded JSON file goes to); made with a value only, it holds a paint for the colour picker.
 */
public final class ActivityAction implements Action, GradientView.OnColorChangedListener {
    public final Object target;
    public final int kind;
    public final Object value;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.value = null;
    }

    public ActivityAction(int kind) {
        this(null, kind);
    }

    public ActivityAction(Object value) {
        this.target = null;
        // Kind -1 matches no case in onLoaded, so a value holder ignores loaded text.
        this.kind = -1;
        // A null value falls back to a fresh anti-aliased Paint, so setColor's cast never meets
        // null; any other value is kept and must be a Paint before setColor is called.
        this.value = value != null ? value : new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns this so a holder can be made and coloured in one expression.
     */
    public final ActivityAction setColor(int color) {
        ((Paint) value).setColor(color);
        return this;
    }

    /** Receives the text of the JSON file that AssetLoader read. */
    public final void onLoaded(String json) {
        switch (kind) {
            case 18:
                FirstActivity first = (FirstActivity) target;
                first.startActivity(new Intent(first, HomeActivity.class));
                first.finish();
                return;
            case 20:
                ListActivity list = (ListActivity) target;
                try {
                    // Each element must be an object with an "image" string. A malformed array or
                    // a missing key throws JSONException, which is rethrown unchecked. Items added
                    // before the failure stay in the list, and the adapter is never set.
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        list.items.add(new ImageItem(array.getJSONObject(i).getString("image")));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The adapter gets the screen's own items list, so it shows what was just added;
                // mode 0 here, mode 1 for the neon grid.
                list.adapter = new ImageListAdapter(list.items, list, 0);
                list.binding.recyclerView.setAdapter(list.adapter);
                // The loader is dismissed only after the adapter is bound, so it covers the empty
                // list until then.
                list.loader.dismiss();
                return;
            case 25:
                com.renlevik.neondrawcoloring.activity.FirstActivity neonFirst = (com.renlevik.neondrawcoloring.activity.FirstActivity) target;
                neonFirst.startActivity(new Intent(neonFirst, com.renlevik.neondrawcoloring.activity.MainActivity.class));
                neonFirst.finish();
                return;
            case 26:
                com.renlevik.neondrawcoloring.activity.TempActivity grid = (com.renlevik.neondrawcoloring.activity.TempActivity) target;
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        grid.items.add(new neon.NeonImageItem(array.getJSONObject(i).getString("image")));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                grid.adapter = new ImageListAdapter(grid.items, grid, 1);
                grid.binding.recyclerView.setAdapter(grid.adapter);
                grid.loader.dismiss();
                return;
            // Any other kind, including 22 and -1, ignores the loaded text.
            default:
                return;
        }
    }

    /** Kind 22: the kids colour picker's brightness bar reports the colour its dialog will hand on. */
    @Override
    public final void onColorChanged(int color) {
        ((ColorPickerDialog) target).color = color;
    }
}
