/*
 * Keeps the landing page's views in step with eight bindable variables and sends three button
 * clicks to the presenter. Each setter stores its value, sets that variable's bit in dirtyFlags
 * under the object's monitor, and requests a rebind. executeBindings then takes and clears the
 * bits and recomputes only the groups whose own bit or the 0x100 full-refresh bit is set. It ends
 * by running the included loading_state binding. Clicks reach onItemClick as positions 1 to 3,
 * which read the presenter at click time and do nothing while it is null.
 */
package com.calvaria.feat_ability_test_landing_page.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageView;
import com.calvaria.feat_ability_test_landing_page.BR;
import com.calvaria.feat_ability_test_landing_page.StringIds;
import com.calvaria.feat_ability_test_landing_page.ViewIds;
import com.calvaria.feat_ability_test_landing_page.ui.listener.ItemClickListener;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.custom.progress_view.CalvariaCircleProgressView;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Implements ItemClickListener.Callback so that the three listeners built in the constructor can
 * call back into onItemClick with the position each was created with.
 */
@SuppressWarnings("unchecked")
public class LandingPageBindingImpl extends AbstractLandingPageBinding implements ItemClickListener.Callback {

    /**
     * Describes a single included layout, loading_state, which is hosted by slot 0 (the root) and
     * stored in slot 23 of the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Allocates 33 slots, indices 0 to 32, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(
                0,
                new String[]{"loading_state"},
                new int[]{23},
                new int[]{LayoutIds.loading_state}
        );
        // Views found by id go to slots 24 to 32. Every one of them is handed to the base
        // constructor, and none of them is touched by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progress_view, 24);
        sViewsWithIds.put(ViewIds.caption_label, 25);
        sViewsWithIds.put(ViewIds.image_view, 26);
        sViewsWithIds.put(ViewIds.title_label, 27);
        sViewsWithIds.put(ViewIds.frame, 28);
        sViewsWithIds.put(ViewIds.barrier, 29);
        sViewsWithIds.put(ViewIds.footer_icon, 30);
        sViewsWithIds.put(ViewIds.back_icon, 31);
        sViewsWithIds.put(ViewIds.footer_label, 32);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included loading_state layout. It receives the result, the error message and
     * the actions callback, and its pending work counts toward hasPendingBindings and
     * executeBindings.
     */
    @Nullable
    private final StatefulItemBaseBinding loadingState;
    @NonNull
    private final TextView emptyLabel;
    @NonNull
    private final LinearLayout emptyContainer;
    @NonNull
    private final TextView descriptionLabel;
    @NonNull
    private final TextView retryLabel;
    @NonNull
    private final LinearLayout retryContainer;
    @NonNull
    private final MaterialButton retryButton;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final MaterialButton primaryButton;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final FrameLayout overlayFrame;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final MaterialButton secondaryButton;
    @NonNull
    private final TextView stepOneText;
    @NonNull
    private final TextView stepTwoText;
    @NonNull
    private final ImageView stepOneIcon;
    @NonNull
    private final ImageView stepTwoIcon;
    @NonNull
    private final TextView stepThreeText;
    @NonNull
    private final TextView stepFourText;
    @NonNull
    private final TextView stepFiveText;
    // listeners
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * All three listeners are created once in the constructor. The retry and secondary listeners
     * are attached only on a full refresh, while the primary one is reattached on every loader
     * change.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    // variables
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills the 33-slot array, which the private constructor then
     * unpacks by index.
     */
    public LandingPageBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds)
        );
    }

    /**
     * The slot numbers must line up with sIncludes and sViewsWithIds. Slots 1 to 22 are the views
     * whose tags are reset below, 23 is the include, and 24 to 32 are the views found by id.
     */
    private LandingPageBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Passes zero local fields, so no observable object is watched, which is why onFieldChange
        // has nothing to react to.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[31],
                (Barrier) bindings[29],
                (FrameLayout) bindings[28],
                (CalvariaCircleProgressView) bindings[24],
                (TextView) bindings[27],
                (ImageView) bindings[26],
                (TextView) bindings[18],
                (ImageView) bindings[17],
                (TextView) bindings[32],
                (ImageView) bindings[30],
                (TextView) bindings[25],
                (Toolbar) bindings[1]
        );

        // Every view that executeBindings touches has its tag reset to null, including the
        // base-class hintLabel, hintIcon and toolbar.
        this.hintLabel.setTag(null);
        this.hintIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // loadingState must be assigned before invalidateAll runs at the end of this constructor,
        // because invalidateAll calls loadingState.invalidateAll.
        this.loadingState = (StatefulItemBaseBinding) bindings[23];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.loadingState);
        this.emptyLabel = (TextView) bindings[10];
        this.emptyLabel.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[11];
        this.emptyContainer.setTag(null);
        this.descriptionLabel = (TextView) bindings[12];
        this.descriptionLabel.setTag(null);
        this.retryLabel = (TextView) bindings[13];
        this.retryLabel.setTag(null);
        this.retryContainer = (LinearLayout) bindings[14];
        this.retryContainer.setTag(null);
        this.retryButton = (MaterialButton) bindings[15];
        this.retryButton.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[16];
        this.contentLayout.setTag(null);
        this.primaryButton = (MaterialButton) bindings[19];
        this.primaryButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.overlayFrame = (FrameLayout) bindings[20];
        this.overlayFrame.setTag(null);
        this.hintText = (TextView) bindings[21];
        this.hintText.setTag(null);
        this.secondaryButton = (MaterialButton) bindings[22];
        this.secondaryButton.setTag(null);
        this.stepOneText = (TextView) bindings[3];
        this.stepOneText.setTag(null);
        this.stepTwoText = (TextView) bindings[4];
        this.stepTwoText.setTag(null);
        this.stepOneIcon = (ImageView) bindings[5];
        this.stepOneIcon.setTag(null);
        this.stepTwoIcon = (ImageView) bindings[6];
        this.stepTwoIcon.setTag(null);
        this.stepThreeText = (TextView) bindings[7];
        this.stepThreeText.setTag(null);
        this.stepFourText = (TextView) bindings[8];
        this.stepFourText.setTag(null);
        this.stepFiveText = (TextView) bindings[9];
        this.stepFiveText.setTag(null);
        this.toolbar.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The numbers 1, 2 and 3 are the positions that onItemClick switches on: the primary button
        // (shown while no attempt is being created) starts the test, the secondary one (shown with
        // the cooldown's hint) leaves the page.
        primaryClickListener = new ItemClickListener(
                this,
                3
        );
        // Position 1 makes onItemClick pass the ability held at click time to
        // presenter.showCanAttempt.
        retryClickListener = new ItemClickListener(
                this,
                1
        );
        // Position 2 leads to presenter.showError.
        secondaryClickListener = new ItemClickListener(
                this,
                2
        );
        // Comes last: it needs loadingState assigned, and the first bind attaches the listener
        // fields created just above.
        invalidateAll();
    }

    /**
     * Bit 0x80 selects the block that derives the canAttempt and completed flags. The field is
     * written before the monitor is taken, which guards only dirtyFlags.
     */
    @Override
    public void setAbility(@Nullable CanAttempt ability) {
        this.mAbility = ability;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Observers of BR.ability are told first. requestRebind then schedules a pass, so several
        // setters called in a row end up in one executeBindings.
        notifyPropertyChanged(BR.ability);
        super.requestRebind();
    }

    /**
     * Bit 0x4: the loader status decides primaryButton and overlayFrame.
     */
    @Override
    public void setLoader(@Nullable ViewVisibility loader) {
        this.mLoader = loader;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loader);
        super.requestRebind();
    }

    /**
     * Bit 0x40: only descriptionLabel's text depends on it.
     */
    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is set, but no block in executeBindings tests it. The presenter is read only when a
     * click arrives.
     */
    @Override
    public void setPresenter(@Nullable AbilityTestLandingPageView presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 0x20: expanded switches retryContainer against retryLabel and retryButton.
     */
    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    /**
     * Bit 0x8: the result feeds loadingState and decides scrollView.
     */
    @Override
    public void setResult(@Nullable Resource result) {
        this.mResult = result;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    /**
     * Bit 0x10: actions are passed on to loadingState as its callback.
     */
    @Override
    public void setActions(@Nullable SingleActionListener actions) {
        this.mActions = actions;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    /**
     * Bit 0x2: loading drives hintLabel and hintIcon.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set, or when the included binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Any pending bits are replaced by 0x100 alone, and since
            // every mask in executeBindings includes 0x100, every group is recomputed.
            dirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same pass
        // through executeBindingsOn.
        this.loadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Positions outside 1 to 3 match no case and do nothing.
     */
    @Override
    public final void onItemClick(
            int position,
            @SuppressWarnings("unused") View _internalCallbackViewArg
    ) {
        switch (position) {
            // The fields are copied to locals first, so the null check and the call use the same
            // presenter even if a setter runs in between.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AbilityTestLandingPageView presenter = mPresenter;
                // ability
                CanAttempt ability = mAbility;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // ability may be null here and is passed on unchanged.
                    presenter.showCanAttempt(ability);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AbilityTestLandingPageView presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showError();
                }
                break;
            }
            // Position 3 comes from primaryButton, whose clickable state follows the loader's HIDE
            // flag.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                AbilityTestLandingPageView presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onStartTest();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            @Nullable Object object,
            int fieldId
    ) {
        // Always false: built with zero local fields, this binding observes no object whose
        // changes could trigger a rebind.
        return false;
    }

    /**
     * Takes a copy of dirtyFlags and clears it under the monitor. A setter that runs during this
     * pass then sets fresh bits and requests another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        Boolean loading = this.mLoading;
        ViewVisibility loader = this.mLoader;
        Resource result = this.mResult;
        SingleActionListener actions = this.mActions;
        Boolean expanded = this.mExpanded;
        String description = this.mDescription;
        CanAttempt ability = this.mAbility;

        boolean loadingViewToRemove = false;
        // Each mask pairs one variable's bit with 0x100, so a group runs when its variable changed
        // or after invalidateAll. For example, 0x102 means loading changed or a full refresh.
        if ((dirtyFlags & 0x102L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null loading passes false for
            // hintLabel and hintIcon.
            loadingViewToRemove = ViewDataBinding.safeUnbox(loading);
        }
        boolean loaderGetStatusViewVisibilityStatusShow = false;
        boolean loaderGetStatusViewVisibilityStatusHide = false;
        if ((dirtyFlags & 0x104L) != 0) {
            ViewVisibility.ViewVisibilityStatus loaderGetStatus = null;

            // A null loader leaves the status null, so the SHOW flag and the HIDE flag are both
            // false.
            if ((loader) != (null)) {
                loaderGetStatus = loader.getStatus();
            }

            loaderGetStatusViewVisibilityStatusShow = (loaderGetStatus) == (ViewVisibility.ViewVisibilityStatus.SHOW);
            loaderGetStatusViewVisibilityStatusHide = (loaderGetStatus) == (ViewVisibility.ViewVisibilityStatus.HIDE);
        }
        boolean resultGetStatusResourceStatusSuccess = false;
        if ((dirtyFlags & 0x108L) != 0) {
            ResourceStatus resultGetStatus = null;

            if ((result) != (null)) {
                resultGetStatus = result.getStatus();
            }

            // Only SUCCESS gives true. A null result or any other status gives false.
            resultGetStatusResourceStatusSuccess = (resultGetStatus) == (ResourceStatus.SUCCESS);
        }
        boolean expandedViewToRemove = false;
        boolean expandedViewToRemove1 = false;
        if ((dirtyFlags & 0x120L) != 0) {
            // A null expanded unboxes to false, which makes the second flag true, so null behaves
            // like not expanded. With expanded true, retryContainer gets true and retryLabel and
            // retryButton get false.
            expandedViewToRemove = ViewDataBinding.safeUnbox(expanded);
            expandedViewToRemove1 = ViewDataBinding.safeUnbox(!expandedViewToRemove);
        }
        Attempt abilityAttempt = null;
        boolean abilityCanAttempt = false;
        boolean abilityAttemptIsCompleted = false;
        boolean abilityCanAttemptViewToRemove = false;
        boolean abilityAttemptIsCompletedViewToRemove = false;
        if ((dirtyFlags & 0x180L) != 0) {
            // A null ability leaves canAttempt and completed false. A non-null ability with a null
            // attempt still leaves completed false.
            if ((ability) != (null)) {
                abilityAttempt = ability.getAttempt();
                abilityCanAttempt = ability.getCanAttempt();
            }

            if ((abilityAttempt) != (null)) {
                abilityAttemptIsCompleted = abilityAttempt.getCompleted();
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // if (attempt.getCompleted()) { 0x400 : 0x200 }
                if (abilityAttemptIsCompleted) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // if (attempt.getCompleted()) { 0x1000 : 0x800 }
                if (abilityAttemptIsCompleted) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // These negations feed emptyContainer (not allowed to attempt) and the step one and
            // two texts (attempt not completed).
            abilityCanAttemptViewToRemove = !abilityCanAttempt;
            abilityAttemptIsCompletedViewToRemove = !abilityAttemptIsCompleted;
        }
        // completed attempt, split by whether a new attempt is allowed
        boolean abilityAttemptIsCompletedCannotAttempt = false;
        // Both combined flags stay false unless the attempt is completed. A completed attempt with
        // canAttempt false sets only the first one, which drives emptyLabel, hintText,
        // secondaryButton, stepTwoIcon and stepFiveText.
        boolean abilityAttemptIsCompletedCanAttempt = false;
        if ((dirtyFlags & 0x180L) != 0) {
            if (abilityAttemptIsCompleted) {
                abilityAttemptIsCompletedCannotAttempt = abilityCanAttemptViewToRemove;
                abilityAttemptIsCompletedCanAttempt = abilityCanAttempt;
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setVisibleOrGone(this.hintLabel, loadingViewToRemove);
            BindingAdapters.setVisibleOrGone(this.hintIcon, loadingViewToRemove);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.loadingState.setCallback(actions);
        }
        // Runs only on a full refresh. The error message, the retry and secondary listeners and
        // the toolbar title depend on no variable, so they are set once per invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            {
                this.loadingState.setMessage(this.getRoot().getResources().getString(StringIds.ABILITY_TEST_ERROR));
            }

            this.retryButton.setOnClickListener(retryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);

            {
                this.toolbar.setTitle(this.toolbar.getResources().getString(StringIds.ABILITY_TEST_START_LABEL));
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // loadingState receives the raw result, null included, while scrollView receives only
            // the SUCCESS flag.
            this.loadingState.setState(result);
            BindingAdapters.setVisibleOrGone(this.scrollView, resultGetStatusResourceStatusSuccess);
        }
        // With a null ability, emptyContainer, stepOneText and stepTwoText get true and every
        // other view here gets false. With a completed attempt and canAttempt true, only
        // contentLayout, stepOneIcon, stepThreeText and stepFourText get true.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyLabel, abilityAttemptIsCompletedCannotAttempt);
            BindingAdapters.setVisibleOrGone(this.emptyContainer, abilityCanAttemptViewToRemove);
            BindingAdapters.setVisibleOrGone(this.contentLayout, abilityCanAttempt);
            BindingAdapters.setVisibleOrGone(this.hintText, abilityAttemptIsCompletedCannotAttempt);
            BindingAdapters.setVisibleOrGone(this.secondaryButton, abilityAttemptIsCompletedCannotAttempt);
            BindingAdapters.setVisibleOrGone(this.stepOneText, abilityAttemptIsCompletedViewToRemove);
            BindingAdapters.setVisibleOrGone(this.stepTwoText, abilityAttemptIsCompletedViewToRemove);
            BindingAdapters.setVisibleOrGone(this.stepOneIcon, abilityAttemptIsCompletedCanAttempt);
            BindingAdapters.setVisibleOrGone(this.stepTwoIcon, abilityAttemptIsCompletedCannotAttempt);
            BindingAdapters.setVisibleOrGone(this.stepThreeText, abilityAttemptIsCompletedCanAttempt);
            BindingAdapters.setVisibleOrGone(this.stepFourText, abilityAttemptIsCompletedCanAttempt);
            BindingAdapters.setVisibleOrGone(this.stepFiveText, abilityAttemptIsCompletedCannotAttempt);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null description is passed on unchanged.
            TextViewBindingAdapter.setText(this.descriptionLabel, description);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setVisibleOrGone(this.retryLabel, expandedViewToRemove1);
            BindingAdapters.setVisibleOrGone(this.retryContainer, expandedViewToRemove);
            BindingAdapters.setVisibleOrGone(this.retryButton, expandedViewToRemove1);
        }
        // HIDE gives primaryButton a true flag, and SHOW gives overlayFrame one. A null loader, or
        // any other status, passes false for both.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.primaryButton, loaderGetStatusViewVisibilityStatusHide);
            // The same HIDE flag sets primaryButton's listener and its clickable state, so the
            // button only takes clicks while the loader is hidden.
            ViewBindingAdapter.setOnClick(this.primaryButton, primaryClickListener, loaderGetStatusViewVisibilityStatusHide);
            BindingAdapters.setVisibleOrInvisible(this.overlayFrame, loaderGetStatusViewVisibilityStatusShow);
        }
        // Runs last, after the include has received its state, message and callback in this pass.
        executeBindingsOn(this.loadingState);
    }

    /**
     * Dispatches by BR id to the typed setter. Null passes through any cast, a value of the wrong
     * type makes the cast throw ClassCastException, and an unknown id returns false without
     * changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.ability == variableId) {
            setAbility((CanAttempt) variable);
        }
        else if (BR.loader == variableId) {
            setLoader((ViewVisibility) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((AbilityTestLandingPageView) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.result == variableId) {
            setResult((Resource) variable);
        }
        else if (BR.actions == variableId) {
            setActions((SingleActionListener) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
