package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /**
     * Expands a collapsed text or collapses an expanded one, then tells the caller whether it is
     * now expanded.
     */
    public final void toggle(Function1<? super Boolean, Unit> onToggled) {
        if (getState().getValue() == State.EXPANDED) {
            collapse();
        } else {
            expand();
        }
        onToggled.invoke(getState().getValue() == State.EXPANDED);
    }
}
