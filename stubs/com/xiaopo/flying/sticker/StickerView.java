// Stand-in for the com.xiaopo.flying sticker library: a FrameLayout that draws its stickers over
// its children and lets one finger drag a sticker unless it is locked.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; centred once it has one. */
    private final List<Sticker> unplaced = new ArrayList<>();
    private boolean locked;
    private Sticker handling;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Centres the sticker, shrunk to fit the view if it is larger. */
    private void place(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    /**
     * Draws only the stickers; the library's view also draws a border and control icons around the
     * current sticker, which this stub leaves out.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Handles one finger only: the library's view also zooms and rotates a sticker with a second
     * finger or its corner icon, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            handling = null;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handling = null;
                // The topmost sticker under the finger (last drawn is on top).
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        handling = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return handling != null;
            case MotionEvent.ACTION_MOVE:
                if (handling == null) {
                    return false;
                }
                handling.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = handling != null;
                handling = null;
                return handled;
        }
        return handling != null;
    }
}
