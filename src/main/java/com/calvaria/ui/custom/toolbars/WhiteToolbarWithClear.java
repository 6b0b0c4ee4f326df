/*
 * A toolbar view that inflates its own layout into itself, sets its title from XML attributes, and
 * exposes a back arrow and a clear button as click targets. The constructor reads the styled
 * attributes, inflates the layout, then looks up the title, clear and back-arrow views; the two
 * listener setters act on the views found there. Listeners are plain no-argument functions, each
 * wrapped into a click listener that calls it.
 */
package com.calvaria.ui.custom.toolbars;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.StyleableIds;
import com.calvaria.ui.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteToolbarWithClear extends ConstraintLayout {

    /**
     * Both views are looked up in the constructor after inflation; the listener setters depend on
     * them being assigned there.
     */
    private TextView clearButton;
    private ImageView backArrow;
    private String title;
    private int titleResId;


    /**
     * Ignores the clicked view and just runs the caller's function.
     */
    private static final void invokeBackListener(Function0 listener, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }


    private static final void invokeClearListener(Function0 listener, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
    }


    public final void setOnBackClickedListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier back listener, since a view holds only one click listener.
        backArrow.setOnClickListener(view -> invokeBackListener(listener, view));
    }


    public final void setOnClearClickedListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier clear listener in the same way.
        clearButton.setOnClickListener(view -> invokeClearListener(listener, view));
    }

    /**
     * The two-argument form is the one layout inflation uses for XML; it passes a default style
     * attribute of 0.
     */
    public WhiteToolbarWithClear(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WhiteToolbarWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.WhiteToolbarWithClear);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttributes(attrs, R.styleable.WhiteToolbarWithClear)");
        String titleAttribute = styledAttributes.getString(StyleableIds.WhiteToolbarWithClear_title);
        if (titleAttribute == null) {
            titleAttribute = "";
        }
        this.title = titleAttribute;
        this.titleResId = styledAttributes.getResourceId(StyleableIds.WhiteToolbarWithClear_titleResId, 0);
        // The attribute values are copied into fields first, because the TypedArray must not be
        // read after recycle.
        styledAttributes.recycle();
        // Inflating into this view attaches the layout's children directly, so findViewById below
        // searches them.
        View.inflate(context, LayoutIds.whiteToolbarWithClear, this);
        TextView textView = (TextView) findViewById(ViewIds.title);
        int resId = this.titleResId;
        // A titleResId of 0 means no resource was given, so the title attribute is shown, or the
        // title text from the layout is kept when that attribute is empty.
        textView.setText(resId != 0 ? context.getString(resId) : (this.title.isEmpty() ? textView.getText() : this.title));
        View clearView = findViewById(ViewIds.clear);
        Intrinsics.checkNotNullExpressionValue(clearView, "findViewById(R.id.clear)");
        // The layout must have a TextView with this id and an ImageView with the back-arrow id;
        // another view type there makes these casts throw ClassCastException.
        this.clearButton = (TextView) clearView;
        View backArrowView = findViewById(ViewIds.back_arrow);
        Intrinsics.checkNotNullExpressionValue(backArrowView, "findViewById(R.id.back_arrow)");
        this.backArrow = (ImageView) backArrowView;
    }
}
