/*
 * Holds the base binding for an education list item. It keeps six views as final public fields and
 * declares seven nullable variables: owner, edit and follow flags, an expand state, a display
 * name, an EducationActionCallback and an Education record. Every setter is abstract;
 * EducationItemBindingImpl stores each protected field, flags it dirty and pushes the values into
 * the views when executeBindings runs.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EducationItemBinding
    extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.FrameLayout actionPanel;
    @NonNull
    public final com.calvaria.ui.custom.texts.ExpandableTextView bioText;
    @NonNull
    public final android.widget.LinearLayout leftColumn;
    @NonNull
    public final android.widget.LinearLayout rightColumn;
    @NonNull
    public final com.google.android.material.button.MaterialButton editButton;

    /**
     * These are the last values given to the setters. The subclass reads a null Boolean as false,
     * and a null user makes every value derived from it null.
     */
    protected Boolean isOwner;
    protected Boolean canEdit;
    protected Boolean isFollowed;
    protected com.calvaria.ui.custom.texts.ExpandableTextView.State expandState;
    protected String displayName;
    protected com.calvaria.feat_member_profile.adapter.EducationActionCallback handler;
    protected com.calvaria.model.profile3.Education user;

    /**
     * The views arrive already cast by the subclass from its bindings array, so this parameter
     * order must match the indices it uses.
     */
    protected EducationItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.FrameLayout actionPanel
        , com.calvaria.ui.custom.texts.ExpandableTextView bioText
        , android.widget.LinearLayout leftColumn
        , android.widget.LinearLayout rightColumn
        , com.google.android.material.button.MaterialButton editButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.actionPanel = actionPanel;
        this.bioText = bioText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.editButton = editButton;
    }

    public abstract void setIsOwner(@Nullable Boolean isOwner);

    public abstract void setCanEdit(@Nullable Boolean canEdit);

    public abstract void setIsFollowed(@Nullable Boolean isFollowed);

    public abstract void setExpandState(@Nullable com.calvaria.ui.custom.texts.ExpandableTextView.State expandState);

    public abstract void setDisplayName(@Nullable String displayName);

    public abstract void setHandler(@Nullable com.calvaria.feat_member_profile.adapter.EducationActionCallback handler);

    public abstract void setUser(@Nullable com.calvaria.model.profile3.Education user);
}
