/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

public enum YogaWrap {
    NO_WRAP, WRAP, WRAP_REVERSE;

    public int intValue() {
        return ordinal();
    }

    /**
     * An unknown code throws ArrayIndexOutOfBoundsException here; Yoga throws
     * IllegalArgumentException.
     */
    public static YogaWrap fromInt(int value) {
        return values()[value];
    }
}
