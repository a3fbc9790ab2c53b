package com.dorrobex.engine.component.widget.container;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.widget.layout.AttributeLayout;

/**
 * The engine's container: a flex layout built from a PageContext.
 */
public class ContainerBase extends AttributeLayout {

    public ContainerBase(PageContext host) {
        // All layout behaviour comes from AttributeLayout; this class adds none.
        super(host);
    }

}
