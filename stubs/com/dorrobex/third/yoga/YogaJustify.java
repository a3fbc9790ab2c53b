/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

public enum YogaJustify {
    FLEX_START, CENTER, FLEX_END, SPACE_BETWEEN, SPACE_AROUND, SPACE_EVENLY;

    public int intValue() {
        return ordinal();
    }

    /**
     * An unknown code throws ArrayIndexOutOfBoundsException here; Yoga throws
     * IllegalArgumentException.
     */
    public static YogaJustify fromInt(int value) {
        return values()[value];
    }
}
