package com.dorrobex.engine.component.widget.contract;

import android.support.v4.widget.ViewDragHelper;

/**
 * A view that a movable area lets the user drag.
 */
public interface DraggableView {

    void setDragHelper(ViewDragHelper dragHelper);

    /**
     * True lets the dragged view go past the area's edges instead of stopping at them.
     */
    boolean isOutOfBounds();

    /**
     * 1 = vertical, 2 = horizontal.
     */
    boolean allowsDirection(int direction);

    boolean hasDirection();

}
