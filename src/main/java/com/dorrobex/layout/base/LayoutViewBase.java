/*
 * Lays out Android views with a Yoga flex tree. The group owns a node, and each added child
 * contributes a node that is bound through the child's LayoutParamsBase. onMeasure runs
 * calculateLayout on the group's node, and onLayout copies each child node's computed frame onto
 * the child view. A child that is itself a LayoutViewBase brings its own node, so nested groups
 * form one tree; any other view gets a fresh leaf node that measures the view. Every child must
 * carry LayoutParamsBase params, because add, remove and layout all cast them.
 */
package com.dorrobex.layout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.third.yoga.YogaAlign;
import com.dorrobex.third.yoga.YogaDisplay;
import com.dorrobex.third.yoga.YogaEdge;
import com.dorrobex.third.yoga.YogaFlexDirection;
import com.dorrobex.third.yoga.YogaJustify;
import com.dorrobex.third.yoga.YogaMeasureFunction;
import com.dorrobex.third.yoga.YogaMeasureMode;
import com.dorrobex.third.yoga.YogaMeasureOutput;
import com.dorrobex.third.yoga.YogaNode;
import com.dorrobex.third.yoga.YogaOverflow;
import com.dorrobex.third.yoga.YogaPositionType;
import com.dorrobex.third.yoga.YogaWrap;

/**
 * A view group laid out by its Yoga node; each child joins the node with a node of its own.
 */
public abstract class LayoutViewBase extends ViewGroup {

    /**
     * Lives as long as the group. A parent LayoutViewBase adopts this same node as a child node
     * instead of wrapping the view in a new one.
     */
    private final YogaNode yogaNode = new YogaNode();

    public LayoutViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YogaNode getYogaNode() {
        return yogaNode;
    }

