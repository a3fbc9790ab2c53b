package com.dorrobex.engine.component;

import android.widget.TextView;

public final class InputHelper {

    private InputHelper() {
    }

    /**
     * The view's text as a String, null when it has none.
     */
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        // Editable or styled text comes back as a plain String, so spans are dropped.
        return text != null ? text.toString() : null;
    }

}
