package com.bumptech.glide;

import pool.ArrayStore;
import pool.BitmapStore;

/** The image loader's shared parts the registry is built from. */
public final class b_2 {
    public final BitmapStore d;
    public final h_2 f;
    public final ArrayStore g;

    public b_2(BitmapStore bitmapPool, h_2 context, ArrayStore arrayPool) {
        this.d = bitmapPool;
        this.f = context;
        this.g = arrayPool;
    }
}
