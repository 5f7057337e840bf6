// Stand-in for the sticker library's StickerView (not served) that answers as a working sticker layer: drawables added as stickers, drawn over its background and children, moved by a drag.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<Drawable> stickers = new ArrayList<>();
    // The sticker being handled, outlined on screen; null draws no outline (cleared before a save).
    public Drawable A;
    // Locked: stickers do not move.
    public boolean B;
    // Constrained: a moved sticker stays inside the view.
    public boolean C;
    private final Paint borderPaint = new Paint();
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.GRAY);
    }

    // The library sets its corner icons here; this stand-in draws none.
    public final void f() {
    }

    // Adds the drawable at the centre, its longer side half the view's shorter side, and handles it.
    public final void addSticker(Drawable drawable) {
        Drawable sticker = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        int w = Math.max(sticker.getIntrinsicWidth(), 1);
        int h = Math.max(sticker.getIntrinsicHeight(), 1);
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
            w = Math.round(w * scale);
            h = Math.round(h * scale);
        }
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        sticker.setBounds(left, top, left + w, top + h);
        stickers.add(sticker);
        A = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
        if (A != null) {
            canvas.drawRect(A.getBounds(), borderPaint);
        }
    }

    private Drawable stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getBounds().contains((int) x, (int) y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    // A touch on a sticker is taken from the children (the picture under it).
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !B && event.getActionMasked() == MotionEvent.ACTION_DOWN && stickerAt(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (B) {
            return false;
        }
        // Only a one-finger drag moves a sticker here. The library also zooms and rotates with two
        // fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                A = stickerAt(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (A != null) {
                    Rect bounds = A.getBounds();
                    int dx = Math.round(event.getX() - lastX);
                    int dy = Math.round(event.getY() - lastY);
                    if (C) {
                        dx = Math.max(-bounds.left, Math.min(dx, getWidth() - bounds.right));
                        dy = Math.max(-bounds.top, Math.min(dy, getHeight() - bounds.bottom));
                    }
                    A.setBounds(bounds.left + dx, bounds.top + dy, bounds.right + dx, bounds.bottom + dy);
                    invalidate();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return A != null;
    }
}
