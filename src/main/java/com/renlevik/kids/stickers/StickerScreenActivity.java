/*
 * Lets the user lay stickers over a saved coloured picture. onCreate loads the picture file named
 * from the "picI" intent extra out of the "bitmaps" store and shows it in a zoomable image view.
 * It also fills a horizontal list with 71 sticker asset paths through an adapter that is given the
 * sticker layer. showDialog renders the sticker layer into a bitmap and shows it in a save dialog
 * whose cancel and save buttons use ActivityHolder modes 0 and 1. Music follows
 * SoundManager.soundOn: it starts on resume and stops on pause.
 */
package com.renlevik.kids.stickers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevik.BaseActivity;
import com.renlevik.kids.R;
import com.renlevik.kids.coloringlib.TouchImageView;
import com.xiaopo.flying.sticker.StickerView;

import coloring.picker.ShareAction;

import app.util.Analytics;

import app.ui.AssetImageAdapter;

import holders.ActivityHolder;

import helpers.SoundManager;

import java.util.ArrayList;

import storage.PictureStore;

public class StickerScreenActivity extends BaseActivity {

    /**
     * Set from the "picI" extra. It stays 0 when the intent has no extras, so the file
     * "1_pic_0.png" is requested.
     */
    public int pictureIndex;
    public StickerView stickerLayer;
    /**
     * True until updateSoundIcons first starts the music; once music has started, pause and
     * sound-off stop it.
     */
    public boolean musicStopped = true;
    public ImageView soundOnIcon;
    public ImageView soundOffIcon;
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
        setContentView( R.layout.activity_sticker_screen);
        soundOnIcon = (ImageView) findViewById(R.id.sound_on_icon);
        soundOffIcon = (ImageView) findViewById(R.id.sound_off_icon);

        final TouchImageView imageView = (TouchImageView) findViewById(R.id.image_view);
        stickerLayer = (StickerView) findViewById(R.id.sticker_layer);


        // Minimum zoom and starting zoom are the same value, so the picture opens at its smallest
        // allowed zoom.
        imageView.setMinZoom(1.01f);
        imageView.setZoom(1.01f);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        ArrayList<String> assetsList = new ArrayList<String>();

        // The bounds are inclusive, which gives 71 paths from "stickers/1" to "stickers/71", none
        // of them with a file extension.
        for(int i=1; i<=71;i++){

            assetsList.add("stickers/"+i);

        }


        // The adapter receives the sticker layer together with the asset paths.
        AssetImageAdapter mImageAdapter = new AssetImageAdapter(assetsList,stickerLayer);


        recyclerView.setAdapter(mImageAdapter);

        RelativeLayout amp = (RelativeLayout) findViewById(R.id.ampWrapper);
        TextView amp_tv = (TextView) findViewById(R.id.amp_tv);
        Intent i1 = getIntent();
        Bundle extras = i1.getExtras();
        if(extras != null)
        {
            pictureIndex = extras.getInt("picI");
        }

        PictureStore imageLoader = new PictureStore(this);
        // Example: "picI" = 5 gives the file "1_pic_5.png" in the "bitmaps" directory.
        imageLoader.fileName = "1_pic_"+ Integer.toString(pictureIndex)+".png";
        imageLoader.directory = "bitmaps";
        Bitmap bm = imageLoader.load();
        // load can return null. A mutable ARGB_8888 copy is made only for a real bitmap, and a
        // null result still goes to setImageBitmap.
        if (bm != null) {
            bm = bm.copy(Bitmap.Config.ARGB_8888, true);
        }

        imageView.setImageBitmap(bm);

        stickerLayer.f();
        stickerLayer.setBackgroundColor(Color.WHITE);
        stickerLayer.B = false;
        stickerLayer.invalidate();
        stickerLayer.C = true;
        stickerLayer.postInvalidate();

        // While this screen is in front, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }


    /**
     * Unlike the selection screen, the sound buttons here play no click animation.
     */
    public void onSoundOffClick(View view) {
        SoundManager.soundOn = false;
        updateSoundIcons();
    }

    public void onSoundOnClick(View view) {
        SoundManager.soundOn = true;
        updateSoundIcons();
    }

    /**
     * Builds a save dialog that previews the sticker layer as it is drawn right now. It must run
     * after layout, because createBitmap rejects a zero width or height. The cancel and save
     * buttons share ActivityHolder and receive the dialog, with modes 0 and 1.
     */
    public void showDialog(View v) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.save_dialog);

        // A transparent window background means only the save_dialog layout's own drawing shows
        // around the preview.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        stickerLayer.A = null;
        Bitmap bm = Bitmap.createBitmap(stickerLayer.getWidth(), stickerLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // draw renders the layer's background and children into the bitmap at the layer's own
        // size.
        stickerLayer.draw(canvas);

        ((ImageView) dialog.findViewById(R.id.dialogImage)).setImageBitmap(bm);

        ((ImageView) dialog.findViewById(R.id.cancel)).setOnClickListener(new ActivityHolder(this, dialog,0));


        ((ImageView) dialog.findViewById(R.id.d_save)).setOnClickListener(new ActivityHolder(this, dialog,1));
        dialog.show();

    }
    /**
     * Plays the click sound and finishes, which returns to the screen below in the back stack.
     */
    public void backToStack(View view) {
        Analytics.playSound(ShareAction.CLICK);
        finish();
    }




    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the global sound setting, so a change made on another screen takes effect
        // here.
        updateSoundIcons();

    }
    @Override
    public final void onPause() {
        super.onPause();
        // Stops music only if this activity started it.
        if (!musicStopped) {
            SoundManager.stop();
        }
    }

}