    @Override
    public void onViewAdded(View child) {
        // onViewAdded runs after the child is inserted, so indexOfChild below returns its real
        // position.
        super.onViewAdded(child);
        YogaNode node;
        // A nested group reuses its node so that its whole subtree joins this tree. A plain view
        // gets a leaf node whose measure function asks the view for its size.
        if (child instanceof LayoutViewBase) {
            node = ((LayoutViewBase) child).getYogaNode();
        } else {
            node = new YogaNode();
            node.setMeasureFunction(new ViewMeasureFunction(child));
        }
        ((LayoutParamsBase) child.getLayoutParams()).bindNode(node);
        // bindNode has already replayed the params' pending flex values, so the node joins the
        // tree configured. Its Yoga index mirrors the child's view index: a view added at position
        // 2 becomes Yoga child 2.
        yogaNode.addChildAt(node, indexOfChild(child));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // The node is found through the params rather than by view index. A negative index means
        // the node is not among this node's children, and nothing is removed.
        int index = yogaNode.indexOf(((LayoutParamsBase) child.getLayoutParams()).yogaNode);
        if (index >= 0) {
            yogaNode.removeChildAt(index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY spec gives Yoga a fixed size. AT_MOST and UNSPECIFIED pass NaN, which
        // leaves that dimension for Yoga to size from content.
        yogaNode.calculateLayout(exactSize(widthMeasureSpec), exactSize(heightMeasureSpec));
        // resolveSize fits Yoga's rounded result to the spec. A computed 412.6 becomes 300 under
        // AT_MOST 300, becomes the spec size under EXACTLY, and stays 413 under UNSPECIFIED. Yoga
        // never sees the AT_MOST bound, so this clamp affects only the group's measured size and
        // not the children's frames.
        setMeasuredDimension(resolveSize(Math.round(yogaNode.getLayoutWidth()), widthMeasureSpec),
                resolveSize(Math.round(yogaNode.getLayoutHeight()), heightMeasureSpec));
    }

    private static float exactSize(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : Float.NaN;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reads the frames that the last onMeasure computed. Yoga gives getLayoutX and getLayoutY
        // relative to the parent node, so they go to child.layout directly.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            YogaNode node = ((LayoutParamsBase) child.getLayoutParams()).yogaNode;
            int width = Math.round(node.getLayoutWidth());
            int height = Math.round(node.getLayoutHeight());
            // Each child is re-measured at exactly its node's rounded size, so the view's measured
            // size agrees with the frame it gets; a node 99.6 wide gets an EXACTLY 100 spec.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Position and size are rounded separately. At x 10.4 and width 20.4 the right edge is
            // 10 + 20 = 30, not the rounded 30.8 = 31.
            int x = Math.round(node.getLayoutX());
            int y = Math.round(node.getLayoutY());
            child.layout(x, y, x + width, y + height);
        }
    }

    /**
     * Measures a plain child view for its node.
     */
    private static class ViewMeasureFunction implements YogaMeasureFunction {

        private final View view;

        ViewMeasureFunction(View view) {
            this.view = view;
        }

        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height,
                YogaMeasureMode heightMode) {
            // Turns Yoga's constraint into a MeasureSpec, measures the view, and packs its
            // measured width and height into the long that Yoga expects.
            view.measure(toMeasureSpec(width, widthMode), toMeasureSpec(height, heightMode));
            return YogaMeasureOutput.make(view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        /**
         * EXACTLY and AT_MOST keep Yoga's size, rounded, so AT_MOST 120.4 becomes AT_MOST 120. Any
         * other mode becomes UNSPECIFIED with size 0, so the view reports its natural size.
         */
        private static int toMeasureSpec(float size, YogaMeasureMode mode) {
            if (mode == YogaMeasureMode.EXACTLY) {
                return MeasureSpec.makeMeasureSpec(Math.round(size), MeasureSpec.EXACTLY);
            }
            if (mode == YogaMeasureMode.AT_MOST) {
                return MeasureSpec.makeMeasureSpec(Math.round(size), MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }

    /**
     * Until a node is bound, the flex properties set on these params wait under their attribute
     * key; one key holds one value, a Float or a String. Binding applies them to the node.
     */
    public static abstract class LayoutParamsBase extends ViewGroup.MarginLayoutParams implements FlexLayoutHost {

        /**
         * Null until the owning group calls bindNode in onViewAdded. After that it is the node
         * that onLayout and onViewRemoved read.
         */
        protected YogaNode yogaNode;
        /**
         * A key lives in at most one of these two arrays, because each setPendingValue puts it in
         * one array and removes it from the other. The last write therefore decides whether the
         * Float or the String form is replayed.
         */
        protected SparseArray<Float> numericAttributes = new SparseArray<>();
        protected SparseArray<String> stringAttributes = new SparseArray<>();

        public LayoutParamsBase(Context context, AttributeSet attrs) {
            super(context, attrs);
            // A null source is not a LayoutParamsBase, so the width and height that super read
            // from XML become pending values.
            keepPendingValues(null);
        }

        public LayoutParamsBase(ViewGroup.LayoutParams source) {
            super(source);
            keepPendingValues(source);
        }

        public LayoutParamsBase(ViewGroup.MarginLayoutParams source) {
            super(source);
            keepPendingValues(source);
        }

        /**
         * A LayoutParamsBase source's pending values are copied; otherwise a width or height of 0
         * or more becomes a pending point size, and MATCH_PARENT or WRAP_CONTENT leave it auto.
         */
        private void keepPendingValues(ViewGroup.LayoutParams source) {
            // clone gives these params their own arrays, so later writes on either params leave
            // the other alone. The node itself is never copied; the new params wait for their own
            // bindNode.
            if (source instanceof LayoutParamsBase) {
                numericAttributes = ((LayoutParamsBase) source).numericAttributes.clone();
                stringAttributes = ((LayoutParamsBase) source).stringAttributes.clone();
                return;
            }
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and skipped, so only fixed
            // sizes are kept. A width of 200 becomes a pending 200f under key 55, which is later
            // replayed through setWidth(float).
            if (width >= 0) {
                setPendingValue(55, Float.valueOf(width));
            }
            if (height >= 0) {
                setPendingValue(20, Float.valueOf(height));
            }
        }

        protected void setPendingValue(int key, Float value) {
            numericAttributes.put(key, value);
            stringAttributes.remove(key);
        }

        protected void setPendingValue(int key, String value) {
            stringAttributes.put(key, value);
            numericAttributes.remove(key);
        }

        /**
         * Only the Float form is visible here, so a key last stored as a String returns null.
         */
        protected Float getPendingValue(int key) {
            return numericAttributes.get(key);
        }

        void bindNode(YogaNode node) {
            // The node must be assigned before the replay, because the enum keys and key 30 call
            // yogaNode directly.
            yogaNode = node;
            // Floats are replayed before Strings, each array in ascending key order because
            // SparseArray keeps its keys sorted. With flex-basis keys 16 and 58 both pending,
            // setFlexBasisAuto runs last and wins. The arrays are not cleared, so binding again
            // replays everything.
            for (int i = 0; i < numericAttributes.size(); i++) {
                applyPendingValue(numericAttributes.keyAt(i), numericAttributes.valueAt(i));
            }
            for (int i = 0; i < stringAttributes.size(); i++) {
                applyPendingValue(stringAttributes.keyAt(i), stringAttributes.valueAt(i));
            }
        }

        private void applyPendingValue(int key, Float value) {
            // The Float is unboxed before the switch, so a stored value must be non-null. Keys
            // without a case fall to default and are dropped.
            float v = value.floatValue();
            switch (key) {
                // Keys holding a Yoga enum's intValue go straight onto the node.
                case 0: yogaNode.setAlignContent(YogaAlign.fromInt(value.intValue())); break;
                case 1: yogaNode.setAlignItems(YogaAlign.fromInt(value.intValue())); break;
                case 2: yogaNode.setAlignSelf(YogaAlign.fromInt(value.intValue())); break;
                case 14: yogaNode.setDisplay(YogaDisplay.fromInt(value.intValue())); break;
                case 17: yogaNode.setFlexDirection(YogaFlexDirection.fromInt(value.intValue())); break;
                case 21: yogaNode.setJustifyContent(YogaJustify.fromInt(value.intValue())); break;
                case 35: yogaNode.setOverflow(YogaOverflow.fromInt(value.intValue())); break;
                case 54: yogaNode.setPositionType(YogaPositionType.fromInt(value.intValue())); break;
                case 56: yogaNode.setWrap(YogaWrap.fromInt(value.intValue())); break;
                case 4: setLeftBorder(v); break;
                case 5: setTopBorder(v); break;
                case 6: setRightBorder(v); break;
                case 7: setBottomBorder(v); break;
                case 12: setAllBorders(v); break;
                case 16: setFlexBasis(v); break;
                case 57: setFlexBasisPercent(v); break;
                // Only the key's presence matters here; the stored number is ignored.
                case 58: setFlexBasisAuto(); break;
                case 18: setFlexGrow(v); break;
                case 19: setFlexShrink(v); break;
                case 20: setHeight(v); break;
                case 55: setWidth(v); break;
                case 22: setLeftMargin(v); break;
                case 23: setTopMargin(v); break;
                case 24: setRightMargin(v); break;
                case 25: setBottomMargin(v); break;
                // All margins have no setter in FlexLayoutHost.
                case 30: yogaNode.setMargin(YogaEdge.ALL, v); break;
                case 31: setMaxHeight(v); break;
                case 32: setMaxWidth(v); break;
                case 33: setMinHeight(v); break;
                case 34: setMinWidth(v); break;
                case 36: setLeftPadding(v); break;
                case 37: setTopPadding(v); break;
                case 38: setRightPadding(v); break;
                case 39: setBottomPadding(v); break;
                case 45: setLeftOffset(v); break;
                case 46: setTopOffset(v); break;
                case 47: setRightOffset(v); break;
                case 48: setBottomOffset(v); break;
                default: break;
            }
        }

        private void applyPendingValue(int key, String value) {
            // Only box edges, sizes, min/max and positions have String forms. Any other key stored
            // as a String, such as an enum key, is ignored.
            switch (key) {
                case 20: setHeight(value); break;
                case 55: setWidth(value); break;
                case 22: setLeftMargin(value); break;
                case 23: setTopMargin(value); break;
                case 24: setRightMargin(value); break;
                case 25: setBottomMargin(value); break;
                // Min and max values stored as Strings go to the percent setters, while the same
                // keys stored as Floats go to the plain min/max setters.
                case 31: setMaxHeightPercent(value); break;
                case 32: setMaxWidthPercent(value); break;
                case 33: setMinHeightPercent(value); break;
                case 34: setMinWidthPercent(value); break;
                case 36: setLeftPadding(value); break;
                case 37: setTopPadding(value); break;
                case 38: setRightPadding(value); break;
                case 39: setBottomPadding(value); break;
                case 45: setLeftPosition(value); break;
                case 46: setTopPosition(value); break;
                case 47: setRightPosition(value); break;
                case 48: setBottomPosition(value); break;
                default: break;
            }
        }
    }

}
