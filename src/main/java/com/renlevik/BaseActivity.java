/*
 * Lets an activity defer one step until an interstitial ad load has been started. showLoadingAd
 * stores an ActivityAction in pendingAction, shows a progress dialog the user can't dismiss and
 * starts the ad load with an AdLoadCallback. runPendingAction later switches on the stored
 * action's kind and uses its target to save a drawing to the media store and open a viewer or
 * detail screen, open the sticker screen, or return to the selection screen. It then clears
 * pendingAction. Both methods share pendingAction, so nothing runs unless showLoadingAd has stored
 * an action first.
 */
package com.renlevik;

import actions.ActivityAction;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.DetailActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.kids.selection.SelectionActivity;
import com.renlevik.kids.stickers.StickerScreenActivity;
import com.renlevik.neondrawcoloring.activity.EditorActivity;
import com.renlevik.neondrawcoloring.activity.ViewActivity;
import com.renlevik.kids.KidsTask;

import java.io.ByteArrayOutputStream;

import ads.Action;
import ads.AdLoadCallback;

import holders.ActivityHolder;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set by showLoadingAd, which replaces it with a new dialog on each call.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the step until runPendingAction runs it; runPendingAction then sets it back to null,
     * so a stored action runs at most once.
     */
    public Action pendingAction;

    // Keeps the action for later and loads an interstitial ad behind a progress dialog.
    public final void showLoadingAd(BaseActivity baseActivity, ActivityAction onLoad) {
        pendingAction = onLoad;
        progressDialog = new ProgressDialog(baseActivity);
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();
        // Not cancelable, so back or a tap outside can't close it while the ad loads.
        progressDialog.setCancelable(false);
        // InterstitialAd.load returns at once and reports its result later to the AdLoadCallback,
        // which receives both this activity and baseActivity.
        InterstitialAd.load(baseActivity, getString(2131951646), new AdRequest.Builder().build(), new AdLoadCallback(this, baseActivity, 0));
    }

    // Runs the kept action, chosen by its kind, and then forgets it.
    public final void runPendingAction() {
        if (pendingAction != null) {
            // The cast throws ClassCastException if pendingAction holds any other kind of Action.
            ActivityAction action = (ActivityAction) pendingAction;
            switch (action.kind) {
                // Its position in the switch doesn't matter: every kind other than 17, 19, 21 and
                // 23 ends up here. The target must then be an EditorActivity, whose bitmap is
                // saved and shown in ViewActivity.
                default:

                    EditorActivity editorActivity = (EditorActivity) action.target;
                    Intent intent = new Intent(editorActivity, ViewActivity.class);
                    ByteArrayOutputStream btmThmbOutStream = new ByteArrayOutputStream();
                    editorActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, btmThmbOutStream);
                    // insertImage returns null when the insert fails: the screen then stays, and
                    // says so.
                    String imStore = MediaStore.Images.Media.insertImage(editorActivity.getContentResolver(), editorActivity.bitmap, "Image", null);
                    if (imStore == null) {
                        Toast.makeText(editorActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The URI returned by insertImage is passed on as a string extra under the key
                    // imageUri.
                    intent.putExtra("imageUri", Uri.parse(imStore).toString());
                    editorActivity.startActivity(intent);
                    editorActivity.overridePendingTransition(R.anim.enter, R.anim.exit);

                    break;

                // Follows the same save flow as the default branch, but uses GlitterActivity's
                // canvasBitmap and opens DetailActivity.
                case 19:
                    final GlitterActivity glitterActivity = (GlitterActivity) action.target;
                    final Intent intent_to_send = new Intent(glitterActivity, DetailActivity.class);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    glitterActivity.canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    String string = MediaStore.Images.Media.insertImage(glitterActivity.getContentResolver(), glitterActivity.canvasBitmap, "Image", null);
                    if (string == null) {
                        Toast.makeText(glitterActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    intent_to_send.putExtra("imageUri", Uri.parse(string).toString());
                    glitterActivity.startActivity(intent_to_send);
                    glitterActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;
                // canvasBitmap stays null until ColoringActivity.renderBitmap has run with a
                // source bitmap, so this kind depends on a render having happened.
                case 17:
                    ColoringActivity coloringActivity = (ColoringActivity) action.target;
                    final Intent intent2 = new Intent(coloringActivity, DetailActivity.class);
                    ByteArrayOutputStream outputStream1 = new ByteArrayOutputStream();
                    coloringActivity.canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream1);
                    String string1 = MediaStore.Images.Media.insertImage(coloringActivity.getContentResolver(), coloringActivity.canvasBitmap, "Image", null);
                    if (string1 == null) {
                        Toast.makeText(coloringActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    intent2.putExtra("imageUri", Uri.parse(string1).toString());
                    coloringActivity.startActivity(intent2);
                    coloringActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;


                case 21:
                    // The target is unwrapped twice through KidsTask.target to reach the kids
                    // ColoringActivity.
                    final Intent i_view = new Intent(((com.renlevik.kids.ColoringActivity) ((KidsTask) ((KidsTask) action.target).target).target), StickerScreenActivity.class);
                    // Each use reaches the kids ColoringActivity through the same chain of casts,
                    // so both KidsTask layers must be in place.
                    i_view.putExtra("picI", ((com.renlevik.kids.ColoringActivity) ((KidsTask) ((KidsTask) action.target).target).target).pictureId);
                    ((com.renlevik.kids.ColoringActivity) ((KidsTask) ((KidsTask) action.target).target).target).musicPaused = true;
                    ((com.renlevik.kids.ColoringActivity) ((KidsTask) ((KidsTask) action.target).target).target).startActivity(i_view);
                    break;
                case 23:

                    Intent i_select = new Intent(((ActivityHolder) action.target).activity, SelectionActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, if the task already holds a
                    // SelectionActivity, the activities above it are finished. That existing
                    // instance then receives the intent in onNewIntent instead of being created
                    // again.
                    i_select.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((ActivityHolder) action.target).activity.startActivity(i_select);
                    break;
            }
            // Every branch reaches this line, including the breaks after a failed save, so the
            // action is dropped whether or not it worked.
            pendingAction = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
