/*
 * Stand-in for the Yoga layout engine that the product vendors (see YogaNode): only what this
 * library calls, written from its callers.
 */
package com.dorrobex.third.yoga;

/**
 * Yoga also has START, END, HORIZONTAL and VERTICAL; this stub lacks them.
 */
public enum YogaEdge {
    LEFT, TOP, RIGHT, BOTTOM, ALL
}
