/*
 * Declares the views and bindable variables of a member profile details layout. The views are app
 * bar and toolbar views, several RecyclerView lists, eight FrameLayout containers, many TextViews,
 * an avatar SimpleDraweeView, an ExpandableTextView, a switch and two nested ProfileActionsBinding
 * sections. The constructor only stores what it is given. Every setter is abstract, so a concrete
 * subclass has to store each value, mark it dirty and request a rebind. Only name, level and
 * profile have getters; the other variables can be set but not read back through this class.
 */
package com.calvaria.feat_member_profile.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvaria.feat_member_profile.my_profile.MyProfileState;
import com.calvaria.feat_member_profile.step.ProfileStep;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.callbacks.dialog.DismissCallback;
import com.calvaria.ui.callbacks.dialog.RefreshCallback;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
    /**
     * topSection and bottomSection are both ProfileActionsBinding objects. Each keeps its own
     * mDetail, mVisible, mMyProfileState, mLevel and mBio, separate from the fields of the same
     * names in this class.
     */
    @NonNull
    public final ProfileActionsBinding topSection;
    @NonNull
    public final ProfileActionsBinding bottomSection;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView skillsList;
    @NonNull
    public final TextView title;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final RecyclerView interestsList;
    @NonNull
    public final ImageView coverImage;
    /**
     * toolbar and secondaryToolbar are distinct views of the same Toolbar type. Only the
     * constructor's argument order tells them apart.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView tagline;
    @NonNull
    public final RecyclerView experienceList;
    @NonNull
    public final TextView headerText;
    /**
     * completionBanner and sectionOne to sectionSeven are eight FrameLayouts passed as consecutive
     * constructor arguments. A subclass that shifts one of them still compiles and runs, but binds
     * the wrong container.
     */
    @NonNull
    public final FrameLayout completionBanner;
    @NonNull
    public final FrameLayout sectionOne;
    @NonNull
    public final FrameLayout sectionTwo;
    @NonNull
    public final FrameLayout sectionThree;
    @NonNull
    public final FrameLayout sectionFour;
    @NonNull
    public final FrameLayout sectionFive;
    @NonNull
    public final FrameLayout sectionSix;
    @NonNull
    public final RecyclerView languagesList;
    @NonNull
    public final RecyclerView certificatesList;
    @NonNull
    public final FrameLayout sectionSeven;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView tagsList;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The Barrier is a ConstraintLayout helper. It is held here like any other view so the
     * subclass can reach it.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * labelOne to labelFive are five consecutive TextView parameters and carry the same ordering
     * risk as the section containers.
     */
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView actionList;
    @NonNull
    public final RecyclerView extraList;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView subCaption;
    @NonNull
    public final TextView footnote;
    @NonNull
    public final Toolbar secondaryToolbar;
    /**
     * mDetail and mSecondaryDetail share the Resource type, so the compiler will not catch a value
     * stored in the wrong one.
     */
    @Bindable
    protected Resource mDetail;
    /**
     * mRating and mVisible are boxed types and stay null until set. Any code that unboxes them
     * needs a null check first.
     */
    @Bindable
    protected Float mRating;
    @Bindable
    protected Boolean mVisible;
    @Bindable
    protected String mName;
    @Bindable
    protected ProfileStep mStep;
    /**
     * mMedia, mSkillItem and mListItem hold callback objects of three different types. They are
     * stored as given and stay null until set.
     */
    @Bindable
    protected SingleActionListener mMedia;
    @Bindable
    protected RefreshCallback mSkillItem;
    @Bindable
    protected MyProfileState mMyProfileState;
    @Bindable
    protected DismissCallback mListItem;
    @Bindable
    protected Resource mSecondaryDetail;
    /**
     * mExpansion holds the State type nested in ExpandableTextView, the class of descriptionText.
     */
    @Bindable
    protected ExpandableTextView.State mExpansion;
    @Bindable
    protected Attempt mLevel;
    /**
     * mHeadline and mBio are SpannableStrings, so any spans they carry are kept instead of being
     * reduced to plain text.
     */
    @Bindable
    protected SpannableString mHeadline;
    @Bindable
    protected SpannableString mBio;
    @Bindable
    protected MemberDetails mProfile;

    /**
     * Argument order must match the subclass's super call exactly. Many same-typed neighbours
     * (RecyclerViews, FrameLayouts, TextViews, Toolbars) mean a misordered call still compiles.
     * localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ProfileDetailsBinding(Object bindingComponent, View root, int localFieldCount, ProfileActionsBinding topSection,
                                    ProfileActionsBinding bottomSection, AppBarLayout appBar, RecyclerView skillsList, TextView title,
                                    SimpleDraweeView avatar, RecyclerView interestsList, ImageView coverImage, CollapsingToolbarLayout collapsingToolbar,
                                    TextView tagline, RecyclerView experienceList, TextView headerText, FrameLayout completionBanner,
                                    FrameLayout sectionOne, FrameLayout sectionTwo, FrameLayout sectionThree, FrameLayout sectionFour,
                                    FrameLayout sectionFive, FrameLayout sectionSix, RecyclerView languagesList, RecyclerView certificatesList,
                                    FrameLayout sectionSeven, ImageView editIcon, SwitchCompat toggle, ExpandableTextView descriptionText,
                                    TextView statusText, RecyclerView tagsList, TextView footerText, Toolbar toolbar, Barrier barrier,
                                    TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                    CoordinatorLayout coordinator, NestedScrollView scrollView, TextView hintText, RecyclerView actionList,
                                    RecyclerView extraList, TextView caption, TextView subCaption, TextView footnote, Toolbar secondaryToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.appBar = appBar;
        this.skillsList = skillsList;
        this.title = title;
        this.avatar = avatar;
        this.interestsList = interestsList;
        this.coverImage = coverImage;
        this.collapsingToolbar = collapsingToolbar;
        this.tagline = tagline;
        this.experienceList = experienceList;
        this.headerText = headerText;
        this.completionBanner = completionBanner;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.languagesList = languagesList;
        this.certificatesList = certificatesList;
        this.sectionSeven = sectionSeven;
        this.editIcon = editIcon;
        this.toggle = toggle;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.tagsList = tagsList;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.barrier = barrier;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.actionList = actionList;
        this.extraList = extraList;
        this.caption = caption;
        this.subCaption = subCaption;
        this.footnote = footnote;
        this.secondaryToolbar = secondaryToolbar;
    }

    public abstract void setDetail(@Nullable Resource detail);

    public abstract void setRating(@Nullable Float rating);

    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setStep(@Nullable ProfileStep step);

    public abstract void setMedia(@Nullable SingleActionListener media);

    public abstract void setSkillItem(@Nullable RefreshCallback skillItem);

    public abstract void setMyProfileState(@Nullable MyProfileState myProfileState);

    public abstract void setListItem(@Nullable DismissCallback listItem);

    public abstract void setSecondaryDetail(@Nullable Resource secondaryDetail);

    public abstract void setExpansion(@Nullable ExpandableTextView.State expansion);

    @Nullable
    public Attempt getLevel() {
        return mLevel;
    }

    public abstract void setLevel(@Nullable Attempt level);

    public abstract void setHeadline(@Nullable SpannableString headline);

    public abstract void setBio(@Nullable SpannableString bio);

    @Nullable
    public MemberDetails getProfile() {
        return mProfile;
    }

    public abstract void setProfile(@Nullable MemberDetails profile);
}
