package com.dorrobex.engine.util;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Clears the platform's default background, so the settings applied next are the ones in force.
     */
    public static void prepare(View view) {
        // Drops the whole background drawable, and any padding that came from it.
        view.setBackground(null);
    }

    /**
     * The value the page bound to the view (its tag), or null.
     */
    public static Object getBoundValue(View view) {
        // Any object last given to setTag; its type is not checked.
        return view.getTag();
    }

}
