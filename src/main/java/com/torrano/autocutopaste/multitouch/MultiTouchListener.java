package com.torrano.autocutopaste.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger (translationX/Y) and scales and rotates it about its
 * centre with two fingers. Consumes every event.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private boolean pinching;
    private float startSpan, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw (screen) coordinates do not move with the view, so drag deltas stay steady.
                lastX = event.getRawX();
                lastY = event.getRawY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    startSpan = span(view, event);
                    startAngle = angle(view, event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    if (event.getPointerCount() >= 2 && startSpan > 0) {
                        float scale = startScale * span(view, event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(startRotation + angle(view, event) - startAngle);
                    }
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    // Pointer positions arrive in the view's own (scaled, rotated) coordinates; these two turn the
    // finger distance and angle back into screen terms.
    private static float span(View view, MotionEvent event) {
        float dx = event.getX(1) - event.getX(0), dy = event.getY(1) - event.getY(0);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }

    private static float angle(View view, MotionEvent event) {
        float dx = event.getX(1) - event.getX(0), dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx)) + view.getRotation();
    }
}
