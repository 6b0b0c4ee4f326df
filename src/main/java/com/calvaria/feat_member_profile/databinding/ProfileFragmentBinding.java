/*
 * Declares the views and bindable variables of a member profile fragment layout. The views are an
 * app bar with a collapsing toolbar and two toolbars, an avatar, an expandable description, seven
 * RecyclerView lists and four TextViews. The constructor stores each view as given and every
 * setter is abstract, so a concrete subclass must keep the fields and drive the view updates.
 * Getters exist only for name and profile.
 */
package com.calvaria.feat_member_profile.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvaria.feat_member_profile.profile.MemberProfileView;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView skillsList;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final RecyclerView interestsList;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RecyclerView experienceList;
    @NonNull
    public final RecyclerView educationList;
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView tagsList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RecyclerView languagesList;
    @NonNull
    public final RecyclerView certificatesList;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final Toolbar secondaryToolbar;
    /**
     * mItem is a ViewVisibility, the same type whose status ProfileAvatarBindingImpl compares with
     * HIDE and SHOW to choose visibility.
     */
    @Bindable
    protected ViewVisibility mItem;
    @Bindable
    protected Resource mDetail;
    /**
     * mProfile and mBadge are distinct types from the profile3 and profile model packages, so one
     * cannot be passed where the other is expected.
     */
    @Bindable
    protected MemberDetails mProfile;
    @Bindable
    protected Profile mBadge;
    /**
     * mName and mSubtitle are Strings and mBio is a SpannableString. All stay null until set.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected SpannableString mBio;
    /**
     * mRating is a boxed Float and may be null, so unboxing it needs a check.
     */
    @Bindable
    protected Float mRating;
    @Bindable
    protected ExpandableTextView.State mExpansion;
    @Bindable
    protected MemberProfileView mViewState;
    @Bindable
    protected SingleActionListener mMedia;

    /**
     * Same-typed arguments sit side by side (seven RecyclerViews, four TextViews, two Toolbars).
     * The subclass's argument order alone decides which view lands in which field.
     */
    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                     RecyclerView skillsList, SimpleDraweeView avatar, RecyclerView interestsList,
                                     CollapsingToolbarLayout collapsingToolbar, RecyclerView experienceList, RecyclerView educationList,
                                     ExpandableTextView descriptionText, TextView title, RecyclerView tagsList, Toolbar toolbar,
                                     CoordinatorLayout coordinator, NestedScrollView scrollView, TextView nameText,
                                     RecyclerView languagesList, RecyclerView certificatesList, TextView locationText,
                                     TextView roleText, Toolbar secondaryToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.skillsList = skillsList;
        this.avatar = avatar;
        this.interestsList = interestsList;
        this.collapsingToolbar = collapsingToolbar;
        this.experienceList = experienceList;
        this.educationList = educationList;
        this.descriptionText = descriptionText;
        this.title = title;
        this.tagsList = tagsList;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.languagesList = languagesList;
        this.certificatesList = certificatesList;
        this.locationText = locationText;
        this.roleText = roleText;
        this.secondaryToolbar = secondaryToolbar;
    }

    public abstract void setRating(@Nullable Float rating);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setMedia(@Nullable SingleActionListener media);

    public abstract void setViewState(@Nullable MemberProfileView viewState);

    public abstract void setExpansion(@Nullable ExpandableTextView.State expansion);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setBio(@Nullable SpannableString bio);

    @Nullable
    public MemberDetails getProfile() {
        return mProfile;
    }

    public abstract void setBadge(@Nullable Profile badge);

    public abstract void setProfile(@Nullable MemberDetails profile);

    public abstract void setItem(@Nullable ViewVisibility item);

    public abstract void setDetail(@Nullable Resource detail);
}
