package com.bumptech.glide;

import android.view.View;

/** View lookup the screens' bindings use. */
public final class c_2 {
    public static View g(View root, int id) {
        return root.findViewById(id);
    }
}
