package com.dorrobex.engine;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A component's attributes as the page gives them, in the page's key order.
 */
public class AttributeReader {

    private final Map<String, Object> attributes;

    public AttributeReader(Map<String, ?> attributes) {
        // Copied into a LinkedHashMap, so later changes to the caller's map don't reach the reader
        // and the iteration order stays as given.
        this.attributes = new LinkedHashMap<>(attributes);
    }

    public Set<String> getKeys() {
        return attributes.keySet();
    }

    public Object getValue(String key) {
        return attributes.get(key);
    }

    public String getString(String key) {
        Object value = attributes.get(key);
        return value != null ? value.toString() : null;
    }

    public String getString(String key, String fallback) {
        String value = getString(key);
        return value != null ? value : fallback;
    }

    /**
     * Null when the attribute is missing or not a number, so callers keep their defaults.
     */
    public Integer getInteger(String key) {
        Float value = getFloat(key);
        // intValue truncates toward zero: "12.7" gives 12 and "-3.9" gives -3.
        return value != null ? Integer.valueOf(value.intValue()) : null;
    }

    public Float getFloat(String key) {
        Object value = attributes.get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            // Text is trimmed before parsing, so " 12 " gives 12; "abc" gives null instead of
            // throwing.
            return value != null ? Float.valueOf(value.toString().trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
