/*
 * Shows a styled title and an image in a title row and sends button taps to the promo listener's
 * clear action. Setters flag a bit and ask for a rebind; executeBindings snapshots the bits and
 * updates only the matching views: the title text view from titleText, and the logo image from the
 * subtitle string, which is passed as the image source. The listener stays off the views and is
 * read at tap time.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.promo.PromoListener;

public class JobTitleBindingImpl extends JobTitleBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 listener, 0x2 titleText, 0x4 subtitle, 0x8 full refresh; each refresh mask
     * includes 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView logoImage;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final com.google.android.material.button.MaterialButton titleButton;

    public JobTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private JobTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slots: 0 root linear layout, 1 logo, 2 title text, 3 button; all four are private, so
        // callers cannot reach the views directly.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.logoImage.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.titleButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.titleButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitleText(@Nullable SpannableString titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.titleText);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x4 reloads only the logo; the title text is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitleAdapter(@Nullable PromoListener titleAdapter) {
        this.titleAdapter = titleAdapter;
        synchronized (this) {
            // 0x1 is in no refresh mask, so this changes only what the next tap calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x8, which every refresh block tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int feed_item, android.view.View view) {
        // localize variables for thread safety
        // titleAdapter
        PromoListener titleAdapter = this.titleAdapter;
        // titleAdapter != null
        boolean titleAdapterJavaLangObjectNull = false;



        // No listener means the tap is dropped without clearing anything.
        titleAdapterJavaLangObjectNull = (titleAdapter) != (null);
        if (titleAdapterJavaLangObjectNull) {


            titleAdapter.clearPromo();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setter running during this pass flags the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleText
        android.text.SpannableString titleText = this.titleText;
        // subtitle
        java.lang.String subtitle = this.subtitle;

        // Example: setSubtitle then setTitleText gives flags 0x6; 0x6 & 0xc and 0x6 & 0xa are both
        // nonzero, so the logo and the title update in one pass.
        if ((dirtyFlags & 0xcL) != 0) {

            com.calvaria.ui.binding.BindingAdapters.loadImage(this.logoImage, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, (java.lang.CharSequence) titleText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full refresh; the handler object is fixed for the binding's life.
            this.titleButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are handled; the listener id maps to setTitleAdapter and any other id returns
        // false.
        if (BindingIds.titleText == variableId) {
            setTitleText((SpannableString) variable);
        }
        else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingIds.listener == variableId) {
            setTitleAdapter((PromoListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
