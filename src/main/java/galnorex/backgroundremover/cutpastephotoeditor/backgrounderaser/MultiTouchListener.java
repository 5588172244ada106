package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

import android.view.MotionEvent;
import android.view.View;

/** Zoom for the editor area: one finger pans the view, two fingers pinch its scale. */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastDistance;
    private boolean panning;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getRawX();
            lastY = event.getRawY();
            panning = true;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            lastDistance = distance(view, event);
            panning = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (event.getPointerCount() > 1) {
                float distance = distance(view, event);
                if (lastDistance > 0) {
                    float scale = view.getScaleX() * distance / lastDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                lastDistance = distance;
                break;
            }
            // After a pinch the finger left on the screen starts panning from where it is.
            if (panning) {
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            panning = true;
            break;
        case MotionEvent.ACTION_POINTER_UP:
            panning = false;
            break;
        }
        return true;
    }

    /** The distance between the first two fingers on screen. */
    private float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
