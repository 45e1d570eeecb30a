/*
 * Moves itself by finger. Every touch inside it is intercepted, and each move shifts it by the raw
 * screen distance since the last event, clamped to the parent's bounds. A release with no movement
 * passes the click to the topmost clickable child under the finger, or clicks the view itself.
 */
package com.selbetia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A floating view that the user drags with a finger, kept inside its parent; a touch that does not
 * move is a click.
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY;
    private boolean dragged;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because touches are always intercepted, children never receive them; onTouchEvent
        // delivers their clicks instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // event.getX.
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                // Any nonzero move, even one pixel, turns the gesture into a drag, so it ends
                // without a click.
                if (dx != 0 || dy != 0) {
                    dragged = true;
                    View parent = (View) getParent();
                    // The clamp runs from 0 to parent width minus own width: parent 1080, view
                    // 200, x 900 and dx 50 give min(950, 880) = 880.
                    setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    View child = findChildAt(event.getX(), event.getY());
                    if (child != null) {
                        child.performClick();
                    } else {
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private View findChildAt(float x, float y) {
        // Walks from the last child to the first so the child drawn on top wins where children
        // overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.isClickable() && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
