/*
 * Turns page size strings into YogaValue, and turns the engine's small integer codes into Yoga
 * enums by indexing fixed tables, so each code is the position of its enum in the matching array.
 * These tables define what every stored code means: reordering an entry changes the meaning. A
 * code outside a table's range throws ArrayIndexOutOfBoundsException rather than falling back to a
 * default.
 */
package com.dorrobex.layout.base;

import com.dorrobex.third.yoga.YogaAlign;
import com.dorrobex.third.yoga.YogaDisplay;
import com.dorrobex.third.yoga.YogaFlexDirection;
import com.dorrobex.third.yoga.YogaJustify;
import com.dorrobex.third.yoga.YogaOverflow;
import com.dorrobex.third.yoga.YogaPositionType;
import com.dorrobex.third.yoga.YogaUnit;
import com.dorrobex.third.yoga.YogaValue;
import com.dorrobex.third.yoga.YogaWrap;

/**
 * Turns the page engine's values and numeric codes into Yoga's.
 */
public final class YogaConverter {

    /**
     * Code 2 gives COLUMN and code 3 gives COLUMN_REVERSE.
     */
    private static final YogaFlexDirection[] FLEX_DIRECTIONS = {YogaFlexDirection.ROW,
            YogaFlexDirection.ROW_REVERSE, YogaFlexDirection.COLUMN, YogaFlexDirection.COLUMN_REVERSE};
    private static final YogaJustify[] JUSTIFIES = {YogaJustify.FLEX_START, YogaJustify.FLEX_END,
            YogaJustify.CENTER, YogaJustify.SPACE_BETWEEN, YogaJustify.SPACE_AROUND, YogaJustify.SPACE_EVENLY};
    /**
     * The align-items and align-content tables share their first three entries and then differ:
     * code 3 is BASELINE for items but SPACE_BETWEEN for content.
     */
    private static final YogaAlign[] ALIGN_ITEMS = {YogaAlign.FLEX_START, YogaAlign.FLEX_END,
            YogaAlign.CENTER, YogaAlign.BASELINE, YogaAlign.STRETCH};
    private static final YogaAlign[] ALIGN_CONTENTS = {YogaAlign.FLEX_START, YogaAlign.FLEX_END,
            YogaAlign.CENTER, YogaAlign.SPACE_BETWEEN, YogaAlign.SPACE_AROUND, YogaAlign.STRETCH};
    private static final YogaWrap[] WRAPS = {YogaWrap.NO_WRAP, YogaWrap.WRAP, YogaWrap.WRAP_REVERSE};
    private static final YogaPositionType[] POSITION_TYPES = {YogaPositionType.RELATIVE, YogaPositionType.ABSOLUTE};
    private static final YogaDisplay[] DISPLAYS = {YogaDisplay.FLEX, YogaDisplay.NONE};
    private static final YogaOverflow[] OVERFLOWS = {YogaOverflow.VISIBLE, YogaOverflow.HIDDEN, YogaOverflow.SCROLL};

    private YogaConverter() {
    }

    /**
     * "50%" is 50 PERCENT, "auto" AUTO, "12" or "12px" 12 POINT, anything else UNDEFINED.
     */
    public static YogaValue toYogaValue(String value) {
        // Null gives UNDEFINED.
        if (value == null) {
            return new YogaValue(Float.NaN, YogaUnit.UNDEFINED);
        }
        String text = value.trim();
        // "auto" is matched after trimming and only in lower case, so "Auto" falls through to
        // number parsing and ends as UNDEFINED.
        if (text.equals("auto")) {
            return new YogaValue(Float.NaN, YogaUnit.AUTO);
        }
        YogaUnit unit = YogaUnit.POINT;
        // Only one suffix is stripped. "12.5px" parses as 12.5 POINT, but "12em" fails to parse
        // and becomes UNDEFINED.
        if (text.endsWith("%")) {
            unit = YogaUnit.PERCENT;
            text = text.substring(0, text.length() - 1);
        } else if (text.endsWith("px")) {
            text = text.substring(0, text.length() - 2);
        }
        try {
            return new YogaValue(Float.parseFloat(text), unit);
        } catch (NumberFormatException e) {
            return new YogaValue(Float.NaN, YogaUnit.UNDEFINED);
        }
    }

    /**
     * The number in the value ("50%" gives 50), NaN when it holds none.
     */
    public static float toFloat(String value) {
        // The unit is dropped. AUTO and UNDEFINED both carry NaN, so "auto" and unparsable text
        // give the same NaN.
        return toYogaValue(value).value;
    }

    public static int positionTypeToInt(YogaPositionType positionType) {
        // Anything other than ABSOLUTE, including null, maps to 0, which is RELATIVE's index in
        // POSITION_TYPES, so this inverts toPositionType for both of its values.
        return positionType == YogaPositionType.ABSOLUTE ? 1 : 0;
    }

    public static YogaFlexDirection toFlexDirection(int code) {
        return FLEX_DIRECTIONS[code];
    }

    public static YogaJustify toJustify(int code) {
        return JUSTIFIES[code];
    }

    public static YogaAlign toAlignItems(int code) {
        return ALIGN_ITEMS[code];
    }

    /**
     * As align-items, with -1 for AUTO: the parent's align-items.
     */
    public static YogaAlign toAlignSelf(int code) {
        return code == -1 ? YogaAlign.AUTO : ALIGN_ITEMS[code];
    }

    public static YogaAlign toAlignContent(int code) {
        return ALIGN_CONTENTS[code];
    }

    public static YogaWrap toWrap(int code) {
        return WRAPS[code];
    }

    public static YogaPositionType toPositionType(int code) {
        return POSITION_TYPES[code];
    }

    public static YogaDisplay toDisplay(int code) {
        return DISPLAYS[code];
    }

    public static YogaOverflow toOverflow(int code) {
        return OVERFLOWS[code];
    }

}
