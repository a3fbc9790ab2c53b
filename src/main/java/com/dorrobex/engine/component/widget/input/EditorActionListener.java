package com.dorrobex.engine.component.widget.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorrobex.engine.PageContext;

/**
 * While enabled, the platform handles the editor action itself (Done hides the keyboard, Next
 * moves focus); while disabled, the action is consumed and does nothing.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    private final PageContext host;
    private boolean actionEnabled = true;

    public EditorActionListener(PageContext host) {
        this.host = host;
    }

    public void setActionEnabled(boolean enabled) {
        this.actionEnabled = enabled;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true marks the action as handled, so TextView skips its own Done or Next
        // handling; returning false lets that handling run.
        return !actionEnabled;
    }

}
