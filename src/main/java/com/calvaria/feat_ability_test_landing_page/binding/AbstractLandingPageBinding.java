/*
 * Holds typed references to the views of the ability-test landing page layout and the eight values
 * it binds, and leaves the update logic to a subclass. A subclass finds the views, passes them up
 * through the constructor, and receives a ViewDataBinding set up with the given binding component,
 * root and local field count. The protected fields are the storage behind the abstract setters,
 * and only mAbility is exposed through a getter.
 */
package com.calvaria.feat_ability_test_landing_page.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageView;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.custom.progress_view.CalvariaCircleProgressView;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AbstractLandingPageBinding extends ViewDataBinding {

    /**
     * Each view field is non-null and assigned once in the constructor, so callers can use it
     * without checks for the life of the binding.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CalvariaCircleProgressView progressView;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView captionLabel;

    @NonNull
    public final Toolbar toolbar;

    // Variables
    protected AbilityTestLandingPageView mPresenter;
    /**
     * Boxed types allow null, so a subclass has to decide what an unset or null value means when
     * it binds.
     */
    protected Boolean mLoading;
    protected ViewVisibility mLoader;
    protected Resource mResult;
    protected SingleActionListener mActions;
    protected Boolean mExpanded;
    protected String mDescription;
    protected CanAttempt mAbility;

    protected AbstractLandingPageBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView backIcon,
            @NonNull Barrier barrier,
            @NonNull FrameLayout frame,
            @NonNull CalvariaCircleProgressView progressView,
            @NonNull TextView titleLabel,
            @NonNull ImageView imageView,
            @NonNull TextView hintLabel,
            @NonNull ImageView hintIcon,
            @NonNull TextView footerLabel,
            @NonNull ImageView footerIcon,
            @NonNull TextView captionLabel,
            @NonNull Toolbar toolbar) {
        // The base constructor runs before any view field is assigned, so it must not read these
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.barrier = barrier;
        this.frame = frame;
        this.progressView = progressView;
        this.titleLabel = titleLabel;
        this.imageView = imageView;
        this.hintLabel = hintLabel;
        this.hintIcon = hintIcon;
        this.footerLabel = footerLabel;
        this.footerIcon = footerIcon;
        this.captionLabel = captionLabel;
        this.toolbar = toolbar;
    }

    /**
     * Every setter accepts null, and the subclass decides how null shows up on screen.
     */
    public abstract void setPresenter(@Nullable AbilityTestLandingPageView presenter);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setLoader(@Nullable ViewVisibility loader);

    public abstract void setResult(@Nullable Resource result);

    public abstract void setActions(@Nullable SingleActionListener actions);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setDescription(@Nullable String description);

    public abstract void setAbility(@Nullable CanAttempt ability);

    /**
     * Returns null until a value has been stored in mAbility, and then the last value stored.
     */
    @Nullable
    public CanAttempt getAbility() {
        return mAbility;
    }

}
