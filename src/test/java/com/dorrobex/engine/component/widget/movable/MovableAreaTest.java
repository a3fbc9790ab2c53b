/*
 * Robolectric tests that build MovableView through its parser from attribute maps and drive a
 * MovableArea with synthetic touch sequences. layOut fixes the area at 500 by 500 px and movable
 * gives a 100 by 100 view. drag sends a press, a run of moves and a lift, after which the view's
 * left and top are checked against the area's bounds.
 */
package com.dorrobex.engine.component.widget.movable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorrobex.engine.AttributeReader;
import com.dorrobex.engine.PageContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovableAreaTest {

    private final PageContext page = new PageContext(RuntimeEnvironment.getApplication());

    private MovableView parse(Map<String, ?> attributes) {
        MovableView view = new MovableView(page);
        // Each call parses onto a fresh view, so each map is applied over the view's own defaults.
        new MovableViewParser(page).parse(view, new AttributeReader(attributes));
        return view;
    }

    private MovableView movable(String direction) {
        MovableView view = parse(Collections.singletonMap("direction", direction));
        // The limits asserted below assume this 100 wide view inside the 500 wide area, so the
        // largest bounded left is 500 - 100 = 400.
        view.setWidth(100f);
        view.setHeight(100f);
        return view;
    }

    private static void layOut(View area) {
        int spec = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        area.measure(spec, spec);
        area.layout(0, 0, 500, 500);
    }

    /** Presses at the first point, moves through the others and lifts at the last. */
    private static void drag(View area, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times step from the shared down time by the loop index, so the events stay in
            // order; the last argument is metaState 0.
            area.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, xy[i], xy[i + 1], 0));
        }
        // xy must hold an even count of at least one pair, and the lift repeats the last point.
        float x = xy[xy.length - 2];
        float y = xy[xy.length - 1];
        area.dispatchTouchEvent(MotionEvent.obtain(down, down + xy.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void parserAppliesTheGivenAttributes() {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("direction", "horizontal");
        attributes.put("out-of-bounds", "true");
        // damping "abc" is not a number, and parsing the other attributes must still succeed.
        attributes.put("damping", "abc");
        MovableView view = parse(attributes);
        assertTrue(view.allowsDirection(2));
        assertFalse(view.allowsDirection(1));
        assertTrue(view.isOutOfBounds());

        // With no direction attribute, the view reports no direction.
        assertFalse(parse(Collections.<String, Object>emptyMap()).hasDirection());
    }

    @Test
    public void dragMovesTheViewInsideTheArea() {
        MovableArea area = new MovableArea(page);
        MovableView view = movable("all");
        area.addView(view);
        // The area refuses a plain View, which leaves one child.
        area.addView(new View(page.getContext()));
        assertEquals(1, area.getChildCount());
        layOut(area);

        // The press lands on the view, and the drag of 40 px in each axis moves its top-left to
        // 40, 40.
        drag(area, 50, 50, 70, 70, 90, 90);
        assertEquals(40, view.getLeft());
        assertEquals(40, view.getTop());

        // The second drag starts on the moved view and asks for far more room than exists, so left
        // stops at 400: the 500 px area less the 100 px view.
        drag(area, 90, 90, 110, 90, 130, 90, 700, 90);
        assertEquals(400, view.getLeft());
    }

    @Test
    public void horizontalViewKeepsItsTop() {
        MovableArea area = new MovableArea(page);
        MovableView view = movable("horizontal");
        view.setTopMargin(30f);
        area.addView(view);
        layOut(area);

        drag(area, 50, 50, 70, 70, 90, 90);
        assertEquals(40, view.getLeft());
        // The top margin of 30 sets the top, and a horizontal view keeps it despite the drag's 40
        // px vertical component.
        assertEquals(30, view.getTop());
    }

    @Test
    public void outOfBoundsViewMovesPastTheEdge() {
        MovableArea area = new MovableArea(page);
        MovableView view = movable("all");
        view.setOutOfBounds(true);
        area.addView(view);
        layOut(area);

        drag(area, 50, 50, 70, 50, 90, 50, 650, 50);
        // With out-of-bounds on, the 600 px horizontal drag moves left to 600, past the 400 limit
        // of the bounded case.
        assertEquals(600, view.getLeft());
    }
}
