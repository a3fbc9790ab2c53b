package com.dorrobex.engine;

import android.content.Context;

/**
 * The page a widget belongs to; widgets are built from it.
 */
public class PageContext {

    private final Context context;

    public PageContext(Context context) {
        // Widgets built for this page use this Context.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
