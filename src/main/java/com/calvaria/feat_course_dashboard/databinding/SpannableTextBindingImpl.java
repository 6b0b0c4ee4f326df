/*
 * Binds a FrameLayout that holds one TextView. setText and setClickListener store their value, set
 * a dirty bit and request a rebind. executeBindings applies the text, while the click listener is
 * attached only on a full refresh. Taps on the text reach onItemClick through
 * PositionClickListener, and onItemClick calls perform on whichever SearchClickAction is current,
 * so replacing the action needs no rebinding.
 */
package com.calvaria.feat_course_dashboard.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_course_dashboard.BR;
import com.calvaria.feat_course_dashboard.click.PositionClickListener;
import com.calvaria.feat_course_dashboard.popularsearch.SearchClickAction;

public class SpannableTextBindingImpl extends SpannableTextBinding implements PositionClickListener.ItemClickCallback {

    /**
     * There are no includes and no id-mapped views, so both slots of the two-element array come
     * from tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsMap = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    @NonNull
    private final android.widget.TextView textView;

    // listeners
    private final android.view.View.OnClickListener clickListener11;

    // Dirty flags
    private long mDirtyFlags = -1;
    public SpannableTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sIdsMap));
    }
    private SpannableTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener11 = new PositionClickListener(this, 1);
        // The click wrapper is created with id 1, which onItemClick ignores. invalidateAll then
        // sets the full-refresh bit for the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It matches both masks 0x5 and 0x4, so the first
                // pass sets the text and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable SpannableString Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 selects mask 0x5, so the next pass pushes the new text, including null, to
            // the TextView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable SearchClickAction ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No mask tests bit 0x2, since onItemClick reads the action at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final void onItemClick(int flag, android.view.View callbackArg0) {
        // localize variables for thread safety
        // clickListener
        com.calvaria.feat_course_dashboard.popularsearch.SearchClickAction clickListener = this.clickListener;
        // clickListener != null

        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);



        // A tap with no action set does nothing.
        if (clickListenerJavaLangObjectNull) {

            clickListener.perform();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the bits out under the lock. A setter that runs during this pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        android.text.SpannableString text = this.text;

        // Example: after setText alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the text is
        // applied, while 0x1 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(clickListener11);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by BR id. Unknown ids return false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((SpannableString) variable);
        }
        else if (BR.listener == variableId) {
            setClickListener((SearchClickAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
