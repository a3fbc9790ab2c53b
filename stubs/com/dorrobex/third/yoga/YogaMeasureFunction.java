/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

/**
 * Measures a leaf node's content; a size is NaN where its mode is UNDEFINED. Returns
 * YogaMeasureOutput.make(width, height).
 */
public interface YogaMeasureFunction {

    long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
