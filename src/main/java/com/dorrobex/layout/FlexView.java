/*
 * Turns string, float and integer style values into calls on a Yoga layout node, both for a view
 * group and for the layout params of its children. FlexView sends its style setters straight to
 * the node from getYogaNode(), and reads back a pixel size, a position type and an explicit-height
 * flag. The nested FlexLayoutParams has the same setters but can exist before a node is attached.
 * While yogaNode is null it stores each value with setPendingValue under an integer key; once a
 * node is bound it applies the value at once. The generateLayoutParams and checkLayoutParams
 * overrides make children added to a FlexView hold a FlexLayoutParams instead of a plain params
 * type.
 */
package com.dorrobex.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrobex.layout.base.FlexLayoutHost;
import com.dorrobex.layout.base.LayoutViewBase;
import com.dorrobex.layout.base.YogaConverter;
import com.dorrobex.third.yoga.YogaEdge;
import com.dorrobex.third.yoga.YogaUnit;
import com.dorrobex.third.yoga.YogaValue;

/**
 * A view whose layout style lives in the Yoga node from getYogaNode(). Order, zIndex and
 * interactive are kept as plain fields next to the node and are never passed to it.
 */
public class FlexView extends LayoutViewBase implements FlexLayoutHost {

    /**
     * Read through getZIndex(). The field is public, so code can also write it directly without
     * calling setZIndex.
     */
    public int zIndex = 0;
    public boolean interactive = false;

    /**
     * Starts at 1 and is written only by setOrder. It is not sent to the Yoga node.
     */
    private int order = 1;

    /**
     * Set to true by either setHeight overload and never set back to false. hasExplicitHeight()
     * reports it.
     */
    private boolean hasExplicitHeight;

    /**
     * Passes null attributes on to the two-argument constructor, so every path ends in the
     * three-argument constructor with default style 0.
     */
    public FlexView(Context context) {
        this(context, null);
    }

    public FlexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true here, while FlexLayoutParams returns false from the same method.
     */
    @Override
    public boolean supportsLayout() {
        return true;
    }

