/*
 * Declares the flex properties that a container or a child's layout params take from the page,
 * plus a few read-backs such as position type, explicit height, laid-out size, interactivity and
 * z-index. LayoutParamsBase implements it. Once a node is bound, LayoutParamsBase replays most of
 * its pending values through these setters, so the overloads below are the path those values take
 * onto the node.
 */
package com.dorrobex.layout.base;

/**
 * What a flex container and its children's layout params take from the page: the flex
 * properties, which reach the layout node.
 */
public interface FlexLayoutHost {

    boolean supportsLayout();

    /**
     * Margins, paddings, width, height and min/max come in String and float pairs.
     * LayoutParamsBase calls the String form for a value it stored as a String and the float form
     * for one stored as a Float.
     */
    void setLeftMargin(String value);

    void setRightMargin(String value);

    void setTopMargin(String value);

    void setBottomMargin(String value);

    void setLeftMargin(float margin);

    void setRightMargin(float margin);

    void setTopMargin(float margin);

    void setBottomMargin(float margin);

    void setLeftPadding(String value);

    void setRightPadding(String value);

    void setTopPadding(String value);

    void setBottomPadding(String value);

    void setLeftPadding(float padding);

    void setRightPadding(float padding);

    void setTopPadding(float padding);

    void setBottomPadding(float padding);

    void setLeftBorder(float borderWidth);

    void setRightBorder(float borderWidth);

    void setTopBorder(float borderWidth);

    void setBottomBorder(float borderWidth);

    void setAllBorders(float borderWidth);

    /**
     * Positions take a String and offsets take a float. LayoutParamsBase replays keys 45 to 48
     * through one or the other, depending on how the value was last stored.
     */
    void setLeftPosition(String position);

    void setRightPosition(String position);

    void setTopPosition(String position);

    void setBottomPosition(String position);

    void setLeftOffset(float offset);

    void setRightOffset(float offset);

    void setTopOffset(float offset);

    void setBottomOffset(float offset);

    void setDisplay(int display);

    void setFlexDirection(int flexDirection);

    void setJustifyContent(int justifyContent);

    void setAlignContent(int alignContent);

    void setAlignItems(int alignItem);

    void setAlignSelf(int alignSelf);

    void setFlexGrow(float flexGrow);

    void setFlexShrink(float flexShrink);

    /**
     * Flex basis has three setters, which LayoutParamsBase keeps under separate keys, so a points,
     * a percent and an auto value can all be pending at once.
     */
    void setFlexBasis(float flexBasis);

    void setFlexBasisPercent(float flexBasisPercent);

    void setFlexBasisAuto();

    void setWidth(String width);

    void setHeight(String height);

    void setWidth(float width);

    void setHeight(float height);

    void setPositionType(int positionType);

    void setWrap(int wrap);

    void setMinWidth(float minWidth);

    void setMaxWidth(float maxWidth);

    void setMinWidthPercent(String minWidth);

    void setMaxWidthPercent(String maxWidth);

    void setMinHeight(float minHeight);

    void setMaxHeight(float maxHeight);

    void setMinHeightPercent(String minHeight);

    void setMaxHeightPercent(String maxHeight);

    void setOverflow(int overflow);

    int getPositionType();

    boolean hasExplicitHeight();

    int getLayoutHeight();

    int getLayoutWidth();

    void setOrder(int order);

    void setInteractive(boolean value);

    boolean isInteractive();

    void setZIndex(int zIndex);

    int getZIndex();

}
