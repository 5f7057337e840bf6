package com.bumptech.glide.load.data;

/** Rewinder factory: kind 1 file descriptors, 2 byte buffers. */
public final class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
