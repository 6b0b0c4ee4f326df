/*
 * Declares a list row binding with five TextViews, two ImageViews and four bindable values: an
 * Award, two nullable Booleans and an adapter ClickListener. The constructor only stores the views
 * in argument order, and the setters are abstract for a subclass to implement.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.adapter.ClickListener;
import com.calvaria.model.profile3.Award;

/**
 * Binding for a single skill or award row with its Edit words (addIcon), remove and edit icons
 * and four text views.
 */
public abstract class ProfileSkillsBinding extends ViewDataBinding {
    /**
     * addIcon is typed TextView, while removeIcon and editIcon are ImageViews.
     */
    @NonNull
    public final TextView addIcon;
    @NonNull
    public final ImageView removeIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView footer;
    @Bindable
    protected Award mBasics;
    /**
     * mVerified and mHidden are boxed Booleans that stay null until set, so reading them needs a
     * null check before unboxing.
     */
    @Bindable
    protected Boolean mVerified;
    @Bindable
    protected Boolean mHidden;
    /**
     * mSectionState is the ClickListener from the adapter package, a different type from the
     * callbacks ClickListener that ProfileAvatarBindingImpl implements against.
     */
    @Bindable
    protected ClickListener mSectionState;

    /**
     * Neighbouring parameters of the same type can be swapped without a compile error, so the
     * order must match the subclass's call.
     */
    protected ProfileSkillsBinding(Object bindingComponent, View root, int localFieldCount, TextView addIcon, ImageView removeIcon,
                                   ImageView editIcon, TextView title, TextView subtitle, TextView description, TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.editIcon = editIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.footer = footer;
    }

    public abstract void setBasics(@Nullable Award basics);

    public abstract void setVerified(@Nullable Boolean verified);

    public abstract void setSectionState(@Nullable ClickListener sectionState);

    public abstract void setHidden(@Nullable Boolean hidden);
}
