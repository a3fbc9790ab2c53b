package com.dorrobex.engine.component.widget.contract;

/**
 * Marks a widget that takes input on the page.
 */
public interface InputHost {
}
