/*
 * Single-line text entry widget built on EditText that sets itself up on construction: ViewUtils
 * and FocusHelper preparation, zero padding, an editor-action listener built from the page
 * context, vertical centring and a text input type with suggestions off. Callers attach listeners
 * and watchers through setters, and the field keeps its own reference to each so it can be read
 * back or detached by identity. The IME action stored by setImeAction is written back into the
 * editor info when the keyboard connects. Attaching, focusing and enabling also adjust focus,
 * caret and focusability.
 */
package com.dorrobex.engine.component.widget.input;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.dorrobex.engine.PageContext;
import com.dorrobex.engine.component.InputHelper;
import com.dorrobex.engine.component.focus.FocusHelper;
import com.dorrobex.engine.component.form.ChangeNotifier;
import com.dorrobex.engine.component.form.InputValue;
import com.dorrobex.engine.component.widget.contract.InputHost;
import com.dorrobex.engine.component.widget.contract.TextInput;
import com.dorrobex.engine.util.ViewUtils;

public class InputField extends EditText implements TextInput, InputHost, ChangeNotifier {

    /**
     * Stays null until setTypeFlags runs; configure calls EditText's setInputType directly, so a
     * freshly built field reports hasInputType() as false.
     */
    private Integer inputType;
    private EditorActionListener editorActionListener;
    private InputTextWatcher textWatcher;
    private DeleteListener deleteListener;
    private boolean interactive;
    private ChangeListener changeListener;
    private boolean focusOnAttach;
    private int imeAction;

    public InputField(PageContext pageContext) {
        super(pageContext.getContext());
        this.inputType = null;
        configure(pageContext);
    }

    private void setFocusableState(boolean focusable) {
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);
    }

    @Override
    public int getType() {
        return 3;
    }

    public void setTypeFlags(int flags) {
        this.inputType = flags;
        super.setInputType(flags);
    }

    protected void configure(PageContext pageContext) {
        ViewUtils.prepare(this);
        setPadding(0, 0, 0, 0);
        FocusHelper.apply(this);
        setEditorActionListener(new EditorActionListener(pageContext));
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
        // An unspecified action stores no custom IME action, so onCreateInputConnection leaves the
        // editor info untouched.
        setImeAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS|EditorInfo.TYPE_CLASS_TEXT);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditorActionListener(EditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
        super.setOnEditorActionListener(editorActionListener);
    }

    public void setSpellCheck(boolean flag) {
    }

    public void addTextWatcher(InputTextWatcher watcher) {
        // Every watcher added is registered on the EditText, but only the most recent is kept in
        // textWatcher; earlier ones keep firing yet are not returned by getTextWatcher.
        super.addTextChangedListener(watcher);
        this.textWatcher = watcher;
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public InputValue getContent() {
        String text = InputHelper.getText(this);
        if (text == null) {
            return null;
        }
        // A missing bound value becomes an empty string, so the value handed to InputValue is
        // never null; a null text still makes the whole result null.
        Object value = ViewUtils.getBoundValue(this);
        if (value == null) {
            value = "";
        }
        return new InputValue(text, value);
    }

    public void setImeAction(int action) {
        this.imeAction = action;
        // The no-extract flag keeps the keyboard from switching to a full-screen editing view.
        setImeOptions(action | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public void removeDeleteListener(DeleteListener listener) {
        if (listener == deleteListener) {
            this.deleteListener = null;
        }
    }

    public void removeTextWatcher(InputTextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        // The watcher is unregistered from the EditText even when it is not the stored one; the
        // stored reference is cleared only on an identity match.
        if (watcher == textWatcher) {
            this.textWatcher = null;
        }
    }

    public void setActionEnabled(boolean enabled) {
        if (editorActionListener != null) {
            editorActionListener.setActionEnabled(enabled);
        }
    }

    @Override
    public void clear() {
        InputController.setText(this, "");
    }

    public InputTextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setFocusOnAttach(boolean focusOnAttach) {
        this.focusOnAttach = focusOnAttach;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public EditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    public Integer getTypeFlags() {
        return inputType;
    }

    public boolean hasInputType() {
        return inputType != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (focusOnAttach) {
            // Focus is requested in a posted runnable so it runs after the attach pass has
            // finished; focusOnAttach is not reset, so each reattach focuses the field again.
            post(new Runnable() {
                @Override
                public void run() {
                    InputController.setFocused(InputField.this, true);
                }
            });
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        if (imeAction == EditorInfo.IME_ACTION_UNSPECIFIED) {
            return connection;
        }
        // The low byte of imeOptions holds the action id.
        int originalAction = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        // When the stored action and the action already in imeOptions share a set bit, for example
        // both are IME_ACTION_DONE, the old action bits are cleared and the stored action plus the
        // no-extract flag are written in; an action field of 0 never matches and is left as is.
        if ((imeAction & originalAction) != 0) {
            editorInfo.imeOptions &= ~originalAction;
            editorInfo.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI | imeAction;
        }
        // Clearing this flag lets the keyboard show the action key instead of a plain enter key.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Only a caret at position 0 is moved: with text "abc" the selection becomes 3, while
            // a caret already inside the text stays where it is and empty text leaves it at 0.
            if (getSelectionEnd() == 0) {
                setSelection(getText().length());
            }
        }
    }
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
        setFocusableState(enabled);
    }

    @Override
    public String toString() {
        return "[input]";
    }

}
