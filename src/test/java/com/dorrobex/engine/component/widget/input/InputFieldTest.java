/*
 * Robolectric tests of InputField as seen from outside: what getContent returns, how editor info
 * and editor actions are handled, and how focus, keyboard and enabled state interact. Every field
 * is built on a fully set-up Activity through a PageContext. keyboard() reads the shadow input
 * method manager to tell whether the soft keyboard is showing.
 */
package com.dorrobex.engine.component.widget.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.form.InputValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class InputFieldTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InputField field = new InputField(new PageContext(activity));

    private ShadowInputMethodManager keyboard() {
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Test
    public void contentIsTheTextWithItsBoundValueAndClears() {
        field.setText("hello");
        InputValue unbound = field.getContent();
        assertEquals("hello", unbound.getText());
        // Without a tag the bound value is the empty string, not null.
        assertEquals("", unbound.getValue());

        field.setTag(42);
        // The bound value comes from the view's tag, so an Integer tag comes back as that Integer.
        assertEquals(42, field.getContent().getValue());

        field.clear();
        assertEquals("", field.getContent().getText());
    }

    @Test
    public void imeActionReplacesTheEditorActionAndShowsTheActionKey() {
        field.setImeAction(EditorInfo.IME_ACTION_DONE);
        EditorInfo info = new EditorInfo();
        // The incoming options carry a different action plus the no-enter-action flag. The two
        // asserts prove that the field overwrites the action bits and clears the flag.
        info.imeOptions = EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        field.onCreateInputConnection(info);
        assertEquals(EditorInfo.IME_ACTION_DONE, info.imeOptions & EditorInfo.IME_MASK_ACTION);
        assertEquals(0, info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    }

    @Test
    public void focusOnAttachTakesFocusAndShowsTheKeyboard() {
        field.setFocusOnAttach(true);
        activity.setContentView(field);
        // Idling the main looper runs the tasks that the attach queued on the main thread, so the
        // focus and keyboard work can finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.hasFocus());
        assertTrue(keyboard().isSoftInputVisible());
    }

    @Test
    public void disabledFieldCannotTakeFocus() {
        field.setEnabled(false);
        // Disabling removes focusability, and enabling again restores touch-mode focusability as
        // well.
        assertFalse(field.isFocusable());
        field.setEnabled(true);
        assertTrue(field.isFocusableInTouchMode());
    }

    @Test
    public void disabledActionIsConsumed() {
        LinearLayout page = new LinearLayout(activity);
        InputField next = new InputField(new PageContext(activity));
        // Both fields share one layout, so Next has a following field to move focus to.
        page.addView(field);
        page.addView(next);
        activity.setContentView(page);
        field.requestFocus();

        field.setActionEnabled(false);
        // With the action disabled, Next is consumed and focus stays put.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(field.hasFocus());

        field.setActionEnabled(true);
        // With the action enabled, the platform handles Next and focus moves on to the second
        // field.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(next.hasFocus());
    }

    @Test
    public void typeFlagsAreKept() {
        // A fresh field reports no input type until setTypeFlags is called.
        assertFalse(field.hasInputType());
        field.setTypeFlags(EditorInfo.TYPE_CLASS_NUMBER);
        assertTrue(field.hasInputType());
        assertEquals(EditorInfo.TYPE_CLASS_NUMBER, field.getInputType());
    }
}
