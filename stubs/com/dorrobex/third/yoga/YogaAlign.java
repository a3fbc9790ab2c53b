/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

public enum YogaAlign {
    AUTO, FLEX_START, CENTER, FLEX_END, STRETCH, BASELINE, SPACE_BETWEEN, SPACE_AROUND;

    public int intValue() {
        return ordinal();
    }

    /**
     * An unknown code throws ArrayIndexOutOfBoundsException here; Yoga throws
     * IllegalArgumentException.
     */
    public static YogaAlign fromInt(int value) {
        return values()[value];
    }
}
