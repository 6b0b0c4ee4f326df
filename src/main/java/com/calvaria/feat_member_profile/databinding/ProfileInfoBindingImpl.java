/*
 * Binds a SpannableTextBinding layout, where an enabled flag chooses the avatar drawable, the
 * title string and the subtitle string. A spannedText value fills the label view, and a click on
 * subtitleText calls onClose on the section listener. Setters OR bits into mDirtyFlags and request
 * a rebind; executeBindings snapshots and clears the bits and refreshes only the matching views.
 * The section listener is read at click time, so it drives no view update.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.DrawableIds;
import com.calvaria.feat_member_profile.StringIds;

public class ProfileInfoBindingImpl extends SpannableTextBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    // dirty bits: 0x1 enabled, 0x2 section, 0x4 spannedText, 0x8 everything
    private long mDirtyFlags = -1L;

    /**
     * The five bindings slots are cast as follows: 0 root, 1 avatarImage, 2 titleText, 3 label, 4
     * subtitleText.
     */
    public ProfileInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // label is a field of the base class, so it is handed up through super while the other
        // views are kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        // Only the full-rebind bit 0x8 is set, and it is part of every mask executeBindings tests.
        invalidateAll();
    }

    /**
     * Invalidates any pending data-binding expressions so that they will be re-evaluated the next time dirty flags are processed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * Bit 0x2 appears in no mask in executeBindings. The change is announced as BR.listener, the
     * id setVariable routes to this setter.
     */
    @Override
    public void setSection(@Nullable com.calvaria.feat_member_profile.my_profile.forms.CloseListener Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x1 joins the full bit in mask 0x9, which swaps the drawable and both strings together.
     */
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    /**
     * Bit 0x4 refreshes only the label.
     */
    @Override
    public void setSpannedText(@Nullable android.text.SpannableString SpannedText) {
        this.spannedText = SpannedText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.spannedText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * subtitleText is the only click target, so pos and v are ignored. section is copied to a
     * local, and the call is skipped when it is null.
     */
    @Override
    public final void onItemClick(int pos, android.view.View v) {
        // section != null
        boolean sectionJavaLangObjectNull = false;
        // section
        com.calvaria.feat_member_profile.my_profile.forms.CloseListener section = this.section;

        sectionJavaLangObjectNull = (section) != (null);
        if (sectionJavaLangObjectNull) {

            section.onClose();
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the same lock the setters use.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // enabled
        java.lang.Boolean enabled = this.enabled;
        // spannedText
        android.text.SpannableString spannedText = this.spannedText;
        // safeUnbox(enabled)
        boolean enabledJavaLangObjectNull = false;
        // avatarImage
        android.widget.ImageView avatarImage = null;
        // drawable shown in avatarImage
        android.graphics.drawable.Drawable avatarImageJavaLangObjectNullR4d = null;
        // subtitleText.resources.getString
        java.lang.String subtitleTextResourcesGetStringEnabledSubtitleText = null;
        // titleText.resources.getString
        java.lang.String titleTextResourcesGetStringEnabledTitleText = null;

        // A null enabled keeps the default false, which picks the disabled drawable and strings.
        // For example, setEnabled(true) sets 0x1 and mask 0x9 matches, so titleEnabled,
        // subtitleEnabled and iconEnabled are loaded; the label is untouched because 0xc doesn't
        // match.
        if ((dirtyFlags & 0x9L) != 0) {

                if (enabled != null) {
                    // read safeUnbox(enabled)
                    enabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (enabledJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                        // read subtitleText.resources.getString
                        subtitleTextResourcesGetStringEnabledSubtitleText = this.subtitleText.getResources().getString(((enabledJavaLangObjectNull) ? (StringIds.subtitleEnabled) : (StringIds.subtitleDisabled)));
                        // read avatarImage.getContext()
                        avatarImage = this.avatarImage;
                        // The drawable comes through AppCompatResources with avatarImage's
                        // context, while the two strings come from their own text views'
                        // resources.
                        avatarImageJavaLangObjectNullR4d = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), ((enabledJavaLangObjectNull) ? (DrawableIds.iconEnabled) : (DrawableIds.iconDisabled)));
                        // read titleText.resources.getString
                        titleTextResourcesGetStringEnabledTitleText = this.titleText.getResources().getString(((enabledJavaLangObjectNull) ? (StringIds.titleEnabled) : (StringIds.titleDisabled)));
        }
        // Mask 0xc means spannedText or a full rebind; the label is set from the SpannableString
        // as given, even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, spannedText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes only on subtitleText, and only during a full rebind.
            this.subtitleText.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageJavaLangObjectNullR4d);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringEnabledTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextResourcesGetStringEnabledSubtitleText);
        }
    }

    /**
     * False is returned for any id other than listener, enabled and spannedText; BR.listener is
     * routed to setSection.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setSection((com.calvaria.feat_member_profile.my_profile.forms.CloseListener) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.spannedText == variableId) {
            setSpannedText((android.text.SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
