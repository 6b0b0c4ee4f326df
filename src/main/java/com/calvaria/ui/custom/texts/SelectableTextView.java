package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text option of a filter list; a selected option is drawn in its selected state (bold text).
 */
public class SelectableTextView extends AppCompatTextView {

    private boolean itemIsSelected;

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean getItemIsSelected() {
        return itemIsSelected;
    }

    public final void setItemIsSelected(boolean itemIsSelected) {
        this.itemIsSelected = itemIsSelected;
        setSelected(itemIsSelected);
        setTypeface(null, itemIsSelected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
}
