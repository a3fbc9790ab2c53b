/*
 * Holds the drag settings of one child of a movable area and answers the DraggableView questions
 * the area asks while dragging: whether it has a direction at all, which axes it allows, and
 * whether it may leave the bounds. The other settings are kept as plain fields filled in by
 * MovableViewParser.
 */
package com.dorrobex.engine.component.widget.movable;

import android.support.v4.widget.ViewDragHelper;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.widget.container.ContainerBase;
import com.dorrobex.engine.component.widget.contract.DraggableView;

public class MovableView extends ContainerBase implements DraggableView {

    private ViewDragHelper dragHelper;
    // 0 = all, 1 = vertical, 2 = horizontal, 3 = none
    private int direction = 3;
    private boolean inertia;
    private int damping = 20;
    /**
     * Stays -1 until an x or y attribute is parsed; the parser passes the value through
     * DensityUtils.dpToPx first.
     */
    private float x = -1;
    private float y = -1;
    private int friction = 2;
    private boolean disabled;
    private boolean outOfBounds;
    private boolean scale;
    private float scaleMin = 0.5f;
    private float scaleMax = 10;
    private float scaleValue = 1;
    private boolean animation = true;

    public MovableView(PageContext host) {
        super(host);
    }

    public void setDragX(float x) {
        this.x = x;
    }

    @Override
    public void setDragHelper(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    public void setOutOfBounds(boolean outOfBounds) {
        this.outOfBounds = outOfBounds;
    }

    @Override
    public boolean isOutOfBounds() {
        return this.outOfBounds;
    }

    @Override
    public boolean allowsDirection(int direction) {
        // Example: direction 0 allows both 1 and 2, while direction 1 allows only 1, so horizontal
        // drags keep the child's current left.
        return (this.direction == 0 || direction == this.direction);
    }

    public void setDragY(float y) {
        this.y = y;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setInertia(boolean inertia) {
        this.inertia = inertia;
    }

    @Override
    public boolean hasDirection() {
        // With the default of 3 a new view cannot be dragged until a direction is set.
        return direction != 3;
    }

    public void setScaleMin(float scaleMin) {
        this.scaleMin = scaleMin;
    }

    public void setDamping(int damping) {
        this.damping = damping;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setScaleMax(float scaleMax) {
        this.scaleMax = scaleMax;
    }

    public void setFriction(int friction) {
        this.friction = friction;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    @Override
    public String toString() {
        return "[movable-view]";
    }

}
