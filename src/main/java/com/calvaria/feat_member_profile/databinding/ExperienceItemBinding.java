/*
 * Holds the base binding for an experience list item. It keeps four views as final public fields
 * and declares five nullable variables: owner and follow flags, an expand state, an
 * ExperienceActions handler and an Experience record. Every setter is abstract, so a concrete
 * subclass must store the protected field and refresh the views.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ExperienceItemBinding
    extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final com.calvaria.ui.custom.texts.ExpandableTextView bioText;
    @NonNull
    public final android.widget.LinearLayout leftColumn;
    @NonNull
    public final android.widget.LinearLayout rightColumn;

    /**
     * These are the last values passed to the setters, read by the subclass when it binds; any of
     * them may be null.
     */
    protected Boolean isOwner;
    protected Boolean isFollowed;
    protected com.calvaria.ui.custom.texts.ExpandableTextView.State expandState;
    protected com.calvaria.feat_member_profile.adapter.ExperienceActions handler;
    protected com.calvaria.model.profile3.Experience user;

    /**
     * The views arrive already cast by the subclass, so this parameter order must match the slots
     * of its bindings array.
     */
    protected ExperienceItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , com.calvaria.ui.custom.texts.ExpandableTextView bioText
        , android.widget.LinearLayout leftColumn
        , android.widget.LinearLayout rightColumn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bioText = bioText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    public abstract void setIsOwner(@Nullable Boolean isOwner);

    public abstract void setIsFollowed(@Nullable Boolean isFollowed);

    public abstract void setExpandState(@Nullable com.calvaria.ui.custom.texts.ExpandableTextView.State expandState);

    public abstract void setHandler(@Nullable com.calvaria.feat_member_profile.adapter.ExperienceActions handler);

    public abstract void setUser(@Nullable com.calvaria.model.profile3.Experience user);
}
