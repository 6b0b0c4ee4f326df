/*
 * Copies the hint of the enclosing TextInputLayout to the keyboard for an auto-complete field.
 * After the base class builds the input connection, the view looks up through its parents for the
 * nearest TextInputLayout and puts that layout's hint into the editor info, so the keyboard can
 * show it.
 */
package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * An auto-complete field for a TextInputLayout: like TextInputEditText, it hands the layout's hint
 * to the keyboard.
 */
public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public TextInputAutoCompleteTextView(Context context) {
        super(context);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A hint already set in outAttrs is kept, and nothing is looked up when no connection was
        // made.
        if (connection != null && outAttrs.hintText == null) {
            // The hint is held by the parent TextInputLayout, not by this view.
            ViewParent parent = getParent();
            // Climbs past wrapping views, because the layout need not be the direct parent.
            while (parent != null && !(parent instanceof TextInputLayout)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                outAttrs.hintText = ((TextInputLayout) parent).getHint();
            }
        }
        return connection;
    }
}
