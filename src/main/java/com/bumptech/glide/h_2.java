package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.A_2;

/** The image loader's context: the application context with the enabled experiments. */
public final class h_2 extends ContextWrapper {
    public final A_2 h;

    public h_2(Context context, A_2 experiments) {
        super(context.getApplicationContext());
        this.h = experiments;
    }
}
