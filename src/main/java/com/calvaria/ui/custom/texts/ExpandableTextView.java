package com.calvaria.ui.custom.texts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A text that shows a few lines while collapsed and all of them while expanded. Its state is
 * observable, so a screen can follow it (for example to swap its buttons).
 */
public class ExpandableTextView extends AppCompatTextView {

    public enum State {
        COLLAPSED, EXPANDED,
        /**
         * The whole text fits in the collapsed lines: there is nothing to expand.
         */
        UNDER_LIMIT
    }

    /**
     * Lines shown while collapsed.
     */
    private static final int COLLAPSED_LINES = 3;

    private final MutableLiveData<State> state = new MutableLiveData<>(State.COLLAPSED);

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
    }

    public final LiveData<State> getState() {
        return state;
    }

    public final void expand() {
        setMaxLines(Integer.MAX_VALUE);
        state.setValue(State.EXPANDED);
    }

    public final void collapse() {
        setMaxLines(COLLAPSED_LINES);
        state.setValue(State.COLLAPSED);
    }

    /**
     * Once laid out, a collapsed text that fits is UNDER_LIMIT, and one that no longer fits is
     * COLLAPSED again.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        State current = state.getValue();
        if (current == State.COLLAPSED && getLayout() != null && !isExpandable()) {
            state.setValue(State.UNDER_LIMIT);
        } else if (current == State.UNDER_LIMIT && isExpandable()) {
            state.setValue(State.COLLAPSED);
        }
    }

    /**
     * True when the text needs more lines than the collapsed view shows.
     */
    public final boolean isExpandable() {
        return getLayout() != null && getLayout().getLineCount() > COLLAPSED_LINES;
    }
}
