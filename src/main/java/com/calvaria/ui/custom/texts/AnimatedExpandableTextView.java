package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An expandable text whose whole text is given by the layout's binding.
 */
public class AnimatedExpandableTextView extends ExpandableTextView {

    public AnimatedExpandableTextView(Context context) {
        super(context);
    }

    public AnimatedExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAnimatedExpandableTextView_fullText(String fullText) {
        setText(fullText);
    }
}
