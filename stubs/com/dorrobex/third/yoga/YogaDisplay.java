/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

public enum YogaDisplay {
    FLEX, NONE;

    public int intValue() {
        return ordinal();
    }

    /**
     * An unknown code throws ArrayIndexOutOfBoundsException here; Yoga throws
     * IllegalArgumentException.
     */
    public static YogaDisplay fromInt(int value) {
        return values()[value];
    }
}
