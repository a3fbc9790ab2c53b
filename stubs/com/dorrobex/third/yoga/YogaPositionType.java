/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

public enum YogaPositionType {
    RELATIVE, ABSOLUTE;

    public int intValue() {
        return ordinal();
    }

    /**
     * An unknown code throws ArrayIndexOutOfBoundsException here; Yoga throws
     * IllegalArgumentException.
     */
    public static YogaPositionType fromInt(int value) {
        return values()[value];
    }
}