    /**
     * Builds child params from XML attributes with this view's context.
     * generateLayoutParams(AttributeSet) delegates here, and Android calls that while inflating
     * children declared in XML.
     */
    public FlexLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlexLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    /**
     * Picks the most specific FlexLayoutParams constructor for the input. The casts are needed
     * because Java chooses an overload by static type. Without them every input would reach the
     * ViewGroup.LayoutParams overload, and the MarginLayoutParams constructor would never be
     * chosen.
     */
    protected FlexLayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FlexLayoutParams)
            return new FlexLayoutParams((FlexLayoutParams)p);
        if (p instanceof ViewGroup.MarginLayoutParams)
            return new FlexLayoutParams((ViewGroup.MarginLayoutParams)p);
        return new FlexLayoutParams(p);
    }

    /**
     * Android's ViewGroup calls this when checkLayoutParams rejects the params given to addView,
     * so foreign params are converted instead of refused.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    /**
     * Only FlexLayoutParams passes this check. Any other type, a plain MarginLayoutParams
     * included, is converted through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlexLayoutParams;
    }

    /**
     * "auto" gives an auto margin. Any other string is parsed by YogaConverter.toYogaValue and
     * applied only when its unit is PERCENT, so a string in another unit leaves the left margin as
     * it was. A null value throws NullPointerException at equals. Point margins go through
     * setLeftMargin(float).
     */
    @Override
    public final void setLeftMargin(String value) {
        if (value.equals("auto")) {
            getYogaNode().setMarginAuto(YogaEdge.LEFT);
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(value);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setMarginPercent(YogaEdge.LEFT, yogaValue.value);
            }
        }
    }
    /**
     * Same parsing as setLeftMargin(String), applied to the RIGHT edge.
     */
    @Override
    public final void setRightMargin(String value) {
        if (value.equals("auto")) {
            getYogaNode().setMarginAuto(YogaEdge.RIGHT);
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(value);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setMarginPercent(YogaEdge.RIGHT, yogaValue.value);
            }
        }
    }
    /**
     * Same parsing as setLeftMargin(String), applied to the TOP edge.
     */
    @Override
    public final void setTopMargin(String value) {
        if (value.equals("auto")) {
            getYogaNode().setMarginAuto(YogaEdge.TOP);
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(value);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setMarginPercent(YogaEdge.TOP, yogaValue.value);
            }
        }
    }
    /**
     * Same parsing as setLeftMargin(String), applied to the BOTTOM edge.
     */
    @Override
    public final void setBottomMargin(String value) {
        if (value.equals("auto")) {
            getYogaNode().setMarginAuto(YogaEdge.BOTTOM);
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(value);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setMarginPercent(YogaEdge.BOTTOM, yogaValue.value);
            }
        }
    }

    /**
     * The float overloads set point margins with no parsing. For example, setLeftMargin(12f) sets
     * the LEFT edge margin to 12.
     */
    @Override
    public final void setLeftMargin(float margin) { getYogaNode().setMargin(YogaEdge.LEFT, margin); }
    @Override
    public final void setRightMargin(float margin) { getYogaNode().setMargin(YogaEdge.RIGHT, margin); }
    @Override
    public final void setTopMargin(float margin) { getYogaNode().setMargin(YogaEdge.TOP, margin); }
    @Override
    public final void setBottomMargin(float margin) { getYogaNode().setMargin(YogaEdge.BOTTOM, margin); }

    /**
     * Unlike the margin strings there is no "auto" branch here. Only a parsed PERCENT value is
     * applied: a parse giving unit PERCENT and value 10 calls setPaddingPercent(LEFT, 10). Any
     * other unit changes nothing.
     */
    @Override
    public final void setLeftPadding(String value) {
        YogaValue yogaValue = YogaConverter.toYogaValue(value);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPaddingPercent(YogaEdge.LEFT, yogaValue.value);
        }
    }
    @Override
    public final void setRightPadding(String value) {
        YogaValue yogaValue = YogaConverter.toYogaValue(value);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPaddingPercent(YogaEdge.RIGHT, yogaValue.value);
        }
    }
    @Override
    public final void setTopPadding(String value) {
        YogaValue yogaValue = YogaConverter.toYogaValue(value);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPaddingPercent(YogaEdge.TOP, yogaValue.value);
        }
    }
    @Override
    public final void setBottomPadding(String value) {
        YogaValue yogaValue = YogaConverter.toYogaValue(value);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPaddingPercent(YogaEdge.BOTTOM, yogaValue.value);
        }
    }

    /**
     * Point padding per edge, passed through without conversion.
     */
    @Override
    public final void setLeftPadding(float padding) { getYogaNode().setPadding(YogaEdge.LEFT, padding); }
    @Override
    public final void setRightPadding(float padding) { getYogaNode().setPadding(YogaEdge.RIGHT, padding); }
    @Override
    public final void setTopPadding(float padding) { getYogaNode().setPadding(YogaEdge.TOP, padding); }
    @Override
    public final void setBottomPadding(float padding) { getYogaNode().setPadding(YogaEdge.BOTTOM, padding); }

    /**
     * Borders take only float widths; there are no string or percent forms.
     */
    @Override
    public final void setLeftBorder(float borderWidth) { getYogaNode().setBorder(YogaEdge.LEFT, borderWidth); }
    @Override
    public final void setRightBorder(float borderWidth) { getYogaNode().setBorder(YogaEdge.RIGHT, borderWidth); }
    @Override
    public final void setTopBorder(float borderWidth) { getYogaNode().setBorder(YogaEdge.TOP, borderWidth); }
    @Override
    public final void setBottomBorder(float borderWidth) { getYogaNode().setBorder(YogaEdge.BOTTOM, borderWidth); }

    /**
     * Sets every edge at once through YogaEdge.ALL instead of four separate calls.
     */
    @Override
    public final void setAllBorders(float borderWidth) { getYogaNode().setBorder(YogaEdge.ALL, borderWidth); }

    /**
     * The position strings accept only PERCENT results. Point positions on the same edges are set
     * through the set...Offset float methods.
     */
    @Override
    public void setLeftPosition(String position) {
        YogaValue yogaValue = YogaConverter.toYogaValue(position);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPositionPercent(YogaEdge.LEFT, yogaValue.value);
        }
    }
    @Override
    public void setRightPosition(String position) {
        YogaValue yogaValue = YogaConverter.toYogaValue(position);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPositionPercent(YogaEdge.RIGHT, yogaValue.value);
        }
    }
    @Override
    public void setTopPosition(String position) {
        YogaValue yogaValue = YogaConverter.toYogaValue(position);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPositionPercent(YogaEdge.TOP, yogaValue.value);
        }
    }
    @Override
    public void setBottomPosition(String position) {
        YogaValue yogaValue = YogaConverter.toYogaValue(position);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setPositionPercent(YogaEdge.BOTTOM, yogaValue.value);
        }
    }

    /**
     * Writes the same LEFT position that setLeftPosition writes, but in points.
     */
    @Override
    public void setLeftOffset(float offset) { getYogaNode().setPosition(YogaEdge.LEFT, offset); }
    @Override
    public void setRightOffset(float offset) { getYogaNode().setPosition(YogaEdge.RIGHT, offset); }
    @Override
    public void setTopOffset(float offset) { getYogaNode().setPosition(YogaEdge.TOP, offset); }
    @Override
    public void setBottomOffset(float offset) { getYogaNode().setPosition(YogaEdge.BOTTOM, offset); }

    /**
     * YogaConverter maps each integer style code to its Yoga value before it reaches the node. The
     * meaning of each code is defined in that converter.
     */
    @Override
    public final void setDisplay(int display) { getYogaNode().setDisplay(YogaConverter.toDisplay(display)); }
    @Override
    public final void setFlexDirection(int flexDirection) { getYogaNode().setFlexDirection(YogaConverter.toFlexDirection(flexDirection)); }
    @Override
    public final void setJustifyContent(int justifyContent) { getYogaNode().setJustifyContent(YogaConverter.toJustify(justifyContent)); }
    @Override
    public final void setAlignContent(int alignContent) { getYogaNode().setAlignContent(YogaConverter.toAlignContent(alignContent)); }
    @Override
    public final void setAlignItems(int alignItem) { getYogaNode().setAlignItems(YogaConverter.toAlignItems(alignItem)); }
    @Override
    public final void setAlignSelf(int alignSelf) { getYogaNode().setAlignSelf(YogaConverter.toAlignSelf(alignSelf)); }
    /**
     * Grow, shrink and basis values go to the node unchanged.
     */
    @Override
    public void setFlexGrow(float flexGrow) { getYogaNode().setFlexGrow(flexGrow); }
    @Override
    public void setFlexShrink(float flexShrink) { getYogaNode().setFlexShrink(flexShrink); }
    @Override
    public final void setFlexBasis(float flexBasis) { getYogaNode().setFlexBasis(flexBasis); }
    @Override
    public final void setFlexBasisPercent(float flexBasisPercent) { getYogaNode().setFlexBasisPercent(flexBasisPercent); }
    /**
     * Switches the flex basis to auto, as an alternative to the point and percent basis setters
     * above.
     */
    @Override
    public void setFlexBasisAuto() { getYogaNode().setFlexBasisAuto(); }

    /**
     * Follows the margin rules: "auto" gives an auto width, a PERCENT string gives a percent
     * width, and any other unit leaves the width as it was.
     */
    @Override
    public void setWidth(String width) {
        if (width.equals("auto")) {
            getYogaNode().setWidthAuto();
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(width);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setWidthPercent(yogaValue.value);
            }
        }
    }
    /**
     * hasExplicitHeight is set after the branch. It therefore becomes true even when the string is
     * neither "auto" nor a percent and the node's height stays as it was.
     */
    @Override
    public void setHeight(String height) {
        if (height.equals("auto")) {
            getYogaNode().setHeightAuto();
        } else {
            YogaValue yogaValue = YogaConverter.toYogaValue(height);
            if (yogaValue.unit == YogaUnit.PERCENT) {
                getYogaNode().setHeightPercent(yogaValue.value);
            }
        }
        hasExplicitHeight = true;
    }
    @Override
    public void setWidth(float width) { getYogaNode().setWidth(width); }
    /**
     * A point height also marks the height as explicit.
     */
    @Override
    public void setHeight(float height) {
        getYogaNode().setHeight(height);
        hasExplicitHeight = true;
    }
    /**
     * The integer code is mapped to a Yoga position type. getPositionType maps it back with
     * YogaConverter.positionTypeToInt.
     */
    @Override
    public void setPositionType(int positionType) { getYogaNode().setPositionType(YogaConverter.toPositionType(positionType)); }
    @Override
    public final void setWrap(int wrap) { getYogaNode().setWrap(YogaConverter.toWrap(wrap)); }

    /**
     * Point minimum and maximum widths are passed through. The percent variants below take
     * strings.
     */
    @Override
    public void setMinWidth(float minWidth) { getYogaNode().setMinWidth(minWidth); }
    @Override
    public final void setMaxWidth(float maxWidth) { getYogaNode().setMaxWidth(maxWidth); }
    /**
     * The string is parsed, and the minimum width is applied only when its unit is PERCENT.
     */
    @Override
    public void setMinWidthPercent(String minWidth) {
        YogaValue yogaValue = YogaConverter.toYogaValue(minWidth);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setMinWidthPercent(yogaValue.value);
        }
    }
    @Override
    public final void setMaxWidthPercent(String maxWidth) {
        YogaValue yogaValue = YogaConverter.toYogaValue(maxWidth);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setMaxWidthPercent(yogaValue.value);
        }
    }

    /**
     * Height bounds follow the width bounds. Unlike FlexLayoutParams, setMaxHeight here does not
     * change hasExplicitHeight.
     */
    @Override
    public void setMinHeight(float minHeight) { getYogaNode().setMinHeight(minHeight); }
    @Override
    public void setMaxHeight(float maxHeight) { getYogaNode().setMaxHeight(maxHeight); }
    @Override
    public void setMinHeightPercent(String minHeight) {
        YogaValue yogaValue = YogaConverter.toYogaValue(minHeight);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setMinHeightPercent(yogaValue.value);
        }
    }
    @Override
    public final void setMaxHeightPercent(String maxHeight) {
        YogaValue yogaValue = YogaConverter.toYogaValue(maxHeight);
        if (yogaValue.unit == YogaUnit.PERCENT) {
            getYogaNode().setMaxHeightPercent(yogaValue.value);
        }
    }

    /**
     * The overflow code is mapped through YogaConverter before it is set on the node.
     */
    @Override
    public final void setOverflow(int overflow) { getYogaNode().setOverflow(YogaConverter.toOverflow(overflow)); }

    /**
     * Reads the node's current position type and turns it back into the integer code, so it
     * reflects the last value set on the node.
     */
    @Override
    public int getPositionType() {
        return YogaConverter.positionTypeToInt(getYogaNode().getPositionType());
    }

    @Override
    public boolean hasExplicitHeight() {
        return hasExplicitHeight;
    }

    /**
     * Returns the height only when the node holds a POINT value, cut toward zero by the int cast:
     * a height of 120.7 gives 120. A null height or any other unit gives WRAP_CONTENT.
     */
    @Override
    public int getLayoutHeight() {
        YogaValue height = getYogaNode().getHeight();
        if (height != null && height.unit == YogaUnit.POINT) {
            return (int) height.value;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Works like getLayoutHeight, but falls back to MATCH_PARENT instead of WRAP_CONTENT for a
     * null or non-POINT width.
     */
    @Override
    public int getLayoutWidth() {
        YogaValue width = getYogaNode().getWidth();
        if (width != null && width.unit == YogaUnit.POINT) {
            return (int) width.value;
        }
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only stores the value in the field; the node is not told.
     */
    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * interactive, like zIndex, is a view-level flag that the Yoga node never sees.
     */
    @Override
    public void setInteractive(boolean value) {
        interactive = value;
    }

    @Override
    public boolean isInteractive() {
        return interactive;
    }

    @Override
    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    // While no yoga node is bound, values are kept as pending values under their attribute key.
    public static class FlexLayoutParams extends LayoutParamsBase implements FlexLayoutHost {

        /**
         * Set by both setHeight overloads and by setMaxHeight and setMaxHeightPercent, whether or
         * not a node is bound. It is never cleared, and none of the constructors shown copies it.
         */
        private boolean hasExplicitHeight;

        /**
         * Defaults to 1. The FlexLayoutParams copy constructors carry it over.
         */
        private int order = 1;
        /**
         * Kept apart from the owning FlexView's own zIndex and interactive fields. A copy starts
         * with these field defaults.
         */
        public int zIndex = 0;
        public boolean interactive = false;

        /**
         * Wraps the size in a new ViewGroup.LayoutParams for the base constructor. order keeps its
         * default of 1.
         */
        public FlexLayoutParams(int width, int height) {
            super(new ViewGroup.LayoutParams(width, height));
        }

        /**
         * Attributes are read by the base constructor, and order is then set to 1 after it
         * returns.
         */
        public FlexLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            order = 1;
        }

        // copy constructor
        public FlexLayoutParams(FlexLayoutParams other) {
            super(other);
            // Only order is copied in this body. hasExplicitHeight, zIndex and interactive start
            // from their defaults in the new object.
            order = other.order;
        }

        public FlexLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
            // This overload is reached when the static type is ViewGroup.LayoutParams. A
            // FlexLayoutParams passed this way still keeps its order.
            if (p instanceof FlexLayoutParams) {
                order = ((FlexLayoutParams)p).order;
            }
        }

        /**
         * Nothing from this class's own fields is copied, so order stays 1.
         */
        public FlexLayoutParams(ViewGroup.MarginLayoutParams p) {
            super(p);
        }

        /**
         * Returns false here, while FlexView returns true from the same method.
         */
        @Override
        public boolean supportsLayout() {
            return false;
        }

        /**
         * With a node bound, "auto" gives an auto margin. Any other string is read by
         * YogaConverter.toFloat and applied as a percent, with none of the unit check FlexView
         * makes. With no node the raw string is stored under key 22, the same key
         * setLeftMargin(float) uses.
         */
        @Override
        public final void setLeftMargin(String value) {
            if (yogaNode != null) {
                if (value.equals("auto")) {
                    yogaNode.setMarginAuto(YogaEdge.LEFT);
                } else {
                    yogaNode.setMarginPercent(YogaEdge.LEFT, YogaConverter.toFloat(value));
                }
                return;
            }
            setPendingValue(22, value);
        }
        /**
         * Same branches as the left edge. The pending key for the right edge is 24.
         */
        @Override
        public final void setRightMargin(String value) {
            if (yogaNode != null) {
                if (value.equals("auto")) {
                    yogaNode.setMarginAuto(YogaEdge.RIGHT);
                } else {
                    yogaNode.setMarginPercent(YogaEdge.RIGHT, YogaConverter.toFloat(value));
                }
                return;
            }
            setPendingValue(24, value);
        }
        /**
         * Same branches as the left edge. The pending key for the top edge is 23.
         */
        @Override
        public final void setTopMargin(String value) {
            if (yogaNode != null) {
                if (value.equals("auto")) {
                    yogaNode.setMarginAuto(YogaEdge.TOP);
                } else {
                    yogaNode.setMarginPercent(YogaEdge.TOP, YogaConverter.toFloat(value));
                }
                return;
            }
            setPendingValue(23, value);
        }
        /**
         * Same branches as the left edge. The pending key for the bottom edge is 25.
         */
        @Override
        public final void setBottomMargin(String value) {
            if (yogaNode != null) {
                if (value.equals("auto")) {
                    yogaNode.setMarginAuto(YogaEdge.BOTTOM);
                } else {
                    yogaNode.setMarginPercent(YogaEdge.BOTTOM, YogaConverter.toFloat(value));
                }
                return;
            }
            setPendingValue(25, value);
        }

        /**
         * Not part of the interface. It gives setMargins a single ALL-edge write, stored as
         * pending under key 30 when no node is bound.
         */
        public final void setAllMargins(float margin) {
            if (yogaNode != null) {
                yogaNode.setMargin(YogaEdge.ALL, margin);
                return;
            }
            setPendingValue(30, margin);
        }

        /**
         * Float margins share pending keys with the string forms: left 22, right 24, top 23,
         * bottom 25.
         */
        @Override
        public final void setLeftMargin(float margin) {
            if (yogaNode != null) {
                yogaNode.setMargin(YogaEdge.LEFT, margin);
                return;
            }
            setPendingValue(22, margin);
        }
        @Override
        public final void setRightMargin(float margin) {
            if (yogaNode != null) {
                yogaNode.setMargin(YogaEdge.RIGHT, margin);
                return;
            }
            setPendingValue(24, margin);
        }
        @Override
        public final void setTopMargin(float margin) {
            if (yogaNode != null) {
                yogaNode.setMargin(YogaEdge.TOP, margin);
                return;
            }
            setPendingValue(23, margin);
        }
        @Override
        public final void setBottomMargin(float margin) {
            if (yogaNode != null) {
                yogaNode.setMargin(YogaEdge.BOTTOM, margin);
                return;
            }
            setPendingValue(25, margin);
        }

        /**
         * With a node bound, a string is always taken as a percent through toFloat. With no node
         * it is stored raw under key 36; top, right and bottom use 37, 38 and 39.
         */
        @Override
        public final void setLeftPadding(String value) {
            if (yogaNode != null) {
                yogaNode.setPaddingPercent(YogaEdge.LEFT, YogaConverter.toFloat(value));
                return;
            }
            setPendingValue(36, value);
        }
        @Override
        public final void setRightPadding(String value) {
            if (yogaNode != null) {
                yogaNode.setPaddingPercent(YogaEdge.RIGHT, YogaConverter.toFloat(value));
                return;
            }
            setPendingValue(38, value);
        }
        @Override
        public final void setTopPadding(String value) {
            if (yogaNode != null) {
                yogaNode.setPaddingPercent(YogaEdge.TOP, YogaConverter.toFloat(value));
                return;
            }
            setPendingValue(37, value);
        }
        @Override
        public final void setBottomPadding(String value) {
            if (yogaNode != null) {
                yogaNode.setPaddingPercent(YogaEdge.BOTTOM, YogaConverter.toFloat(value));
                return;
            }
            setPendingValue(39, value);
        }

        /**
         * Point padding uses the same keys 36 to 39 as the string forms for the same edges.
         */
        @Override
        public final void setLeftPadding(float padding) {
            if (yogaNode != null) {
                yogaNode.setPadding(YogaEdge.LEFT, padding);
                return;
            }
            setPendingValue(36, padding);
        }
        @Override
        public final void setRightPadding(float padding) {
            if (yogaNode != null) {
                yogaNode.setPadding(YogaEdge.RIGHT, padding);
                return;
            }
            setPendingValue(38, padding);
        }
        @Override
        public final void setTopPadding(float padding) {
            if (yogaNode != null) {
                yogaNode.setPadding(YogaEdge.TOP, padding);
                return;
            }
            setPendingValue(37, padding);
        }
        @Override
        public final void setBottomPadding(float padding) {
            if (yogaNode != null) {
                yogaNode.setPadding(YogaEdge.BOTTOM, padding);
                return;
            }
            setPendingValue(39, padding);
        }

        /**
         * The border pending keys are left 4, top 5, right 6, bottom 7.
         */
        @Override
        public final void setLeftBorder(float borderWidth) {
            if (yogaNode != null) {
                yogaNode.setBorder(YogaEdge.LEFT, borderWidth);
                return;
            }
            setPendingValue(4, borderWidth);
        }
        @Override
        public final void setRightBorder(float borderWidth) {
            if (yogaNode != null) {
                yogaNode.setBorder(YogaEdge.RIGHT, borderWidth);
                return;
            }
            setPendingValue(6, borderWidth);
        }
        @Override
        public final void setTopBorder(float borderWidth) {
            if (yogaNode != null) {
                yogaNode.setBorder(YogaEdge.TOP, borderWidth);
                return;
            }
            setPendingValue(5, borderWidth);
        }
        @Override
        public final void setBottomBorder(float borderWidth) {
            if (yogaNode != null) {
                yogaNode.setBorder(YogaEdge.BOTTOM, borderWidth);
                return;
            }
            setPendingValue(7, borderWidth);
        }

        /**
         * The all-edge border has its own key, 12, separate from the four per-edge keys.
         */
        @Override
        public final void setAllBorders(float borderWidth) {
            if (yogaNode != null) {
                yogaNode.setBorder(YogaEdge.ALL, borderWidth);
                return;
            }
            setPendingValue(12, borderWidth);
        }

        /**
         * With no node, position strings are stored raw under left 45, top 46, right 47, bottom
         * 48.
         */
        @Override
        public void setLeftPosition(String position) {
            if (yogaNode != null) {
                // Once a node is bound, a string position is applied as a percent.
                yogaNode.setPositionPercent(YogaEdge.LEFT, YogaConverter.toFloat(position));
                return;
            }
            setPendingValue(45, position);
        }
        @Override
        public void setRightPosition(String position) {
            if (yogaNode != null) {
                yogaNode.setPositionPercent(YogaEdge.RIGHT, YogaConverter.toFloat(position));
                return;
            }
            setPendingValue(47, position);
        }
        @Override
        public void setTopPosition(String position) {
            if (yogaNode != null) {
                yogaNode.setPositionPercent(YogaEdge.TOP, YogaConverter.toFloat(position));
                return;
            }
            setPendingValue(46, position);
        }
        @Override
        public void setBottomPosition(String position) {
            if (yogaNode != null) {
                yogaNode.setPositionPercent(YogaEdge.BOTTOM, YogaConverter.toFloat(position));
                return;
            }
            setPendingValue(48, position);
        }

        /**
         * Offsets share keys 45 to 48 with the position strings for the same edges.
         */
        @Override
        public void setLeftOffset(float offset) {
            if (yogaNode != null) {
                yogaNode.setPosition(YogaEdge.LEFT, offset);
                return;
            }
            setPendingValue(45, offset);
        }
        @Override
        public void setRightOffset(float offset) {
            if (yogaNode != null) {
                yogaNode.setPosition(YogaEdge.RIGHT, offset);
                return;
            }
            setPendingValue(47, offset);
        }
        @Override
        public void setTopOffset(float offset) {
            if (yogaNode != null) {
                yogaNode.setPosition(YogaEdge.TOP, offset);
                return;
            }
            setPendingValue(46, offset);
        }
        @Override
        public void setBottomOffset(float offset) {
            if (yogaNode != null) {
                yogaNode.setPosition(YogaEdge.BOTTOM, offset);
                return;
            }
            setPendingValue(48, offset);
        }

        /**
         * A pending enum setting stores the converted value's intValue() boxed as a Float, not the
         * input code. If the converted value's intValue is 2, key 14 holds 2.0f.
         */
        @Override
        public final void setDisplay(int display) {
            if (yogaNode != null) {
                yogaNode.setDisplay(YogaConverter.toDisplay(display));
                return;
            }
            setPendingValue(14, Float.valueOf(YogaConverter.toDisplay(display).intValue()));
        }
        /**
         * The enum-style setters follow the same scheme, each under its own key: flex direction
         * 17, justify 21, align content 0, align items 1, align self 2.
         */
        @Override
        public final void setFlexDirection(int flexDirection) {
            if (yogaNode != null) {
                yogaNode.setFlexDirection(YogaConverter.toFlexDirection(flexDirection));
                return;
            }
            setPendingValue(17, Float.valueOf(YogaConverter.toFlexDirection(flexDirection).intValue()));
        }
        @Override
        public final void setJustifyContent(int justifyContent) {
            if (yogaNode != null) {
                yogaNode.setJustifyContent(YogaConverter.toJustify(justifyContent));
                return;
            }
            setPendingValue(21, Float.valueOf(YogaConverter.toJustify(justifyContent).intValue()));
        }
        @Override
        public final void setAlignContent(int alignContent) {
            if (yogaNode != null) {
                yogaNode.setAlignContent(YogaConverter.toAlignContent(alignContent));
                return;
            }
            setPendingValue(0, Float.valueOf(YogaConverter.toAlignContent(alignContent).intValue()));
        }
        @Override
        public final void setAlignItems(int alignItem) {
            if (yogaNode != null) {
                yogaNode.setAlignItems(YogaConverter.toAlignItems(alignItem));
                return;
            }
            setPendingValue(1, Float.valueOf(YogaConverter.toAlignItems(alignItem).intValue()));
        }
        @Override
        public void setAlignSelf(int alignSelf) {
            if (yogaNode != null) {
                yogaNode.setAlignSelf(YogaConverter.toAlignSelf(alignSelf));
                return;
            }
            setPendingValue(2, Float.valueOf(YogaConverter.toAlignSelf(alignSelf).intValue()));
        }
        /**
         * The pending flex keys are grow 18 and shrink 19, and basis takes point 16 and percent
         * 57.
         */
        @Override
        public void setFlexGrow(float flexGrow) {
            if (yogaNode != null) {
                yogaNode.setFlexGrow(flexGrow);
                return;
            }
            setPendingValue(18, flexGrow);
        }
        @Override
        public void setFlexShrink(float flexShrink) {
            if (yogaNode != null) {
                yogaNode.setFlexShrink(flexShrink);
                return;
            }
            setPendingValue(19, flexShrink);
        }
        @Override
        public final void setFlexBasis(float flexBasis) {
            if (yogaNode != null) {
                yogaNode.setFlexBasis(flexBasis);
                return;
            }
            setPendingValue(16, flexBasis);
        }
        @Override
        public final void setFlexBasisPercent(float flexBasisPercent) {
            if (yogaNode != null) {
                yogaNode.setFlexBasisPercent(flexBasisPercent);
                return;
            }
            setPendingValue(57, flexBasisPercent);
        }
        /**
         * With no node, stores the marker -1.0F under key 58, a key separate from the point and
         * percent basis keys.
         */
        @Override
        public void setFlexBasisAuto() {
            if (yogaNode != null) {
                yogaNode.setFlexBasisAuto();
                return;
            }
            setPendingValue(58, -1.0F);
        }

        /**
         * The string form never touches the int width field, so getLayoutWidth keeps whatever
         * value the field already had. Pending strings go under key 55.
         */
        @Override
        public void setWidth(String width) {
            if (yogaNode != null) {
                if (width.equals("auto")) {
                    yogaNode.setWidthAuto();
                } else {
                    yogaNode.setWidthPercent(YogaConverter.toFloat(width));
                }
                return;
            }
            setPendingValue(55, width);
        }
        /**
         * The flag is set before the branch, so it is true in both the bound and unbound paths.
         * Pending heights use key 20.
         */
        @Override
        public void setHeight(String height) {
            hasExplicitHeight = true;
            if (yogaNode != null) {
                if (height.equals("auto")) {
                    yogaNode.setHeightAuto();
                } else {
                    yogaNode.setHeightPercent(YogaConverter.toFloat(height));
                }
                return;
            }
            setPendingValue(20, height);
        }
        /**
         * The width field is written before the branch, cut toward zero, so getLayoutWidth
         * reflects it whether or not a node is bound. For example, 150.9f stores 150.
         */
        @Override
        public void setWidth(float width) {
            this.width = (int) width;
            if (yogaNode != null) {
                yogaNode.setWidth(width);
                return;
            }
            setPendingValue(55, width);
        }
        /**
         * Like setWidth(float): 80.5f stores 80 in the height field and also marks the height
         * explicit.
         */
        @Override
        public void setHeight(float height) {
            this.height = (int) height;
            hasExplicitHeight = true;
            if (yogaNode != null) {
                yogaNode.setHeight(height);
                return;
            }
            setPendingValue(20, height);
        }
        /**
         * The pending value under key 54 is the one getPositionType reads back when no node is
         * bound.
         */
        @Override
        public void setPositionType(int positionType) {
            if (yogaNode != null) {
                yogaNode.setPositionType(YogaConverter.toPositionType(positionType));
                return;
            }
            setPendingValue(54, Float.valueOf(YogaConverter.toPositionType(positionType).intValue()));
        }
        /**
         * Pending wrap settings are stored under key 56.
         */
        @Override
        public final void setWrap(int wrap) {
            if (yogaNode != null) {
                yogaNode.setWrap(YogaConverter.toWrap(wrap));
                return;
            }
            setPendingValue(56, Float.valueOf(YogaConverter.toWrap(wrap).intValue()));
        }

        /**
         * The point and percent minimum widths share key 34, and the maximum widths share key 32.
         */
        @Override
        public void setMinWidth(float minWidth) {
            if (yogaNode != null) {
                yogaNode.setMinWidth(minWidth);
                return;
            }
            setPendingValue(34, minWidth);
        }
        @Override
        public final void setMaxWidth(float maxWidth) {
            if (yogaNode != null) {
                yogaNode.setMaxWidth(maxWidth);
                return;
            }
            setPendingValue(32, maxWidth);
        }
        @Override
        public void setMinWidthPercent(String minWidth) {
            if (yogaNode != null) {
                yogaNode.setMinWidthPercent(YogaConverter.toFloat(minWidth));
                return;
            }
            setPendingValue(34, minWidth);
        }
        @Override
        public final void setMaxWidthPercent(String maxWidth) {
            if (yogaNode != null) {
                yogaNode.setMaxWidthPercent(YogaConverter.toFloat(maxWidth));
                return;
            }
            setPendingValue(32, maxWidth);
        }

        /**
         * The minimum heights share key 33 and do not change hasExplicitHeight.
         */
        @Override
        public void setMinHeight(float minHeight) {
            if (yogaNode != null) {
                yogaNode.setMinHeight(minHeight);
                return;
            }
            setPendingValue(33, minHeight);
        }
        /**
         * A maximum height counts as an explicit height here. Both maximum-height forms share key
         * 31.
         */
        @Override
        public void setMaxHeight(float maxHeight) {
            hasExplicitHeight = true;
            if (yogaNode != null) {
                yogaNode.setMaxHeight(maxHeight);
                return;
            }
            setPendingValue(31, maxHeight);
        }
        @Override
        public void setMinHeightPercent(String minHeight) {
            if (yogaNode != null) {
                yogaNode.setMinHeightPercent(YogaConverter.toFloat(minHeight));
                return;
            }
            setPendingValue(33, minHeight);
        }
        @Override
        public final void setMaxHeightPercent(String maxHeight) {
            hasExplicitHeight = true;
            if (yogaNode != null) {
                yogaNode.setMaxHeightPercent(YogaConverter.toFloat(maxHeight));
                return;
            }
            setPendingValue(31, maxHeight);
        }

        /**
         * Pending overflow settings are stored under key 35.
         */
        @Override
        public final void setOverflow(int overflow) {
            if (yogaNode != null) {
                yogaNode.setOverflow(YogaConverter.toOverflow(overflow));
                return;
            }
            setPendingValue(35, Float.valueOf(YogaConverter.toOverflow(overflow).intValue()));
        }

        /**
         * With a node bound, this converts the node's position type back to an int. Otherwise it
         * returns the intValue of the Float under key 54, as stored by setPositionType, or 0 when
         * no value is pending.
         */
        @Override
        public int getPositionType() {
            if (yogaNode != null) {
                return YogaConverter.positionTypeToInt(yogaNode.getPositionType());
            }
            Float positionType = getPendingValue(54);
            return positionType != null ? positionType.intValue() : 0;
        }

        @Override
        public boolean hasExplicitHeight() {
            return hasExplicitHeight;
        }

        /**
         * Returns the int height field as last written, for example by setHeight(float). The
         * string setters and setMaxHeight leave it as it was.
         */
        @Override
        public int getLayoutHeight() {
            return height;
        }

        /**
         * Returns the width field, which only setWidth(float) writes among this class's setters.
         */
        @Override
        public int getLayoutWidth() {
            return width;
        }

        @Override
        public void setOrder(int order) {
            this.order = order;
        }

        @Override
        public void setInteractive(boolean value) {
            interactive = value;
        }

        @Override
        public boolean isInteractive() {
            return interactive;
        }

        @Override
        public void setZIndex(int zIndex) {
            this.zIndex = zIndex;
        }

        @Override
        public int getZIndex() {
            return zIndex;
        }

        /**
         * Four equal values become one ALL-edge write: setMargins(8, 8, 8, 8) makes a single
         * setAllMargins(8). Any difference, as in (8, 0, 8, 0), makes four per-edge calls in left,
         * top, right, bottom order. The base setMargins is not called.
         */
        @Override
        public final void setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            if (leftMargin == topMargin && topMargin == rightMargin && rightMargin == bottomMargin) {
                setAllMargins(leftMargin);
            } else {
                setLeftMargin(leftMargin);
                setTopMargin(topMargin);
                setRightMargin(rightMargin);
                setBottomMargin(bottomMargin);
            }
        }
    }
}
