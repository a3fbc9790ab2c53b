/*
 * Stand-in for the Yoga layout engine that the product vendors: the real one is served only with
 * native code that these machines cannot load. It keeps the style this library sets and lays the
 * tree out as a plain single-line flex layout: point, percent and auto sizes, flex basis, grow and
 * shrink, margins, padding and borders, justify-content, align-items and align-self, display none,
 * and absolute children at their left and top offsets. Reverse directions run as their plain ones
 * and auto margins count as 0. Wrap, align-content, min and max sizes, overflow, and the offsets
 * of relative children are stored, not applied.
 */
package com.dorrobex.third.yoga;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YogaNode {

    private static final YogaValue UNDEFINED = new YogaValue(Float.NaN, YogaUnit.UNDEFINED);
    private static final YogaValue AUTO = new YogaValue(Float.NaN, YogaUnit.AUTO);

    private final List<YogaNode> children = new ArrayList<>();
    private YogaMeasureFunction measureFunction;

    private YogaDisplay display = YogaDisplay.FLEX;
    private YogaFlexDirection flexDirection = YogaFlexDirection.COLUMN;
    private YogaJustify justifyContent = YogaJustify.FLEX_START;
    private YogaAlign alignContent = YogaAlign.FLEX_START;
    private YogaAlign alignItems = YogaAlign.STRETCH;
    private YogaAlign alignSelf = YogaAlign.AUTO;
    private YogaPositionType positionType = YogaPositionType.RELATIVE;
    private YogaWrap wrap = YogaWrap.NO_WRAP;
    private YogaOverflow overflow = YogaOverflow.VISIBLE;
    private float flexGrow;
    private float flexShrink;
    private YogaValue flexBasis = AUTO;
    private YogaValue width = AUTO;
    private YogaValue height = AUTO;
    private YogaValue minWidth = UNDEFINED;
    private YogaValue maxWidth = UNDEFINED;
    private YogaValue minHeight = UNDEFINED;
    private YogaValue maxHeight = UNDEFINED;
    // Indexed by YogaEdge; an edge with no value of its own takes the ALL value.
    private final YogaValue[] margin = edges();
    private final YogaValue[] padding = edges();
    private final YogaValue[] border = edges();
    private final YogaValue[] position = edges();

    private float layoutX;
    private float layoutY;
    private float layoutWidth;
    private float layoutHeight;

    private static YogaValue[] edges() {
        YogaValue[] values = new YogaValue[YogaEdge.values().length];
        Arrays.fill(values, UNDEFINED);
        return values;
    }

    private static YogaValue point(float value) {
        return new YogaValue(value, YogaUnit.POINT);
    }

    private static YogaValue percent(float value) {
        return new YogaValue(value, YogaUnit.PERCENT);
    }

    public void setMargin(YogaEdge edge, float value) { margin[edge.ordinal()] = point(value); }
    public void setMarginPercent(YogaEdge edge, float value) { margin[edge.ordinal()] = percent(value); }
    public void setMarginAuto(YogaEdge edge) { margin[edge.ordinal()] = AUTO; }
    public void setPadding(YogaEdge edge, float value) { padding[edge.ordinal()] = point(value); }
    public void setPaddingPercent(YogaEdge edge, float value) { padding[edge.ordinal()] = percent(value); }
    public void setBorder(YogaEdge edge, float value) { border[edge.ordinal()] = point(value); }
    public void setPosition(YogaEdge edge, float value) { position[edge.ordinal()] = point(value); }
    public void setPositionPercent(YogaEdge edge, float value) { position[edge.ordinal()] = percent(value); }

    public void setDisplay(YogaDisplay display) { this.display = display; }
    public void setFlexDirection(YogaFlexDirection flexDirection) { this.flexDirection = flexDirection; }
    public void setJustifyContent(YogaJustify justifyContent) { this.justifyContent = justifyContent; }
    public void setAlignContent(YogaAlign alignContent) { this.alignContent = alignContent; }
    public void setAlignItems(YogaAlign alignItems) { this.alignItems = alignItems; }
    public void setAlignSelf(YogaAlign alignSelf) { this.alignSelf = alignSelf; }
    public void setPositionType(YogaPositionType positionType) { this.positionType = positionType; }
    public void setWrap(YogaWrap wrap) { this.wrap = wrap; }
    public void setOverflow(YogaOverflow overflow) { this.overflow = overflow; }
    public void setFlexGrow(float flexGrow) { this.flexGrow = flexGrow; }
    public void setFlexShrink(float flexShrink) { this.flexShrink = flexShrink; }
    public void setFlexBasis(float flexBasis) { this.flexBasis = point(flexBasis); }
    public void setFlexBasisPercent(float flexBasis) { this.flexBasis = percent(flexBasis); }
    public void setFlexBasisAuto() { this.flexBasis = AUTO; }

    public void setWidth(float width) { this.width = point(width); }
    public void setWidthPercent(float width) { this.width = percent(width); }
    public void setWidthAuto() { this.width = AUTO; }
    public void setHeight(float height) { this.height = point(height); }
    public void setHeightPercent(float height) { this.height = percent(height); }
    public void setHeightAuto() { this.height = AUTO; }
    public void setMinWidth(float minWidth) { this.minWidth = point(minWidth); }
    public void setMinWidthPercent(float minWidth) { this.minWidth = percent(minWidth); }
    public void setMaxWidth(float maxWidth) { this.maxWidth = point(maxWidth); }
    public void setMaxWidthPercent(float maxWidth) { this.maxWidth = percent(maxWidth); }
    public void setMinHeight(float minHeight) { this.minHeight = point(minHeight); }
    public void setMinHeightPercent(float minHeight) { this.minHeight = percent(minHeight); }
    public void setMaxHeight(float maxHeight) { this.maxHeight = point(maxHeight); }
    public void setMaxHeightPercent(float maxHeight) { this.maxHeight = percent(maxHeight); }

    public YogaValue getWidth() { return width; }
    public YogaValue getHeight() { return height; }
    public YogaPositionType getPositionType() { return positionType; }

    /**
     * No check that the child already has a parent here; Yoga throws when a node that still has an
     * owner is added, so it must first be removed from the old one.
     */
    public void addChildAt(YogaNode child, int index) { children.add(index, child); }
    public YogaNode removeChildAt(int index) { return children.remove(index); }
    public int indexOf(YogaNode child) { return children.indexOf(child); }
    /**
     * Accepted even when the node has children, and layout then ignores it; Yoga refuses a measure
     * function on a node with children.
     */
    public void setMeasureFunction(YogaMeasureFunction measureFunction) { this.measureFunction = measureFunction; }

    /**
     * Layout values stay as unrounded floats here, whereas Yoga by default rounds them to whole
     * pixels of its grid.
     */
    public float getLayoutX() { return layoutX; }
    public float getLayoutY() { return layoutY; }
    public float getLayoutWidth() { return layoutWidth; }
    public float getLayoutHeight() { return layoutHeight; }

    /**
     * Lays out this node and its subtree in the given size (NaN where undefined). The node's own
     * x and y stay as they are.
     */
    public void calculateLayout(float width, float height) {
        float w = resolve(this.width, width);
        float h = resolve(this.height, height);
        layout(Float.isNaN(w) ? width : w, Float.isNaN(h) ? height : h, width);
    }

    private static float resolve(YogaValue value, float base) {
        if (value.unit == YogaUnit.POINT) {
            return value.value;
        }
        return value.unit == YogaUnit.PERCENT ? value.value * base / 100 : Float.NaN;
    }

    private static float edge(YogaValue[] values, YogaEdge edge, float base) {
        YogaValue value = values[edge.ordinal()];
        float resolved = resolve(value.unit == YogaUnit.UNDEFINED ? values[YogaEdge.ALL.ordinal()] : value, base);
        return Float.isNaN(resolved) ? 0 : resolved;
    }

    private float margins(boolean horizontal, float base) {
        return horizontal ? edge(margin, YogaEdge.LEFT, base) + edge(margin, YogaEdge.RIGHT, base)
                : edge(margin, YogaEdge.TOP, base) + edge(margin, YogaEdge.BOTTOM, base);
    }

    private float inset(YogaEdge edge, float base) {
        return edge(padding, edge, base) + edge(border, edge, base);
    }

    private YogaAlign alignOf(YogaNode child) {
        return child.alignSelf == YogaAlign.AUTO ? alignItems : child.alignSelf;
    }

    /**
     * A child's cross size: its own, else the inner cross size less its margins where it
     * stretches, else NaN (its content).
     */
    private float crossSize(YogaNode child, boolean row, float innerCross, float innerWidth) {
        float size = resolve(row ? child.height : child.width, innerCross);
        if (Float.isNaN(size) && alignOf(child) == YogaAlign.STRETCH) {
            size = innerCross - child.margins(!row, innerWidth);
        }
        return size;
    }

    /**
     * Lays this node out in a box of w by h, NaN where it takes its content's size, and its
     * children inside that box.
     */
    private void layout(float w, float h, float ownerWidth) {
        float left = inset(YogaEdge.LEFT, ownerWidth);
        float top = inset(YogaEdge.TOP, ownerWidth);
        float right = inset(YogaEdge.RIGHT, ownerWidth);
        float bottom = inset(YogaEdge.BOTTOM, ownerWidth);
        float innerWidth = w - left - right;
        float innerHeight = h - top - bottom;
        if (measureFunction != null && children.isEmpty()) {
            if (Float.isNaN(w) || Float.isNaN(h)) {
                long size = measureFunction.measure(this, innerWidth, modeOf(innerWidth), innerHeight, modeOf(innerHeight));
                w = Float.isNaN(w) ? YogaMeasureOutput.getWidth(size) + left + right : w;
                h = Float.isNaN(h) ? YogaMeasureOutput.getHeight(size) + top + bottom : h;
            }
            layoutWidth = w;
            layoutHeight = h;
            return;
        }
        boolean row = flexDirection == YogaFlexDirection.ROW || flexDirection == YogaFlexDirection.ROW_REVERSE;
        float innerMain = row ? innerWidth : innerHeight;
        float innerCross = row ? innerHeight : innerWidth;

        List<YogaNode> flow = new ArrayList<>();
        for (YogaNode child : children) {
            if (child.display == YogaDisplay.NONE) {
                child.layoutX = child.layoutY = child.layoutWidth = child.layoutHeight = 0;
            } else if (child.positionType == YogaPositionType.RELATIVE) {
                flow.add(child);
            }
        }
        int count = flow.size();
        float[] main = new float[count];
        float[] cross = new float[count];
        float used = 0;
        float grow = 0;
        float shrink = 0;
        for (int i = 0; i < count; i++) {
            YogaNode child = flow.get(i);
            main[i] = resolve(child.flexBasis, innerMain);
            if (Float.isNaN(main[i])) {
                main[i] = resolve(row ? child.width : child.height, innerMain);
            }
            if (Float.isNaN(main[i])) {
                float crossSize = crossSize(child, row, innerCross, innerWidth);
                child.layout(row ? Float.NaN : crossSize, row ? crossSize : Float.NaN, innerWidth);
                main[i] = row ? child.layoutWidth : child.layoutHeight;
            }
            used += main[i] + child.margins(row, innerWidth);
            grow += child.flexGrow;
            shrink += child.flexShrink * main[i];
        }
        float free = Float.isNaN(innerMain) ? 0 : innerMain - used;
        float maxCross = 0;
        float placed = 0;
        for (int i = 0; i < count; i++) {
            YogaNode child = flow.get(i);
            if (free > 0 && grow > 0) {
                main[i] += free * child.flexGrow / grow;
            } else if (free < 0 && shrink > 0) {
                main[i] = Math.max(0, main[i] + free * child.flexShrink * main[i] / shrink);
            }
            placed += main[i] + child.margins(row, innerWidth);
            cross[i] = crossSize(child, row, innerCross, innerWidth);
            if (Float.isNaN(cross[i])) {
                child.layout(row ? main[i] : Float.NaN, row ? Float.NaN : main[i], innerWidth);
                cross[i] = row ? child.layoutHeight : child.layoutWidth;
            }
            maxCross = Math.max(maxCross, cross[i] + child.margins(!row, innerWidth));
        }
        if (Float.isNaN(innerCross)) {
            // Sized by its content: stretched and percent children follow that size.
            innerCross = maxCross;
            for (int i = 0; i < count; i++) {
                float size = crossSize(flow.get(i), row, innerCross, innerWidth);
                cross[i] = Float.isNaN(size) ? cross[i] : size;
            }
        }
        if (Float.isNaN(innerMain)) {
            innerMain = placed;
        }

        float remaining = innerMain - placed;
        float position = row ? left : top;
        float gap = 0;
        switch (justifyContent) {
            case CENTER: position += remaining / 2; break;
            case FLEX_END: position += remaining; break;
            case SPACE_BETWEEN: gap = count > 1 ? remaining / (count - 1) : 0; break;
            case SPACE_AROUND: gap = remaining / count; position += gap / 2; break;
            case SPACE_EVENLY: gap = remaining / (count + 1); position += gap; break;
            default: break;
        }
        for (int i = 0; i < count; i++) {
            YogaNode child = flow.get(i);
            float mainStart = edge(child.margin, row ? YogaEdge.LEFT : YogaEdge.TOP, innerWidth);
            float crossPosition = (row ? top : left) + edge(child.margin, row ? YogaEdge.TOP : YogaEdge.LEFT, innerWidth);
            float slack = innerCross - cross[i] - child.margins(!row, innerWidth);
            YogaAlign align = alignOf(child);
            if (align == YogaAlign.CENTER) {
                crossPosition += slack / 2;
            } else if (align == YogaAlign.FLEX_END) {
                crossPosition += slack;
            }
            position += mainStart;
            child.layout(row ? main[i] : cross[i], row ? cross[i] : main[i], innerWidth);
            child.layoutX = row ? position : crossPosition;
            child.layoutY = row ? crossPosition : position;
            position += main[i] + child.margins(row, innerWidth) - mainStart + gap;
        }

        float contentWidth = row ? innerMain : innerCross;
        float contentHeight = row ? innerCross : innerMain;
        layoutWidth = Float.isNaN(w) ? contentWidth + left + right : w;
        layoutHeight = Float.isNaN(h) ? contentHeight + top + bottom : h;
        for (YogaNode child : children) {
            if (child.display != YogaDisplay.NONE && child.positionType == YogaPositionType.ABSOLUTE) {
                float boxWidth = layoutWidth - left - right;
                child.layout(resolve(child.width, boxWidth), resolve(child.height, layoutHeight - top - bottom), boxWidth);
                child.layoutX = edge(border, YogaEdge.LEFT, ownerWidth) + edge(child.position, YogaEdge.LEFT, boxWidth)
                        + edge(child.margin, YogaEdge.LEFT, boxWidth);
                child.layoutY = edge(border, YogaEdge.TOP, ownerWidth)
                        + edge(child.position, YogaEdge.TOP, layoutHeight - top - bottom)
                        + edge(child.margin, YogaEdge.TOP, boxWidth);
            }
        }
    }

    /**
     * Only EXACTLY or UNDEFINED ever reaches a measure function in this stub; Yoga also passes
     * AT_MOST when a size is only an upper bound, so measured views may size differently under it.
     */
    private static YogaMeasureMode modeOf(float size) {
        return Float.isNaN(size) ? YogaMeasureMode.UNDEFINED : YogaMeasureMode.EXACTLY;
    }
}
