/*
 * Binds a welcome header: a formatted welcome line, a spannable message, and two containers whose
 * visibility follows a flag. Three setters mark dirty bits and request a rebind. executeBindings
 * takes the bits, derives whether a subtitle is present and whether the flag is set, and updates
 * only the affected views. setVariable reaches those three setters by numeric id.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.R;

public class WelcomeHeaderBinding extends AbstractSpannableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout welcomeContainer;
    private final android.widget.LinearLayout buttonContainer;
    private final android.widget.TextView messageText;
    private final android.widget.TextView welcomeText;

    /**
     * Bits are 0x1 spanned text, 0x2 subtitle (stored in mText), 0x4 flag and 0x10 full
     * invalidation. 0x20 and 0x40 are set only on the local copy, to record an empty or non-empty
     * subtitle.
     */
    private long mDirtyFlags = -1;

    public WelcomeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WelcomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.welcomeContainer = (android.widget.LinearLayout) bindings[0];
        this.welcomeContainer.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);
        this.welcomeText = (android.widget.TextView) bindings[2];
        this.welcomeText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value in mSubtitle only. It sets no dirty bit and requests no rebind, and
     * setVariable has no id that leads here.
     */
    @Override
    public void setText(java.lang.String Text) {
        this.mSubtitle = Text;
    }

    /**
     * Stored in mText, which executeBindings reads as the subtitle; bit 0x2 updates the welcome
     * line and the button container.
     */
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mText = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    /**
     * Bit 0x4 updates the visibility of both containers.
     */
    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }

    /**
     * Bit 0x1 resets only messageText.
     */
    @Override
    public void setSpannedText(android.text.SpannableString SpannedText) {
        this.mSpannedText = SpannedText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(500);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: with the subtitle empty and the flag true, hasSubtitle is false, so the welcome
     * container shows while the button container is gone. With a non-empty subtitle and the flag
     * true, both show. With the flag false or null, both are gone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString spannedText = mSpannedText;
        java.lang.String subtitle = mText;
        java.lang.String welcomeMessage = null;
        java.lang.Boolean flag = mFlag;
        boolean flagValue = false;
        boolean showButtons = false;
        boolean hasSubtitle = false;

        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // The subtitle is the format argument of the welcome string resource, which is
                // read through welcomeText's resources.
                welcomeMessage = this.welcomeText.getResources().getString(R.string.welcome_to_calvaria_user, subtitle);
            }
            // TextUtils.isEmpty treats null and an empty string alike, so a null subtitle also
            // hides the button container.
            hasSubtitle = !android.text.TextUtils.isEmpty(subtitle);
            if (hasSubtitle) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        // the button row depends on the flag only when a subtitle is present
        if ((dirtyFlags & 0x40L) != 0) {
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x16L) != 0 && hasSubtitle) {
            showButtons = flagValue;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.welcomeContainer, flagValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.buttonContainer, showButtons);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.welcomeText, welcomeMessage);
        }
        // Only spanned-text changes or full rebinds touch messageText.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, spannedText);
        }
    }

    /**
     * Ids 305, 439 and 500 match the setters' notify ids. A value of the wrong type throws
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (305 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (439 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (500 == variableId) {
            setSpannedText((android.text.SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
