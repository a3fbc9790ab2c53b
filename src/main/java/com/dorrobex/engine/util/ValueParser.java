package com.dorrobex.engine.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValueParser {

    /**
     * Accepts "12", "12.", ".5" and "-3"; there is no exponent, so "1e3" gives 1.
     */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)");

    private ValueParser() {
    }

    /**
     * The number a value starts with ("12.5px" gives 12.5), 0 when it has none.
     */
    public static Float parseFloat(String value) {
        if (value == null) {
            return 0f;
        }
        Matcher m = LEADING_NUMBER.matcher(value);
        // Returns 0 rather than null when the value is null or starts with no number; "px12" gives
        // 0.
        return m.find() ? Float.valueOf(m.group().trim()) : 0f;
    }

}
