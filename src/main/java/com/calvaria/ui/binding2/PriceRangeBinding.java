/*
 * Binds a card with three text views. executeBindings turns the inherited title, count, position
 * and flag fields into text and visibility, choosing single-form or count-formatted strings from
 * the count. Two of the views get click listeners on a full rebind, and onItemClick sends their
 * taps to the current SheetCallbacks, read at tap time. setVariable accepts no id.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.ui.StringRes;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.sheet.SheetCallbacks;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class PriceRangeBinding extends
        BaseCardBinding implements
        IndexClickListener.ItemClickHandler{

    /**
     * Bits: 0x2 title, 0x4 selectedFlag, 0x8 count, 0x10 position, 0x20 enabledFlag, 0x40 full
     * rebind. Bits 0x80 to 0x400 exist only in executeBindings' local copy, where they select the
     * count strings.
     */
    private long dirtyFlags = -1; // = -1

    private final LinearLayout rangeLayout;
    private final TextView minView;
    private final TextView maxView;
    private final TextView unitView;
    private final View.OnClickListener maxListener;
    private final View.OnClickListener minListener;

    public PriceRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every top-level mask in executeBindings contains 0x40, and the count branch that
                // sets 0x80 and 0x200 also runs on it, so this bit alone refreshes all views.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        switch(flag) {
            case 1: {
                SheetCallbacks handler = callbacks;
                // callbacks != null
                boolean callbacksJavaLangObjectNull = (handler) != (null);
                if (callbacksJavaLangObjectNull) {
                    handler.onSheetOpen();
                }
                break;
            }
            case 2: {
                SheetCallbacks handler = callbacks;
                // callbacks != null
                boolean callbacksJavaLangObjectNull = (handler) != (null);

                if (callbacksJavaLangObjectNull) {
                    handler.onSheetClose();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock. The count-derived bits are ORed only into this local,
            // so they never carry over into the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean selectedFlag = this.selectedFlag;
        java.lang.Integer count = this.count;
        java.lang.Integer position = this.position;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        boolean countIsOne = false;
        boolean selectedFlagText = false;
        java.lang.String unitViewAndroidDatabindingAdaptersBindingAdaptersGetRangeString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPosition = false;
        java.lang.String countText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabledFlag = false;

        if ((dirtyFlags & 0x44L) != 0) {
                // read ViewDataBinding.safeUnbox(selectedFlag)
                selectedFlagText = ViewDataBinding.safeUnbox(selectedFlag);
        }
        // The count decides which strings are built. Exactly 1 sets 0x100 and 0x400; anything
        // else, including null (which unboxes to 0), sets 0x80 and 0x200. Example: count 3 adds
        // 0x280, so both formatted strings below are built with 3.
        if ((dirtyFlags & 0x48L) != 0) {
                // read ViewDataBinding.safeUnbox(count) == 1
                countIsOne = ViewDataBinding.safeUnbox(count) == 1;
                if (countIsOne) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
        }
        // A null or zero position gives false; any other value gives true.
        if ((dirtyFlags & 0x50L) != 0) {
            // read ViewDataBinding.safeUnbox(position) != 0
            androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position) != 0;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // read ViewDataBinding.safeUnbox(enabledFlag)
            androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read maxView.getResources().getString(StringRes.maxLabel, count)
                countText = this.maxView.getResources().getString(StringRes.maxLabel, count);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read unitView.getResources().getString(StringRes.unitLabel, count)
                unitViewAndroidDatabindingAdaptersBindingAdaptersGetRangeString = this.unitView.getResources().getString(StringRes.unitLabel, count);
        }
        // For count 1 the single-form strings replace the formatted ones. Bits 0x100 and 0x400 are
        // never tested; this countIsOne check does the selecting.
        if ((dirtyFlags & 0x48L) != 0) {
            if (countIsOne) {
                    // read unitView.getResources().getString(StringRes.unitLabelSingle)
                    unitViewAndroidDatabindingAdaptersBindingAdaptersGetRangeString = this.unitView.getResources().getString(StringRes.unitLabelSingle);
            }
            if (countIsOne) {
                    // read maxView.getResources().getString(StringRes.maxLabelSingle)
                    countText = this.maxView.getResources().getString(StringRes.maxLabelSingle);
            }
        }
        // 0x42 is the title bit or a full rebind. The title goes into minView, whose visibility
        // follows position below.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.minView, title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setVisibleOrGone(this.minView, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        // The listeners are fixed, so they are attached only on a full rebind; rangeLayout gets
        // none.
        if ((dirtyFlags & 0x40L) != 0) {
            this.maxView.setOnClickListener(maxListener);
            this.unitView.setOnClickListener(minListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.maxView, countText);
            TextViewBindingAdapter.setText(this.unitView, unitViewAndroidDatabindingAdaptersBindingAdaptersGetRangeString);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setVisibleOrGone(this.maxView, androidxDatabindingViewDataBindingSafeUnboxJavaLangBooleanEnabledFlag);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setVisibleOrGone(this.unitView, selectedFlagText);
        }
    }

    private PriceRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rangeLayout = (LinearLayout) bindings[0];
        this.rangeLayout.setTag(null);
        this.minView = (TextView) bindings[1];
        this.minView.setTag(null);
        this.maxView = (TextView) bindings[2];
        this.maxView.setTag(null);
        this.unitView = (TextView) bindings[3];
        this.unitView.setTag(null);
        setRootTag(root);
        // listeners
        maxListener = new IndexClickListener(this, 1);
        minListener = new IndexClickListener(this, 2);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set through this binding.
        return false;
    }
}
