package com.dorrobex.engine.component;

import android.view.View;

import com.dorrobex.engine.AttributeReader;
import com.dorrobex.engine.PageContext;

/**
 * Base of the per-component parsers; subclasses call parse first, then apply their own attributes.
 */
public class ComponentParser<T extends View> {

    protected final PageContext host;

    public ComponentParser(PageContext host) {
        this.host = host;
    }

    /**
     * Does nothing here, so an override can call it first without side effects today.
     */
    public void parse(T view, AttributeReader r) {
    }

}
