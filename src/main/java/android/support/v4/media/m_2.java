package android.support.v4.media;

import android.view.View;

/**
 * A screen's views in the order its activity looks them up (kind 2 the glitter detail screen,
 * 3 the neon menu).
 */
public final class m_2 {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;

    public m_2(View b, View c, View d, View e, View f, View g, View h, View i, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
