/*
 * Abstract data-binding class for the course page layout. It holds twenty-seven view references
 * passed in through the constructor, plus twelve variable fields that the abstract setters exist
 * to assign. Views are public final so callers can reach them directly. The variables are
 * protected for the implementing subclass to read when it rebinds. Only getCourse is concrete, and
 * it returns whatever was last stored in mCourse.
 */
package com.calvaria.feat_course_page.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvaria.feat_course_page.CourseActionListener;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CoursePageBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Barrier barrier;
    public final SimpleDraweeView avatarImage;
    public final Toolbar bottomToolbar;
    public final ImageView bookmarkIcon;
    public final FrameLayout contentContainer;
    public final SimpleDraweeView coverImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final WebView descriptionWebView;
    public final LinearLayout tabContainer;
    public final FrameLayout errorContainer;
    public final RecyclerView lessonList;
    public final TextView durationText;
    public final FrameLayout progressContainer;
    public final ImageView headerImage;
    public final ImageView favoriteIcon;
    public final SimpleDraweeView logoImage;
    public final TextView ratingText;
    public final RecyclerView reviewList;
    public final NestedScrollView scrollView;
    public final TextView priceText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final LinearLayout actionContainer;
    public final LinearLayout footerContainer;
    public final LinearLayout infoContainer;
    /**
     * Every variable has a boxed or object type, so each can be null, for example before its
     * setter is first called.
     */
    protected Float mScrollOffset;
    protected CoursePreview mProfile;
    /**
     * mDescription, mTitle and mSubtitle hold SingleActionListener objects, not text.
     */
    protected SingleActionListener mDescription;
    protected Float mExpandedFraction;
    /**
     * Three separate Resource values are kept: this one, mStatus and mEnrollmentStatus, each with
     * its own setter.
     */
    protected Resource mSubscriptionStatus;
    protected SingleActionListener mTitle;
    protected SingleActionListener mSubtitle;
    protected Boolean mFavorite;
    protected Resource mStatus;
    protected Resource mEnrollmentStatus;
    protected CourseActionListener mViewModel;
    protected CourseDetails mCourse;

    /**
     * Parameter order differs from field declaration order, so callers must pass views in exactly
     * this sequence. Several parameters share a type (three SimpleDraweeView, three ImageView,
     * three FrameLayout, four LinearLayout, four TextView, two Toolbar, two RecyclerView), so
     * swapping two of them would still compile but bind the wrong view.
     */
    protected CoursePageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView headerImage, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, NestedScrollView scrollView, SimpleDraweeView logoImage, LinearLayout infoContainer, TextView titleText, LinearLayout actionContainer, Barrier barrier, LinearLayout footerContainer, Toolbar toolbar, ImageView bookmarkIcon, SimpleDraweeView coverImage, FrameLayout progressContainer, FrameLayout errorContainer, TextView ratingText, TextView priceText, ImageView favoriteIcon, SimpleDraweeView avatarImage, TextView durationText, FrameLayout contentContainer, LinearLayout tabContainer, RecyclerView lessonList, RecyclerView reviewList, Toolbar bottomToolbar, WebView descriptionWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerImage = headerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.logoImage = logoImage;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.actionContainer = actionContainer;
        this.barrier = barrier;
        this.footerContainer = footerContainer;
        this.toolbar = toolbar;
        this.bookmarkIcon = bookmarkIcon;
        this.coverImage = coverImage;
        this.progressContainer = progressContainer;
        this.errorContainer = errorContainer;
        this.ratingText = ratingText;
        this.priceText = priceText;
        this.favoriteIcon = favoriteIcon;
        this.avatarImage = avatarImage;
        this.durationText = durationText;
        this.contentContainer = contentContainer;
        this.tabContainer = tabContainer;
        this.lessonList = lessonList;
        this.reviewList = reviewList;
        this.bottomToolbar = bottomToolbar;
        this.descriptionWebView = descriptionWebView;
    }

    /**
     * Returns null until a course has been stored. None of the other variables has a getter here.
     */
    public CourseDetails getCourse() {
        return mCourse;
    }

    /**
     * Float rather than float, so null is an accepted argument for both the scroll offset and the
     * expanded fraction.
     */
    public abstract void setScrollOffset(Float mScrollOffset);

    public abstract void setCourse(CourseDetails mCourse);

    public abstract void setProfile(CoursePreview mProfile);

    public abstract void setExpandedFraction(Float mExpandedFraction);

    /**
     * Boxed Boolean, so null is accepted as well as true or false.
     */
    public abstract void setFavorite(Boolean mFavorite);

    /**
     * The view model is taken as a CourseActionListener, so the binding depends only on that
     * interface.
     */
    public abstract void setViewModel(CourseActionListener mViewModel);

    public abstract void setStatus(Resource mStatus);

    public abstract void setTitle(SingleActionListener mTitle);

    public abstract void setSubscriptionStatus(Resource mSubscriptionStatus);

    public abstract void setSubtitle(SingleActionListener mSubtitle);

    public abstract void setEnrollmentStatus(Resource mEnrollmentStatus);

    public abstract void setDescription(SingleActionListener mDescription);
}
