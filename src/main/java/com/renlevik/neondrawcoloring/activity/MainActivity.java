/*
 * Main menu screen. onCreate inflates the layout, checks that seven child views exist, and wraps
 * them in a ScreenBinding. It gets an ImageSaver from PlayServiceClient.get and attaches
 * AdLoadListener in mode 6 to its task, then wires four menu views to MainMenuClickListener modes
 * 0 to 3. Pressing back shows an exit confirmation dialog that can be cancelled instead of leaving
 * at once.
 */
package com.renlevik.neondrawcoloring.activity;

import dialog.DialogBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import alert.AlertBuilder;

import storage.ImageSaver;

import callbacks.AdLoadListener;

import app.listeners.CancelClickListener;
import app.listeners.ExitPositiveListener;

import app.listeners2.MainMenuClickListener;

import bindings.ScreenBinding;

import consent.PlayServiceClient;

public class MainActivity extends AppCompatActivity {

    public ScreenBinding binding;
    /**
     * Holds the object from PlayServiceClient.get. Its task's completion is handed to
     * AdLoadListener along with this activity.
     */
    public ImageSaver consentInfo;
    public static final int NONE = 0;

    /**
     * super is not called, so back alone never closes the screen. Leaving depends on
     * ExitPositiveListener in mode 2, and the negative button uses CancelClickListener in mode 5.
     */
    @Override
    public final void onBackPressed() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        AlertBuilder builder = dialogBuilder.params;
        builder.cancelable = true;
        builder.message = "Are you sure you want to exit this application?";
        dialogBuilder.setPositiveButton(new ExitPositiveListener(this, 2));
        dialogBuilder.setNegativeButton(new CancelClickListener(5));
        Dialog d = dialogBuilder.create();
        d.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View root = getLayoutInflater().inflate(2131558440, null, false);
        // missingId is updated before each lookup, so the exception after the nested checks names
        // the first view that was not found.
        int missingId = 2131361994;
        LinearLayout firstItem = ViewBindings.findChildViewById(root, 2131361994);
        if (firstItem != null) {
            missingId = 2131362254;
            LinearLayout secondItem = ViewBindings.findChildViewById(root, 2131362254);
            if (secondItem != null) {
                missingId = 2131362255;
                CardView card = ViewBindings.findChildViewById(root, 2131362255);
                if (card != null) {
                    missingId = 2131362324;
                    FrameLayout frame = ViewBindings.findChildViewById(root, 2131362324);
                    if (frame != null) {
                        missingId = 2131362396;
                        LinearLayout thirdItem = ViewBindings.findChildViewById(root, 2131362396);
                        if (thirdItem != null) {
                            missingId = 2131362406;
                            LinearLayout fourthItem = ViewBindings.findChildViewById(root, 2131362406);
                            if (fourthItem != null) {
                                missingId = 2131362454;
                                LinearLayout fifthItem = ViewBindings.findChildViewById(root, 2131362454);
                                if (fifthItem != null) {
                                    RelativeLayout layout = (RelativeLayout) root;
                                    this.binding = new ScreenBinding(layout, firstItem, secondItem, card, frame, thirdItem, fourthItem, fifthItem, 3);
                                    setContentView(layout);

                                    this.consentInfo = PlayServiceClient.get(this);
                                    // A completion listener on a Play services Task runs when the
                                    // task finishes, or promptly if it has already finished.
                                    this.consentInfo.getTask().addOnCompleteListener(new AdLoadListener(this, 6));

                                    // The four menu views share MainMenuClickListener, and the
                                    // number chooses the action for each.
                                    binding.first.setOnClickListener(new MainMenuClickListener(this, 0));
                                    binding.fifth.setOnClickListener(new MainMenuClickListener(this, 1));
                                    binding.seventh.setOnClickListener(new MainMenuClickListener(this, 2));
                                    binding.sixth.setOnClickListener(new MainMenuClickListener(this, 3));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; it gives the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
