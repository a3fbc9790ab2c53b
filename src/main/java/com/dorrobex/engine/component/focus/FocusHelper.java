package com.dorrobex.engine.component.focus;

import android.view.View;

public final class FocusHelper {

    private FocusHelper() {
    }

    /**
     * Makes the view focusable, in touch mode too.
     */
    public static void apply(View view) {
        view.setFocusable(true);
        // Focusable alone doesn't let a tap give the view focus in touch mode.
        view.setFocusableInTouchMode(true);
    }

}
