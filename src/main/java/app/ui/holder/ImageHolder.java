package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseHolder;

public final class ImageHolder extends BaseHolder {

    /**
     * Left null by the constructor; it must be assigned before use.
     */
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
    }
}
