/*
 * Runs the start menu: it animates the logo, asks for consent information until a stored flag says
 * it was seen, and wires three menu options, a back callback and the sound icons. Music follows
 * the static SoundManager.soundOn flag. Each resume re-applies the flag, and a pause stops music
 * only if this screen marked it as playing and goSelection has not handed off.
 */
package com.renlevik.kids;

import consent.ConsentCollector;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.Analytics;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.renlevik.BaseActivity;
import com.renlevik.kids.R;
import com.renlevik.kids.selection.SelectionActivity;

import privacy.ConsentParams;
import privacy.ConsentRequestBuilder;

import menu.MenuClickListener;

import coloring.picker.ShareAction;

import helpers.ConsentUpdateListener;
import helpers.SoundManager;

public class StartActivity extends BaseActivity {
    public LinearLayout optionOne;
    public LinearLayout optionTwo;
    public LinearLayout optionThree;

    public ImageView soundOnIcon;
    public ImageView soundOffIcon;
    /**
     * Starts true, so switching sound off before it was ever on does not call SoundManager.stop.
     */
    public boolean musicPaused = true;

    public void onSoundOnClick(View view) {
        SoundManager.soundOn = true;
        updateSoundIcons();
    }

    public void onSoundOffClick(View view) {
        SoundManager.soundOn = false;
        updateSoundIcons();
    }

    /**
     * Works like updateSoundIcons in ColoringActivity: turning sound on shows its icon, marks
     * music as playing and starts it, and turning it off stops music only if it was marked as
     * playing.
     */
    public final void updateSoundIcons() {
        if (SoundManager.soundOn) {
            soundOnIcon.setVisibility(View.VISIBLE);
            soundOffIcon.setVisibility(View.INVISIBLE);
            musicPaused = false;
            SoundManager.start(this);
        } else {
            soundOffIcon.setVisibility(View.VISIBLE);
            soundOnIcon.setVisibility(View.INVISIBLE);
            if (!musicPaused) {
                SoundManager.stop();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558445);
        ((ImageView) findViewById(2131362393)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_bounce));
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The collector holds this activity and, once set below, the consent information object,
        // for the listeners to use.
        ConsentCollector consentCollector = new ConsentCollector(10);
        consentCollector.activity = this;

        // Consent is requested only while "already_viewed_gdpr" is false in this private
        // preferences file, and this screen only reads that flag.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("already_viewed_gdpr", false)) {
            ConsentRequestBuilder consentRequest = new ConsentRequestBuilder(3);
            consentRequest.tagForUnderAgeOfConsent = false;
            ConsentParams consentRequestParameters = new ConsentParams(consentRequest);
            zzj consentInformation = zza.zza(this).zzb();
            consentCollector.consentInformation = consentInformation;
            // Two separate ConsentUpdateListener instances serve as the success and failure
            // callbacks, both wrapping the same collector.
            consentInformation.requestConsentInfoUpdate(this, consentRequestParameters,
                    new ConsentUpdateListener(consentCollector), new ConsentUpdateListener(consentCollector));
        }

        getOnBackPressedDispatcher().addCallback(new KidsBackCallback(this, true, 2));

        this.optionOne = (LinearLayout) findViewById(2131362251);
        this.optionTwo = (LinearLayout) findViewById(2131362250);
        this.optionThree = (LinearLayout) findViewById(2131362249);
        this.soundOnIcon = (ImageView) findViewById(2131361924);
        this.soundOffIcon = (ImageView) findViewById(2131361925);

        // Each option gets its own listener, told apart by index 0, 1 or 2.
        this.optionOne.setOnClickListener(new MenuClickListener(this, 0));
        this.optionTwo.setOnClickListener(new MenuClickListener(this, 1));
        this.optionThree.setOnClickListener(new MenuClickListener(this, 2));
    }

    public void goSelection(View view) {
        Analytics.playSound(ShareAction.CLICK);
        Intent intent = new Intent(this, SelectionActivity.class);
        // The music is marked paused before leaving, so onPause here does not stop it during the
        // handoff to the selection screen.
        musicPaused = true;
        startActivity(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops music only if it is playing and no handoff set musicPaused.
        if (!musicPaused) {
            SoundManager.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSoundIcons();
    }
}
