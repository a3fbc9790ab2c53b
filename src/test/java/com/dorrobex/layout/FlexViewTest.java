/*
 * Drives FlexView and AttributeLayout through a real Android measure and layout pass under
 * Robolectric, then checks each child's resulting box in pixels. It also unit-checks how
 * YogaConverter maps engine codes and strings to Yoga values. Each layout test builds views, sets
 * flex params either before or after adding them, calls layOut with an exact size, and compares
 * left, top, width and height through assertBox.
 */
package com.dorrobex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.widget.layout.AttributeLayout;
import com.dorrobex.layout.base.YogaConverter;
import com.dorrobex.third.yoga.YogaAlign;
import com.dorrobex.third.yoga.YogaFlexDirection;
import com.dorrobex.third.yoga.YogaJustify;
import com.dorrobex.third.yoga.YogaPositionType;
import com.dorrobex.third.yoga.YogaUnit;
import com.dorrobex.third.yoga.YogaValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlexViewTest {

    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures with EXACTLY specs, so the root takes exactly width by height whatever its content.
     * It then places the root at the origin, so each child's left and top are also its offset
     * inside the root.
     */
    private static void layOut(ViewGroup parent, int width, int height) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
    }

    /**
     * Each assertion carries a label, so a failure names which of the four box values is off.
     */
    private static void assertBox(View view, int left, int top, int width, int height) {
        assertEquals("left", left, view.getLeft());
        assertEquals("top", top, view.getTop());
        assertEquals("width", width, view.getWidth());
        assertEquals("height", height, view.getHeight());
    }

    /**
     * Row: the fixed child keeps 100, and the wrap-content child, the only one with grow, takes
     * all 300 - 100 = 200 left over; both fill the 100 height. Column: margins 10 and 5 and a 50
     * by 20 size, set on params before addView, must survive the add and place the child at 10,5.
     */
    @Test
    public void rowSharesLeftoverSpaceByGrowAndKeepsParamsSetBeforeAdding() {
        FlexView row = new FlexView(context);
        row.setFlexDirection(0);
        View fixed = new View(context);
        View growing = new View(context);
        View nested = new View(context);
        FlexView.FlexLayoutParams growingParams = new FlexView.FlexLayoutParams(WRAP, WRAP);
        growingParams.setFlexGrow(1);
        row.addView(fixed, new FlexView.FlexLayoutParams(100, WRAP));
        row.addView(growing, growingParams);
        layOut(row, 300, 100);
        assertBox(fixed, 0, 0, 100, 100);
        assertBox(growing, 100, 0, 200, 100);

        FlexView column = new FlexView(context);
        FlexView.FlexLayoutParams params = new FlexView.FlexLayoutParams(WRAP, WRAP);
        params.setLeftMargin(10f);
        params.setTopMargin(5f);
        params.setWidth(50f);
        params.setHeight(20f);
        column.addView(nested, params);
        layOut(column, 300, 100);
        assertBox(nested, 10, 5, 50, 20);
    }

    @Test
    public void attributeLayoutStacksStretchedChildrenInAColumn() {
        AttributeLayout layout = new AttributeLayout(new PageContext(context));
        View first = new View(context);
        View second = new View(context);
        FlexView nested = new FlexView(context);
        // Params come from generateLayoutParams2 on bare views before they are added, and the
        // heights set there must still hold after addView.
        AttributeLayout.generateLayoutParams2(first).setHeight(40f);
        AttributeLayout.generateLayoutParams2(second).setHeight(60f);
        // For a FlexView, the call is expected to return that same view instance.
        assertSame(nested, AttributeLayout.generateLayoutParams2(nested));
        layout.addView(first);
        layout.addView(second);
        // In a 300 wide box, both children stretch to 300 and stack from 0 to 40, then from 40 to
        // 100.
        layOut(layout, 300, 500);
        assertBox(first, 0, 0, 300, 40);
        assertBox(second, 0, 40, 300, 60);
    }

    @Test
    public void pendingValuesApplyOnBindingAndOneKeyHoldsOneValue() {
        FlexView parent = new FlexView(context);
        View child = new View(context);
        FlexView.FlexLayoutParams params = new FlexView.FlexLayoutParams(WRAP, WRAP);
        // Two writes to the left margin before binding: the later 20 replaces the 10%, so one key
        // keeps one value.
        params.setLeftMargin("10%");
        params.setLeftMargin(20f);
        // Half of the 300 wide parent gives the width of 150.
        params.setWidth("50%");
        // Code 1 makes the child absolute, so the top offset of 7 places it; with no height and no
        // content, it ends 0 tall.
        params.setPositionType(1);
        params.setTopOffset(7f);
        parent.addView(child, params);
        layOut(parent, 300, 100);
        assertBox(child, 20, 7, 150, 0);

        // Once bound, the setters reach the node directly.
        params.setLeftMargin(30f);
        // 10% of 300 is 30, added to the 30 margin, so the child lands at 60.
        params.setLeftPosition("10%");
        // Requests a new pass on the child and its parents; without it, the second measure with
        // unchanged specs could be skipped and the old box kept.
        child.requestLayout();
        layOut(parent, 300, 100);
        assertEquals(60, child.getLeft());
    }

    @Test
    public void convertedParamsKeepTheirValues() {
        // Built from a plain Context rather than a PageContext.
        AttributeLayout layout = new AttributeLayout(context);
        View flexParamsChild = new View(context);
        View plainParamsChild = new View(context);
        FlexView.FlexLayoutParams params = new FlexView.FlexLayoutParams(WRAP, 30);
        params.setLeftMargin(15f);
        layout.addView(flexParamsChild, params);
        // Plain ViewGroup params, not flex ones, must be converted on add and keep their 120 by 40
        // size.
        layout.addView(plainParamsChild, new ViewGroup.LayoutParams(120, 40));
        layOut(layout, 300, 500);
        // Width 285 is the 300 box less the 15 left margin, as the child stretches across; its own
        // height of 30 holds.
        assertBox(flexParamsChild, 15, 0, 285, 30);
        // Its fixed 120 width prevents stretching, and it starts below the first child at 30.
        assertBox(plainParamsChild, 0, 30, 120, 40);
    }

    @Test
    public void converterMapsEngineCodesAndValues() {
        // Engine codes differ from the Yoga ordinals: code 2 gives COLUMN and code 1 gives
        // ROW_REVERSE.
        assertEquals(YogaFlexDirection.COLUMN, YogaConverter.toFlexDirection(2));
        assertEquals(YogaFlexDirection.ROW_REVERSE, YogaConverter.toFlexDirection(1));
        assertEquals(YogaJustify.SPACE_EVENLY, YogaConverter.toJustify(5));
        assertEquals(YogaAlign.STRETCH, YogaConverter.toAlignItems(4));
        assertEquals(YogaAlign.STRETCH, YogaConverter.toAlignContent(5));
        assertEquals(YogaAlign.AUTO, YogaConverter.toAlignSelf(-1));
        // Round trip: code 1 turned into a position type and back must give 1 again.
        assertEquals(1, YogaConverter.positionTypeToInt(YogaConverter.toPositionType(1)));
        assertEquals(YogaPositionType.RELATIVE, YogaConverter.toPositionType(0));

        // A percent sign gives PERCENT, px or a bare number gives POINT, auto gives AUTO, and
        // unreadable text gives UNDEFINED; toFloat keeps only the number.
        assertValue(50, YogaUnit.PERCENT, YogaConverter.toYogaValue("50%"));
        assertValue(12, YogaUnit.POINT, YogaConverter.toYogaValue("12px"));
        assertValue(12, YogaUnit.POINT, YogaConverter.toYogaValue("12"));
        assertEquals(YogaUnit.AUTO, YogaConverter.toYogaValue("auto").unit);
        assertEquals(YogaUnit.UNDEFINED, YogaConverter.toYogaValue("wide").unit);
        assertEquals(50f, YogaConverter.toFloat("50%"), 0f);
    }

    private static void assertValue(float value, YogaUnit unit, YogaValue actual) {
        assertEquals(unit, actual.unit);
        assertEquals(value, actual.value, 0f);
    }
}
