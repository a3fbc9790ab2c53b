package com.dorrobex.engine.component.widget.input;

import android.text.TextWatcher;

/**
 * A text watcher that InputField remembers; callers implement it.
 */
public interface InputTextWatcher extends TextWatcher {
}
