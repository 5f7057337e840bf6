/*
 * Launches the coloring screen for the picture held in pendingSelection, then drops that selection
 * so a repeated call does nothing.
 */
package com.renlevik.kids;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renlevik.kids.selection.SelectionActivity;

import storage.ImageSaver;

public class BaseFragmentActivity extends FragmentActivity {
    public ProgressDialog progressDialog;
    public ImageSaver pendingSelection;

    public final void startColoringActivity() {
        // With no pending selection, nothing happens.
        if (pendingSelection != null) {
            Intent intent = new Intent(((SelectionActivity) pendingSelection.selectionActivity), ColoringActivity.class);
            // The clicked view's tag must be an Integer picture id. ColoringActivity reads it back
            // as "picI", and the fixed category extras below go into its saved-file name.
            int nPictureId = ((Integer) ((View) pendingSelection.clickedView).getTag()).intValue();
            intent.putExtra("picI", nPictureId);
            intent.putExtra("sCategoryNumber", "1/pic_b/");
            intent.putExtra("nCategoryNumber", 1);
            SelectionActivity activity = (SelectionActivity) pendingSelection.selectionActivity;
            activity.musicStopped = true;
            activity.startActivity(intent);
            pendingSelection = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
