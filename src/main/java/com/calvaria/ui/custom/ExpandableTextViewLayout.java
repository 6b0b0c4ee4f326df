/*
 * Shows a text view that collapses to maxCollapsedLines lines with a read-more control, and
 * animates the layout's height when toggled. onMeasure first measures the text without a limit and
 * records its full height. When collapsed it re-measures with the line limit, stores
 * collapsedHeight and posts a marginBottom update. A click or toggle() flips collapsed, swaps the
 * label and runs a HeightAnimation that sets the text's max height, optional alpha and this
 * layout's height on each frame; touches are intercepted until the animation ends.
 */
package com.calvaria.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvaria.ui.StringRes;
import com.calvaria.ui.StyleableIds;
import com.calvaria.ui.ViewIds;

public final class ExpandableTextViewLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Defaults used when the styleable attributes are absent: five lines, 300 ms and full opacity.
     */
    private final int defaultMaxCollapsedLines = 5;
    private final int defaultAnimDuration = 300;
    private final float defaultAnimAlphaStart = 1f;

    private TextView textView;
    private FrameLayout readMore;
    private TextView readMoreText;
    private int maxCollapsedLines = defaultMaxCollapsedLines;
    private long animDuration = defaultAnimDuration;
    private float animAlpha = defaultAnimAlphaStart;
    /**
     * True from a toggle until its animation ends; onInterceptTouchEvent returns it, so children
     * get no touches meanwhile.
     */
    private boolean animating;
    private boolean collapsed = true;
    /**
     * The text view's height with no line limit, from the last measure that found more lines than
     * maxCollapsedLines.
     */
    private int textHeightWithMaxLines;
    /**
     * Layout height minus text view height, i.e. the space the other children and padding take;
     * HeightAnimation subtracts it to size the text.
     */
    private int marginBottom;
    /**
     * Measured height in the collapsed state; the end height of getExpandAnimation.
     */
    private int collapsedHeight;

    public ExpandableTextViewLayout(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ExpandableTextViewLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        loadAttributes(attrs);
    }

    /**
     * Runs posted from onMeasure, after layout, because getHeight returns laid-out sizes; a
     * missing text view counts as height 0.
     */
    private static void updateMarginBottom(final ExpandableTextViewLayout expandableTextViewLayout) {
        int height = expandableTextViewLayout.getHeight();
        TextView textView = expandableTextViewLayout.getTextView();
        int lineHeight = textView != null ? textView.getHeight() : 0;
        int marginBottom = height - lineHeight;
        expandableTextViewLayout.setMarginBottom(marginBottom);
    }

    /**
     * onClick ignores its argument, so null works here.
     */
    public final void toggle() { onClick(null); }

    /**
     * Called from onFinishInflate, once the XML children exist; without a read-more frame only
     * toggle() changes state.
     */
    public final void bindViews() {
        setTextView((TextView) findViewById(ViewIds.u));

        setReadMore((FrameLayout) findViewById(ViewIds.s));
        if (getReadMore() != null) getReadMore().setOnClickListener(this);

        setReadMoreText((TextView) findViewById(ViewIds.t));
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.c0);
        setMaxCollapsedLines(styledAttributes.getInt(StyleableIds.f0, getMAX_COLLAPSED_LINES_DEFAULT()));
        setAnimDuration(styledAttributes.getInt(StyleableIds.e0, getANIM_DURATION_DEFAULT()));
        setAnimAlpha(styledAttributes.getFloat(StyleableIds.d0, getANIM_ALPHA_START_DEFAULT()));
        styledAttributes.recycle();
    }

    public final boolean isCollapsed() {
        return this.collapsed;
    }

    public final float getANIM_ALPHA_START_DEFAULT() {
        return this.defaultAnimAlphaStart;
    }

    public final int getANIM_DURATION_DEFAULT() {
        return this.defaultAnimDuration;
    }

    public final float getAnimAlpha() {
        return animAlpha;
    }

    public final long getAnimDuration() {
        return this.animDuration;
    }

    /**
     * Ends at the current height plus the full text height minus the text view's present height,
     * e.g. 300 + 800 − 200 = 900, so the text grows to full size and the rest of the layout keeps
     * its size.
     */
    public final HeightAnimation getCollapseAnimation() {
        TextView textView = getTextView();

        return new HeightAnimation(
            this,
            getHeight(),
            getHeight() + textHeightWithMaxLines - (textView != null ? textView.getHeight() : 0));
    }

    public final int getCollapsedHeight() {
        return this.collapsedHeight;
    }

    public final HeightAnimation getExpandAnimation() {
        return new HeightAnimation(this, getHeight(), this.collapsedHeight);
    }

    public final int getMAX_COLLAPSED_LINES_DEFAULT() {
        return this.defaultMaxCollapsedLines;
    }

    public final int getMarginBottom() {
        return marginBottom;
    }

    public final int getMaxCollapsedLines() {
        return this.maxCollapsedLines;
    }

    public final FrameLayout getReadMore() {
        return this.readMore;
    }

    public final TextView getReadMoreText() {
        return this.readMoreText;
    }

    public final int getTextHeightWithMaxLines() {
        return this.textHeightWithMaxLines;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    @Override
    public void onClick(View view) {
        // The flag flips first, so every branch below sees the new state.
        this.collapsed = !this.collapsed;
        TextView textView = this.readMoreText;
        if (textView != null) {
            // StringRes.L is shown once collapsed and StringRes.S once expanded.
            textView.setText(getContext().getString(collapsed ? StringRes.L : StringRes.S));
        }
        this.animating = true;
        clearAnimation();
        // Now collapsed means the view is shrinking, so it animates to collapsedHeight via
        // getExpandAnimation; otherwise getCollapseAnimation grows it to the full text height.
        Animation animation = collapsed ? getExpandAnimation() : getCollapseAnimation();
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation and the flag lets children receive touches again.
                ExpandableTextViewLayout.this.clearAnimation();
                ExpandableTextViewLayout.this.setAnimating(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                TextView textView = ExpandableTextViewLayout.this.getTextView();
                if (textView != null) {
                    // Sets the starting alpha; with the default of 1 the text stays opaque, since
                    // applyTransformation then skips alpha.
                    textView.setAlpha(ExpandableTextViewLayout.this.getAnimAlpha());
                }
            }
        });
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() { bindViews(); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { return animating; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass: read-more hidden and no line limit, so getLineCount reflects all of the
        // text.
        if (getReadMore() != null) {
            getReadMore().setVisibility(View.GONE);
        }
        if (getTextView() != null) {
            getTextView().setMaxLines(Integer.MAX_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getTextView() == null) { return; }

        TextView textView = getTextView();
        // The threshold is maxCollapsedLines; text this short gets no read-more and no limit.
        if (textView.getLineCount() <= maxCollapsedLines) { return; }

        // Full text height, measured before the line limit is applied
        Layout layout = getTextView().getLayout();
        // getLineTop at lineCount is the bottom of the last line, e.g. 8 lines of 20 px give 160,
        // plus top and bottom compound padding.
        int lineTop = layout.getLineTop(getTextView().getLineCount()) + getTextView().getCompoundPaddingTop();
        setTextHeightWithMaxLines(lineTop + getTextView().getCompoundPaddingBottom());

        // The line limit applies only while collapsed; expanded text keeps the unlimited lines
        // from the first pass.
        if (collapsed && getTextView() != null) {
            getTextView().setMaxLines(maxCollapsedLines);
        }
        if (getReadMore() != null) {
            getReadMore().setVisibility(View.VISIBLE);
        }
        // Second pass measures with the limit and the read-more frame visible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (collapsed) {
            if (getTextView() != null) {
                getTextView().post(() -> updateMarginBottom(ExpandableTextViewLayout.this));
            }
            // Recorded only while collapsed, so it is the height a later collapse returns to.
            this.collapsedHeight = getMeasuredHeight();
        }
    }


    public final class HeightAnimation extends Animation {
        private final int endHeight;
        private final View target;
        private final int startHeight;

        public HeightAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // Duration is read once here; changing animDuration affects only later animations.
            setDuration(getAnimDuration());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear in interpolatedTime: start 300, end 500 and t 0.5 give h = 400, and with
            // marginBottom 48 the text's max height is 352.
            float h = (this.endHeight - this.startHeight) * interpolatedTime + ((float) this.startHeight);
            TextView textView = ExpandableTextViewLayout.this.getTextView();
            if (textView != null) {
                textView.setMaxHeight((int) (h - ((float) ExpandableTextViewLayout.this.getMarginBottom())));
            }
            // Alpha is animated only when animAlpha is not exactly 1; it moves toward 1, e.g. 0.4
            // at t 0.5 gives 0.7.
            if (!(ExpandableTextViewLayout.this.getAnimAlpha() == ExpandableTextViewLayout.this.getANIM_ALPHA_START_DEFAULT())) {
                TextView textView2 = ExpandableTextViewLayout.this.getTextView();
                if (textView2 != null) {
                    textView2.setAlpha(ExpandableTextViewLayout.this.getAnimAlpha() + (interpolatedTime * (ExpandableTextViewLayout.this.getANIM_ALPHA_START_DEFAULT() - ExpandableTextViewLayout.this.getAnimAlpha())));
                }
            }
            // The height is written to the layout params, so the layout stays at the end height
            // after the animation.
            this.target.getLayoutParams().height = (int) h;
            this.target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }


    public final void setAnimAlpha(float animAlpha) {
        this.animAlpha = animAlpha;
    }

    public final void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public final void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public final void setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
    }

    public final void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public final void setMaxCollapsedLines(int maxCollapsedLines) {
        this.maxCollapsedLines = maxCollapsedLines;
    }

    public final void setReadMore(FrameLayout readMore) {
        this.readMore = readMore;
    }

    public final void setReadMoreText(TextView readMoreText) {
        this.readMoreText = readMoreText;
    }

    public final void setTextHeightWithMaxLines(int textHeightWithMaxLines) {
        this.textHeightWithMaxLines = textHeightWithMaxLines;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }
}
