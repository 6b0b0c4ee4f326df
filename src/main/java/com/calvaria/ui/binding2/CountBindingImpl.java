/*
 * Renders a count badge from three stored inputs. executeBindings picks the label color from the
 * premium flag, caps the count text at "9+", hides the badge container for a zero count and sets
 * the label text. Dirty bits 0x1 premium, 0x2 count, 0x4 label and 0x8 everything decide which of
 * these steps run in a pass.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.ColorIds;

public class CountBindingImpl extends CountBinding {

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;

    private final LinearLayout rootLayout;
    private final FrameLayout badgeContainer;
    private final TextView badgeText;



    public CountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 root layout, 1 label text, 2 badge container, 3 count text.
     */
    private CountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                );
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText = (TextView) bindings[1];
        this.badgeText.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[2];
        this.badgeContainer.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x8 lies inside all three masks (0x9, 0xa, 0xc), so this single bit refreshes every
            // view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPremium = mIsPremium;
        java.lang.Integer count = mCount;
        java.lang.String countLabel = mCountLabel;
        // On a premium or full refresh, the color resource is chosen by the premium flag and
        // resolved against badgeText, which receives it below. A null flag unboxes to false and
        // gives the regular color.
        long premiumDirty = dirtyFlags & 0x9L;
        int labelColor;
        if (premiumDirty != 0) {
            boolean premium = ViewDataBinding.safeUnbox(isPremium);
            if (premiumDirty != 0) {
                dirtyFlags |= premium ? 0x80L : 0x40L;
            }
            TextView colorView;
            int colorId;
            if (premium) {
                colorView = badgeText;
                colorId = ColorIds.premiumText;
            } else {
                colorView = badgeText;
                colorId = ColorIds.regularText;
            }
            labelColor = getColorFromResource(colorView, colorId);
        } else {
            labelColor = 0;
        }
        long countDirty = dirtyFlags & 0xaL;
        boolean overNine;
        boolean hasCount;
        // A null count unboxes to 0, which hides the container. Example: 12 shows "9+", 3 shows
        // "3" and 0 hides the container.
        if (countDirty != 0) {
            int countValue = ViewDataBinding.safeUnbox(count);
            hasCount = countValue != 0;
            overNine = countValue > 9;
            if (countDirty != 0) {
                if (overNine) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasCount = false;
            overNine = false;
        }
        long labelDirty = dirtyFlags & 0xcL;
        java.lang.String displayedCount = null;
        // Built from the boxed value only when the count is nine or less, bit 0x10. A null count
        // therefore yields the text "null" while the container is hidden.
        java.lang.String countString = (dirtyFlags & 0x10L) != 0 ? "" + count : null;
        long countDirtyAfter = dirtyFlags & 0xaL;
        if (countDirtyAfter != 0) {
            // counts above nine are shown as "9+"
            displayedCount = overNine ? "9+" : countString;
        }
        // Only a label or full refresh rewrites the label text.
        if (labelDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, countLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.badgeText.setTextColor(labelColor);
        }
        if (countDirtyAfter != 0) {
                com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.badgeContainer, hasCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, displayedCount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
