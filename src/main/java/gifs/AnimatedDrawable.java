package gifs;

import android.graphics.drawable.Drawable;

/** The animated GIF resource type. */
public abstract class AnimatedDrawable extends Drawable {
}
