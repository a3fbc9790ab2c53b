/*
 * Stand-in for outside utility code that no registry serves: only the member this library
 * calls, written from its callers.
 */
package com.deepe.util.convert;

public final class TypeConverter {

    private TypeConverter() {
    }

    /**
     * A Boolean as it is; a String is true when it equals "true", ignoring case; anything else false.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.valueOf(value instanceof String && "true".equalsIgnoreCase((String) value));
    }

}
