/*
 * Hosts the picture-selection pager, decides whether to show a rating dialog, and switches
 * background music on and off. onCreate stores a first-launch time and a launch counter in the
 * rater's preferences, then shows the rating dialog when four checks pass: the stored agree flag,
 * enough launches, enough days since install, and a day since the remind time. onStart builds a
 * new pager adapter on every start. onResume and onPause start and stop music through
 * updateSoundIcons and the musicStopped flag. An image click shows a blocking progress dialog and
 * starts loading an interstitial ad.
 */
package com.renlevik.kids.selection;

import ratingdialog.RateDialogSettings;

import rating.AppRater;
import rating.RateButtonListener;
import rating.RateYesListener;

import prefs.Intrinsics;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renlevik.kids.BaseFragmentActivity;
import com.renlevik.kids.R;

import ads.AdLoadCallback;

import app.util.Analytics;

import pager.SelectionScreenPagerAdapter;

import coloring.picker.PageChangeListener;
import coloring.picker.ShareAction;

import helpers.SoundManager;

import storage.ImageSaver;

import java.util.Date;

public class SelectionActivity extends BaseFragmentActivity {
    /**
     * Page the pager opens on in each onStart. It starts at 0 and is public, so other code that
     * holds this activity can change it.
     */
    public int pageIndex = 0;
    public ViewPager viewPager;

    /**
     * Stays true until updateSoundIcons first starts the music. This class never sets it back to
     * true, so once music has started, every pause or sound-off calls SoundManager.stop.
     */
    public boolean musicStopped = true;
    public ImageView soundOnIcon;
    public ImageView soundOffIcon;
    /**
     * Shows the icon that matches the global SoundManager.soundOn setting and starts music when
     * sound is on. When sound is off, it stops music only if this activity has started it at least
     * once.
     */
    public final void updateSoundIcons() {

        if (SoundManager.soundOn) {
            soundOnIcon.setVisibility(View.VISIBLE);
            soundOffIcon.setVisibility(View.INVISIBLE);
            musicStopped = false;
            SoundManager.start(this);
        } else {
            soundOffIcon.setVisibility(View.VISIBLE);
            soundOnIcon.setVisibility(View.INVISIBLE);
            if (!musicStopped) {
                SoundManager.stop();
            }
        }
    }




    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_universal_screen);

        soundOnIcon = (ImageView) findViewById(R.id.sound_on_icon);
        soundOffIcon = (ImageView) findViewById(R.id.sound_off_icon);

        // Double-checked creation under the class lock, so only one shared AppRater is made. That
        // rater keeps the context of the first activity that reaches this code.
        if (AppRater.instance == null) {
            synchronized (AppRater.class) {
                if (AppRater.instance == null) {
                    AppRater.instance = new AppRater(this);
                }
            }
        }
        AppRater rater = AppRater.instance;
        // Thresholds for the checks below: at least 3 launches and at least 3 days since the
        // stored install time.
        rater.installDays = 3;
        rater.launchTimes = 3;
        Context raterContext = rater.context;
        // The install time is written only while the stored value is the default 0, so the first
        // launch fixes it and later launches leave it alone.
        if (Intrinsics.getPreferences(raterContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = Intrinsics.getPreferences(raterContext).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // The counter goes up on every onCreate, including a recreation such as a rotation, so the
        // first launch stores 1.
        int launchCount = Intrinsics.getPreferences(raterContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = Intrinsics.getPreferences(raterContext).edit();
        launchEditor.putInt("android_rate_launch_times", launchCount);
        launchEditor.apply();

        // Ask for a rating once the app has been installed long enough and launched often enough
        AppRater current = AppRater.instance;
        Context currentContext = current.context;
        if (Intrinsics.getPreferences(currentContext).getBoolean("android_rate_is_agree_show_dialog", true)
                && Intrinsics.getPreferences(currentContext).getInt("android_rate_launch_times", 0) >= current.launchTimes) {
            long installDate = currentContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L);
            int installDays = current.installDays;
            // The day threshold is computed in int arithmetic: 3 × 86400000 = 259200000 ms.
            // Example: an install 4 days ago gives 345600000 ms elapsed, which passes.
            if (new Date().getTime() - installDate >= installDays * 86400000) {
                long remindDate = currentContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L);
                // At least one day must have passed since the remind time. With no stored remind
                // time the value read is 0, so this check passes.
                if (new Date().getTime() - remindDate >= 86400000) {
                    AppRater shown = AppRater.instance;
                    // No dialog is shown once the activity is finishing, because a dialog needs
                    // the activity's window to still be live.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
                        RateDialogSettings settings = shown.settings;
                        builder.setMessage(getString(2131951888));
                        builder.setTitle(getString(2131951891));
                        // The dialog is not cancelable, so the user must choose one of the three
                        // buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(2131951890), new RateYesListener(settings, this));
                        // The neutral and negative buttons share RateButtonListener and are told
                        // apart by its second argument, 0 or 1.
                        builder.setNeutralButton(getString(2131951887), new RateButtonListener(this, 0));
                        builder.setNegativeButton(getString(2131951889), new RateButtonListener(this, 1));
                        builder.create().show();
                    }
                }
            }
        }

        // While this screen is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The pager is set up in onStart, so each restart gives it a new adapter, opens at
        // pageIndex and replaces the page listener of the last start.
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager.setAdapter(new SelectionScreenPagerAdapter(getSupportFragmentManager()));
        this.viewPager.setCurrentItem(this.pageIndex);
        this.viewPager.clearOnPageChangeListeners();
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
    }

    /**
     * Plays the click sound and keeps an ImageSaver for the tapped view in pendingSelection. It
     * then shows a progress dialog that the back key cannot close and starts loading the
     * interstitial. The AdLoadCallback gets this activity, and only code holding the activity can
     * dismiss that dialog.
     */
    public void onImageClick(View v) {
        Analytics.playSound(ShareAction.CLICK);
        pendingSelection = new ImageSaver(this, v);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();
        progressDialog.setCancelable(false);

        AdRequest adRequest = new AdRequest
                .Builder().build();
        InterstitialAd.load(this, getString(R.string.ad_unit_id_stickerscreen_main), adRequest, new AdLoadCallback(SelectionActivity.this, this, 1));

    }


    public void onSoundOffClick(View view) {

        SoundManager.soundOn = false;
        // Fades the tapped view from full opacity to 40% as visual feedback, then applies the new
        // sound setting.
        AlphaAnimation buttonClick = new AlphaAnimation(1F, .4F);
        view.startAnimation(buttonClick);
        updateSoundIcons();
    }

    public void onSoundOnClick(View view) {

        SoundManager.soundOn = true;
        AlphaAnimation buttonClick = new AlphaAnimation(1F, .4F);
        view.startAnimation(buttonClick);
        updateSoundIcons();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the global sound setting on every resume, so a change made on another screen
        // shows here and music starts again.
        updateSoundIcons();

    }
    @Override
    public final void onPause() {
        super.onPause();
        // Stops music only if this activity started it, which leaves the player alone when sound
        // was never on here.
        if (!musicStopped) {
            SoundManager.stop();
        }
    }
}
