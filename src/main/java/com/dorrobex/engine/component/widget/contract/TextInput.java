/*
 * A text widget whose type and current text-and-value content can be read and cleared.
 */
package com.dorrobex.engine.component.widget.contract;

import com.dorrobex.engine.component.form.InputValue;

public interface TextInput {

    int getType();

    InputValue getContent();

    void clear();

}
