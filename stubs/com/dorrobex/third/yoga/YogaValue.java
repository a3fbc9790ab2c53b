/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

/**
 * Unlike Yoga's YogaValue, no equals here, so equal values compare unequal.
 */
public class YogaValue {

    public final float value;
    public final YogaUnit unit;

    public YogaValue(float value, YogaUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
