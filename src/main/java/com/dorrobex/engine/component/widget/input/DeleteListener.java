package com.dorrobex.engine.component.widget.input;

/**
 * Listener that InputField keeps for its delete key; callers implement it.
 */
public interface DeleteListener {
}
