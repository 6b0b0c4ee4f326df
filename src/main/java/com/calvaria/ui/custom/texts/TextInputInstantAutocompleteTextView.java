/*
 * Makes the auto-complete field suggest for any text, even empty, and open its drop-down on focus.
 * Because enoughToFilter always answers true, filtering starts from the first character.
 * onFocusChanged then filters the current text and shows the list when focus arrives.
 */
package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * An auto-complete field that suggests from the first character on, and shows its suggestions as
 * soon as it takes the focus.
 */
public class TextInputInstantAutocompleteTextView extends TextInputAutoCompleteTextView {

    public TextInputInstantAutocompleteTextView(Context context) {
        super(context);
    }

    public TextInputInstantAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputInstantAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Needs an adapter to filter from and a visible window to show the drop-down in.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
