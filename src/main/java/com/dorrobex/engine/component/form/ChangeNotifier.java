package com.dorrobex.engine.component.form;

/**
 * A form input that hands its changes to a listener.
 */
public interface ChangeNotifier {

    void setChangeListener(ChangeListener listener);

    /**
     * Declares no callbacks; it is a bare type to pass around.
     */
    interface ChangeListener {
    }

}
