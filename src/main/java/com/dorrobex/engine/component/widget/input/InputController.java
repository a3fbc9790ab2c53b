/*
 * Static helpers that set an InputField's text and move focus together with the soft keyboard.
 * Each focus call fetches the input method service from the field's own context.
 */
package com.dorrobex.engine.component.widget.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class InputController {

    private InputController() {
    }

    static void setText(InputField field, String text) {
        field.setText(text);
    }

    /**
     * True requests focus and shows the soft keyboard; false clears focus and hides it.
     */
    static void setFocused(InputField field, boolean focused) {
        InputMethodManager imm = (InputMethodManager) field.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            // Focus comes first, because the input method shows the keyboard for the view that
            // holds focus.
            field.requestFocus();
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        } else {
            field.clearFocus();
            // Hiding goes through the window token, so it does not depend on which view holds
            // focus.
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

}
