/*
 * Declares the view fields and variable slots for a member contact layout: a barrier, an avatar
 * image, name and bio text views, a MemberDetails profile and a MyProfileState handler. Subclasses
 * set the profile and handler through the two abstract setters.
 */
package com.calvaria.feat_member_profile.databinding;

public abstract class ProfileContactBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final android.widget.ImageView avatarView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView bioView;

    protected com.calvaria.model.profile3.MemberDetails Profile;

    protected com.calvaria.feat_member_profile.my_profile.MyProfileState Handler;

    protected ProfileContactBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Barrier barrier, android.widget.ImageView avatarView, android.widget.TextView nameView, android.widget.TextView bioView
    ) {
        // The subclass resolves the views and passes them in; this base only keeps references to
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.bioView = bioView;
    }

    public abstract void setProfile(com.calvaria.model.profile3.MemberDetails Profile);

    public abstract void setHandler(com.calvaria.feat_member_profile.my_profile.MyProfileState Handler);
}
