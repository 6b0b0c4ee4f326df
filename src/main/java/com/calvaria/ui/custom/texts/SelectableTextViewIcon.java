package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A selectable filter option that also shows an icon beside its text.
 */
public class SelectableTextViewIcon extends SelectableTextView {

    public SelectableTextViewIcon(Context context) {
        super(context);
    }

    public SelectableTextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
