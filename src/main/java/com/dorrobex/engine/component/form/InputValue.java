package com.dorrobex.engine.component.form;

/**
 * An input's content: the text shown and the value bound to it.
 */
public class InputValue {

    private final String text;
    private final Object value;

    /**
     * Either part may be null; the constructor keeps what it is given.
     */
    public InputValue(String text, Object value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public Object getValue() {
        return value;
    }

}
