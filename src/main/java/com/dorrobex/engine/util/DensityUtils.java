/*
 * Converts dp to pixels with the system display density; 10 dp at density 2.0 gives 20 px.
 */
package com.dorrobex.engine.util;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

}
