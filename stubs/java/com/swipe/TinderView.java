/*
 * Stand-in for the swipe-card library's card: the user drags it sideways; let go far enough, it
 * leaves that way (right = like, left = dislike), else it returns. swipeOut and swipeBack animate
 * it out to, or back in from, the side given by Gravity values (5 right, 3 left, 80 bottom).
 */
package com.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TinderView extends FrameLayout {
    private TinderListener listener;
    private float downX;
    private float downY;

    public TinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTinderListener(TinderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                setRotation(getTranslationX() / 20f);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                if (Math.abs(dx) > getWidth() / 3f) {
                    swipeOut(dx > 0 ? Gravity.RIGHT : Gravity.LEFT, Gravity.BOTTOM, 300);
                } else {
                    animate().translationX(0).translationY(0).rotation(0).setDuration(200);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Animates the card out to a side, then reports it liked (right) or disliked (left). */
    public void swipeOut(final int horizontal, int vertical, int duration) {
        animate().translationX(offsetX(horizontal)).translationY(offsetY(vertical))
                .rotation(offsetX(horizontal) / 20f).setDuration(duration)
                .withEndAction(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (horizontal == Gravity.RIGHT) {
                        listener.onLike(this);
                    } else {
                        listener.onDislike(this);
                    }
                });
    }

    /** Animates the card back in from a side to its place. */
    public void swipeBack(int horizontal, int vertical, int duration) {
        setTranslationX(offsetX(horizontal));
        setTranslationY(offsetY(vertical));
        animate().translationX(0).translationY(0).rotation(0).setDuration(duration);
    }

    private float offsetX(int horizontal) {
        float distance = Math.max(getWidth(), 1) * 1.5f;
        return horizontal == Gravity.RIGHT ? distance : horizontal == Gravity.LEFT ? -distance : 0;
    }

    private float offsetY(int vertical) {
        return vertical == Gravity.BOTTOM ? getHeight() / 2f : 0;
    }
}
