/*
 * Main menu screen. onCreate checks the required child views and builds a HomeBinding from eight
 * LinearLayouts. It then starts the request object returned by PlayServiceClient.get, with an
 * AdLoadListener (index 5) on completion, and gives each of the eight buttons its own
 * HomeButtonListener. Back does not leave directly: onBackPressed shows a cancelable confirmation
 * dialog with ExitDialogListener on the positive button and CancelClickListener on the negative
 * one.
 */
package com.renlevik.glittercoloring.activity;

import dialog.DialogBuilder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import databinding.HomeBinding;

import app.listeners.CancelClickListener;
import app.listeners.ExitDialogListener;
import app.listeners.HomeButtonListener;

import alert.AlertBuilder;

import callbacks.AdLoadListener;

import storage.ImageSaver;

import consent.PlayServiceClient;

public class HomeActivity extends AppCompatActivity {

	public static final int DEFAULT_INDEX = 0;

	public HomeBinding binding;
	public ImageSaver requestManager;

	/**
	 * super.onBackPressed is never called, so pressing back only opens the dialog; whether the
	 * screen closes depends on the positive button's listener.
	 */
	@Override
	public final void onBackPressed() {
		DialogBuilder builder = new DialogBuilder(this);
		AlertBuilder params = builder.params;
		params.cancelable = true;
		params.message = "Are you sure you want to exit this application?";
		builder.setPositiveButton(new ExitDialogListener(this, DEFAULT_INDEX));
		builder.setNegativeButton(new CancelClickListener(1));
		builder.create().show();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(2131558437, null, false);
		// id of the view currently looked up, reported when it is missing
		int missingId = 2131361979;
		// missingId is updated before each lookup so the exception names the first absent view.
		// The views with ids 2131362254 and 2131362255 are only checked for presence and are not
		// passed to HomeBinding.
		LinearLayout firstLayout = ViewBindings.findChildViewById(root, 2131361979);
		if (firstLayout != null) {
			missingId = 2131361981;
			LinearLayout secondLayout = ViewBindings.findChildViewById(root, 2131361981);
			if (secondLayout != null) {
				missingId = 2131362047;
				LinearLayout thirdLayout = ViewBindings.findChildViewById(root, 2131362047);
				if (thirdLayout != null) {
					missingId = 2131362127;
					LinearLayout fourthLayout = ViewBindings.findChildViewById(root, 2131362127);
					if (fourthLayout != null) {
						missingId = 2131362254;
						if (ViewBindings.findChildViewById(root, 2131362254) != null) {
							missingId = 2131362255;
							if (ViewBindings.findChildViewById(root, 2131362255) != null) {
								missingId = 2131362396;
								LinearLayout fifthLayout = ViewBindings.findChildViewById(root, 2131362396);
								if (fifthLayout != null) {
									missingId = 2131362401;
									LinearLayout sixthLayout = ViewBindings.findChildViewById(root, 2131362401);
									if (sixthLayout != null) {
										missingId = 2131362406;
										LinearLayout seventhLayout = ViewBindings.findChildViewById(root, 2131362406);
										if (seventhLayout != null) {
											missingId = 2131362454;
											LinearLayout eighthLayout = ViewBindings.findChildViewById(root, 2131362454);
											if (eighthLayout != null) {
												RelativeLayout rootLayout = (RelativeLayout) root;
												binding = new HomeBinding(rootLayout, firstLayout, secondLayout,
														thirdLayout, fourthLayout, fifthLayout, sixthLayout,
														seventhLayout, eighthLayout);
												setContentView(rootLayout);

												// requestManager keeps the client returned for this
												// activity; start() yields an object whose
												// completion is reported to AdLoadListener with
												// index 5.
												requestManager = PlayServiceClient.get(this);
												requestManager.start().addOnCompleteListener(new AdLoadListener(this, 5));

												// Indices 0 through 7 let one HomeButtonListener
												// class tell the eight buttons apart.
												binding.firstButton.setOnClickListener(new HomeButtonListener(this, DEFAULT_INDEX));
												binding.secondButton.setOnClickListener(new HomeButtonListener(this, 1));
												binding.thirdButton.setOnClickListener(new HomeButtonListener(this, 2));
												binding.fourthButton.setOnClickListener(new HomeButtonListener(this, 3));
												binding.fifthButton.setOnClickListener(new HomeButtonListener(this, 4));
												binding.sixthButton.setOnClickListener(new HomeButtonListener(this, 5));
												binding.seventhButton.setOnClickListener(new HomeButtonListener(this, 6));
												binding.eighthButton.setOnClickListener(new HomeButtonListener(this, 7));
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup above returned null; missingId then holds the id of the first
		// missing view.
		String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
