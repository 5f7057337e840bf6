package com.bumptech.glide.load.data;

import pool.ArrayStore;

/** Rewinder factory for streams, buffering through the array pool. */
public final class m_2 {
    public final ArrayStore arrayPool;

    public m_2(ArrayStore arrayPool) {
        this.arrayPool = arrayPool;
    }
}
