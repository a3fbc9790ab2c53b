/*
 * Container that lets the user drag its children with ViewDragHelper: only DraggableView children
 * are added, each receives the shared helper, and touch events go to the helper for interception
 * and handling. The callback captures a child only when it has a drag direction, then clamps each
 * axis to the area's bounds unless the child may leave them or the axis is not allowed.
 * computeScroll keeps any settling the helper has started running frame by frame.
 */
package com.dorrobex.engine.component.widget.movable;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.widget.container.ContainerBase;
import com.dorrobex.engine.component.widget.contract.DraggableView;

public class MovableArea extends ContainerBase {

    private View capturedView;
    private int originLeft;
    private int originTop;
    private ViewDragHelper dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            MovableArea.this.capturedView = child;
            // The origin is recorded whenever either stored coordinate is still 0, so a child
            // sitting at left 0 has it re-recorded on every capture.
            if (originLeft == 0 || originTop == 0) {
                originLeft = child.getLeft();
                originTop = child.getTop();
            }
            // A child whose direction is "none" is never captured, so touches on it do not drag
            // it.
            return ((DraggableView) child).hasDirection();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            DraggableView view = (DraggableView) child;
            // 1 = vertical direction code
            if (view.allowsDirection(1)) {
                // An out-of-bounds child moves freely on this axis.
                if (view.isOutOfBounds()) {
                    return top;
                } else {
                    // Example: in a 500 px high area a 100 px child dragged to top 450 is clamped
                    // to 400, and one dragged to top -10 is clamped to 0.
                    if (top < 0) {
                        return 0;
                    }
                    int h = child.getHeight();
                    int areaH = getHeight();
                    if (top + h > areaH) {
                        return (areaH - h);
                    }
                }
                return top;
            } else {
                // A disallowed axis keeps the current position.
                return child.getTop();
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            DraggableView view = (DraggableView) child;
            // 2 = horizontal direction code
            if (view.allowsDirection(2)) {
                if (view.isOutOfBounds()) {
                    return left;
                } else {
                    // Example: in a 300 px wide area an 80 px child dragged to left 250 ends at
                    // 220.
                    if (left < 0) {
                        return 0;
                    }
                    int w = child.getWidth();
                    int areaW = getWidth();
                    if (left + w > areaW) {
                        return (areaW - w);
                    }
                }
                return left;
            } else {
                return child.getLeft();
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            int parentW = getMeasuredWidth();
            int childW = (child != null ? child.getMeasuredWidth() : 0);
            // A child as wide as the area, or wider, yields 0 or less, leaving the helper no
            // horizontal room.
            return (parentW - childW);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            int parentH = getMeasuredHeight();
            int childH = (child != null ? child.getMeasuredHeight() : 0);
            return (parentH - childH);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The captured child is left where it was dropped; no settle toward another position
            // is started here.
            if (releasedChild != capturedView) {
                super.onViewReleased(releasedChild, xvel, yvel);
            }
        }
    });

    public MovableArea(PageContext host) {
        super(host);
        setClipChildren(true);
    }

    @Override
    public void addView(View child, int index) {
        // Children that are not DraggableView are dropped without error instead of being added.
        if (!(child instanceof DraggableView)) {
            return;
        }
        ((DraggableView) child).setDragHelper(dragHelper);
        super.addView(child, index);
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a settle is still in progress, so each frame
        // invalidates to schedule the next step.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view so the helper sees
        // every move.
        return true;
    }

    @Override
    public String toString() {
        return "[movable-area]";
    }

}
