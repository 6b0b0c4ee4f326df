/*
 * Binds the ability test result page to its views. Eight setters each set one dirty bit and
 * request a rebind. executeBindings reads and clears the bits, derives visibility from the
 * attempt's success and the expanded, selected and loading flags, and writes only the affected
 * views. An included loading-state layout is held as a contained binding; invalidateAll,
 * hasPendingBindings and executeBindings all reach into it as well. Six ItemClickListener
 * instances, each with its own id, route clicks into onItemClick, which dispatches on that id to
 * the navigator. Listeners, the loading message and the toolbar title are written only on a full
 * rebind.
 */
package com.calvaria.feat_ability_test_result.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_ability_test_result.AbilityTestResultStrings;
import com.calvaria.feat_ability_test_result.BR;
import com.calvaria.feat_ability_test_result.Ids;
import com.calvaria.feat_ability_test_result.binding.callback.ItemClickListener;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;

public class AbilityTestResultBindingImpl extends AbilityTestResultBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 30 slots cover every mapped view; the include places the loading-state layout inside
        // the root at index 0 and stores its binding at index 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{21}, new int[]{LayoutIds.loading_state});
        // These views have ids but no bound expressions; they take indexes 22 to 29 and are only
        // passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.groups_title, 22);
        sViewsWithIds.put(Ids.groups_list, 23);
        sViewsWithIds.put(Ids.score_container, 24);
        sViewsWithIds.put(Ids.score_label, 25);
        sViewsWithIds.put(Ids.groups_container, 26);
        sViewsWithIds.put(Ids.feedback_container, 27);
        sViewsWithIds.put(Ids.feedback_title, 28);
        sViewsWithIds.put(Ids.feedback_text, 29);
    }
    // views
    private final android.widget.LinearLayout root;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingState;
    private final android.widget.ImageView backImage;
    private final androidx.constraintlayout.widget.ConstraintLayout resultLayout;
    private final android.widget.TextView scoreText;
    private final com.google.android.material.button.MaterialButton primaryButton;
    private final com.google.android.material.button.MaterialButton secondaryButton;
    private final android.widget.TextView descriptionText;
    private final com.google.android.material.button.MaterialButton retryButton;
    private final android.widget.TextView hintText;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final com.google.android.material.button.MaterialButton continueButton;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView subtitleText2;
    private final android.widget.FrameLayout progressContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    private final android.widget.ImageView helpImage;
    // listeners
    private final android.view.View.OnClickListener retryClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener continueClickListener;
    private final android.view.View.OnClickListener primaryClickListener;
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener helpClickListener;

    public AbilityTestResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 must match the size given to IncludedLayouts, since the private constructor reads
        // indexes up to 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AbilityTestResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.subtitleView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.loadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[21];
        // Registers the included binding as a child of this one, so it is handled together with
        // this binding; executeBindingsOn at the end of each pass runs its pending bindings.
        setContainedBinding(this.loadingState);
        this.backImage = (android.widget.ImageView) bindings[10];
        this.backImage.setTag(null);
        this.resultLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.resultLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[14];
        this.scoreText.setTag(null);
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[15];
        this.primaryButton.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[16];
        this.secondaryButton.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[17];
        this.descriptionText.setTag(null);
        this.retryButton = (com.google.android.material.button.MaterialButton) bindings[18];
        this.retryButton.setTag(null);
        this.hintText = (android.widget.TextView) bindings[19];
        this.hintText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.continueButton = (com.google.android.material.button.MaterialButton) bindings[20];
        this.continueButton.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[5];
        this.subtitleText2.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[6];
        this.progressContainer.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.helpImage = (android.widget.ImageView) bindings[9];
        this.helpImage.setTag(null);
        this.scoreView.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new ItemClickListener(this, 5);
        backClickListener = new ItemClickListener(this, 1);
        continueClickListener = new ItemClickListener(this, 4);
        primaryClickListener = new ItemClickListener(this, 3);
        secondaryClickListener = new ItemClickListener(this, 6);
        helpClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the loading-state child still has
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is included in every group mask below, so a full pass recomputes all views;
            // the assignment also drops any partial bits.
            dirtyFlags = 0x100L;
        }
        // The child is invalidated too, because its own bits are separate from this binding's.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAttempt(com.calvaria.model.quiz.Attempt Attempt) {
        this.mAttempt = Attempt;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.attempt);
        super.requestRebind();
    }

    @Override
    public void setFeedbackModal(com.calvaria.feat_feedback_modal.FeedbackConfig FeedbackModal) {
        this.mFeedbackModal = FeedbackModal;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedbackModal);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setNavigator(com.calvaria.feat_ability_test_result.AbilityTestResultPageNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The navigator is notified under BR.handler, the id setVariable also uses for this
        // setter.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setTitle(com.calvaria.model.state2.Resource Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setRetryAction(com.calvaria.ui.image.SingleActionListener RetryAction) {
        this.mRetryAction = RetryAction;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.retryAction);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * @param sourceId  The id of the listener that was clicked.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvaria.feat_ability_test_result.AbilityTestResultPageNavigator navigator = this.mNavigator;
        // A null navigator drops every click; otherwise the id picks exactly one method, and ids 4
        // and 6 both close.
        boolean navigatorJavaLangObjectNull = (navigator) != (null);
        if (navigatorJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    navigator.onRetry();
                    break;
                }
                case 2: {
                    navigator.onShare();
                    break;
                }
                case 3: {
                    navigator.onBack();
                    break;
                }
                case 4: {
                    navigator.onClose();
                    break;
                }
                case 5: {
                    navigator.onContinue();
                    break;
                }
                case 6: {
                    navigator.onClose();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.calvaria.feat_feedback_modal.FeedbackConfig feedbackModal = this.mFeedbackModal;
        com.calvaria.model.state2.Resource title = this.mTitle;
        com.calvaria.model.quiz.Attempt attempt = this.mAttempt;
        java.lang.Boolean expanded = this.mExpanded;
        java.lang.Boolean loading = this.mLoading;
        com.calvaria.ui.image.SingleActionListener retryAction = this.mRetryAction;
        java.lang.Boolean selected = this.mSelected;
        java.lang.String feedbackModalFirstQuestionFirstAnswer;
        java.lang.String feedbackModalFirstQuestionSecondAnswer;
        java.lang.String feedbackModalFirstQuestionTitle;

        // bits: 0x1 navigator, 0x2 feedbackModal, 0x4 title, 0x8 attempt, 0x10 expanded,
        // 0x20 loading, 0x40 retryAction, 0x80 selected, 0x100 everything
        if ((dirtyFlags & 0x102L) != 0 && feedbackModal != null) {
            feedbackModalFirstQuestionFirstAnswer = feedbackModal.getFirstQuestionFirstAnswer();
            feedbackModalFirstQuestionTitle = feedbackModal.getFirstQuestionTitle();
            feedbackModalFirstQuestionSecondAnswer = feedbackModal.getFirstQuestionSecondAnswer();
        } else {
            feedbackModalFirstQuestionSecondAnswer = null;
            feedbackModalFirstQuestionFirstAnswer = null;
            feedbackModalFirstQuestionTitle = null;
        }
        // True only when the title or a full rebind is dirty and the resource's status is SUCCESS;
        // a null title or any other status hides the scroll view.
        boolean titleStatusComCalvariaModelState2ResourceStatusSUCCESS = (dirtyFlags & 0x104L) != 0
                && (title != null ? title.getStatus() : null) == ResourceStatus.SUCCESS;
        // The expanded bit is in this mask as well, because button visibility depends on both the
        // attempt and the expanded flag.
        long attemptDirtyFlags = dirtyFlags & 0x118L;
        boolean attemptIsSuccess;
        boolean attemptIsSuccessNot;
        if (attemptDirtyFlags != 0) {
            if (attempt != null) {
                // A null attempt counts as not successful, so the secondary button's branch is
                // taken.
                attemptIsSuccess = attempt.getSuccess();
            } else {
                attemptIsSuccess = false;
            }
            if (attemptDirtyFlags != 0) {
                // Either 0x1000 (success) or, through the next step, 0x400 (not success) is always
                // set here; the expandedVisible line tests exactly those two bits.
                dirtyFlags |= attemptIsSuccess ? 0x1000L : 0x800L;
            }
            attemptIsSuccessNot = !attemptIsSuccess;
            if ((dirtyFlags & 0x118L) != 0) {
                dirtyFlags |= attemptIsSuccessNot ? 0x400L : 0x200L;
            }
        } else {
            attemptIsSuccess = false;
            attemptIsSuccessNot = false;
        }
        long expandedDirtyFlags = dirtyFlags & 0x110L;
        boolean expandedValue;
        boolean expandedNot;
        if (expandedDirtyFlags != 0) {
            // A null expanded unboxes to false, which makes expandedNot true and shows the hint
            // and the continue button.
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            expandedNot = ViewDataBinding.safeUnbox(!expandedValue);
        } else {
            expandedValue = false;
            expandedNot = false;
        }
        long loadingDirtyFlags = dirtyFlags & 0x120L;
        // A null loading value counts as false, so the progress container is hidden.
        boolean loadingValue = loadingDirtyFlags != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        long retryActionDirtyFlags = dirtyFlags & 0x140L;
        long selectedDirtyFlags = dirtyFlags & 0x180L;
        boolean selectedValue;
        boolean selectedNot;
        if (selectedDirtyFlags != 0) {
            // A null selected unboxes to false, which shows the bottom layout and hides the result
            // layout.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            selectedNot = ViewDataBinding.safeUnbox(!selectedValue);
        } else {
            selectedValue = false;
            selectedNot = false;
        }
        // Whenever the attempt, expanded or full bit is dirty, one of 0x1000 or 0x400 has been set
        // above, so this is the unboxed expanded value; otherwise it falls back to expandedValue,
        // which is false.
        boolean expandedVisible = (dirtyFlags & 0x1400L) != 0 ? ViewDataBinding.safeUnbox(expanded) : expandedValue;
        long buttonsDirtyFlags = dirtyFlags & 0x118L;
        boolean secondaryButtonVisible;
        boolean primaryButtonVisible;
        if (buttonsDirtyFlags != 0) {
            // Example: a successful attempt with expanded true shows the primary button and hides
            // the secondary; a failed attempt with expanded true shows the secondary; with
            // expanded false, both are gone.
            secondaryButtonVisible = attemptIsSuccessNot ? expandedVisible : false;
            primaryButtonVisible = attemptIsSuccess ? expandedVisible : false;
        } else {
            primaryButtonVisible = false;
            secondaryButtonVisible = false;
        }

        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, feedbackModalFirstQuestionTitle);
            TextViewBindingAdapter.setText(this.scoreView, feedbackModalFirstQuestionSecondAnswer);
            TextViewBindingAdapter.setText(this.subtitleText, feedbackModalFirstQuestionFirstAnswer);
        }
        if (retryActionDirtyFlags != 0) {
            // The retry action is forwarded to the loading-state child as its callback; this
            // binding itself never calls it.
            this.loadingState.setCallback(retryAction);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These values never change after the first pass, so they are written only on a full
            // rebind.
            // The two ids are read the other way round from their names, as the landing page reads
            // them: 2131886184 is the ability test's title, 2131886953 the loading message.
            this.loadingState.setMessage(getRoot().getResources().getString(AbilityTestResultStrings.resultPageTitle));
            this.backImage.setOnClickListener(helpClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(continueClickListener);
            this.retryButton.setOnClickListener(retryClickListener);
            this.continueButton.setOnClickListener(secondaryClickListener);
            this.helpImage.setOnClickListener(backClickListener);
            Toolbar toolbar = this.toolbar;
            // The toolbar title is read from the toolbar's own resources, and like the listeners
            // above it is set only on a full rebind.
            toolbar.setTitle(toolbar.getResources().getString(AbilityTestResultStrings.resultPageSubtitle));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The whole title resource goes to the loading state, while the scroll view is visible
            // only for the SUCCESS status computed earlier.
            this.loadingState.setState(title);
            BindingAdapters.setVisibleOrGone(this.scrollView, titleStatusComCalvariaModelState2ResourceStatusSUCCESS);
        }
        if (selectedDirtyFlags != 0) {
            // Both views depend on the same flag with opposite values, so exactly one of the
            // result layout and the bottom layout is visible after this write.
            BindingAdapters.setVisibleOrGone(this.resultLayout, selectedValue);
            BindingAdapters.setVisibleOrGone(this.bottomLayout, selectedNot);
        }
        if (expandedDirtyFlags != 0) {
            // Six views follow expanded and two follow its negation, so the hint and the continue
            // button are visible exactly when the others are gone.
            BindingAdapters.setVisibleOrGone(this.scoreText, expandedVisible);
            BindingAdapters.setVisibleOrGone(this.descriptionText, expandedVisible);
            BindingAdapters.setVisibleOrGone(this.retryButton, expandedVisible);
            BindingAdapters.setVisibleOrGone(this.hintText, expandedNot);
            BindingAdapters.setVisibleOrGone(this.continueButton, expandedNot);
            BindingAdapters.setVisibleOrGone(this.iconImage, expandedVisible);
            BindingAdapters.setVisibleOrGone(this.subtitleText2, expandedVisible);
            BindingAdapters.setVisibleOrGone(this.emptyText, expandedVisible);
        }
        if (buttonsDirtyFlags != 0) {
            // Written whenever the attempt, expanded or full bit is dirty, so a change to either
            // input updates both buttons.
            BindingAdapters.setVisibleOrGone(this.primaryButton, primaryButtonVisible);
            BindingAdapters.setVisibleOrGone(this.secondaryButton, secondaryButtonVisible);
        }
        if (loadingDirtyFlags != 0) {
            // Visibility only; the progress container's contents are not touched here.
            BindingAdapters.setVisibleOrGone(this.progressContainer, loadingValue);
        }
        // Runs last, after this binding's writes, so the state, message and callback set above are
        // applied to the child in the same pass.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.attempt == variableId) {
            setAttempt((com.calvaria.model.quiz.Attempt) variable);
        }
        else if (BR.feedbackModal == variableId) {
            setFeedbackModal((com.calvaria.feat_feedback_modal.FeedbackConfig) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setNavigator((com.calvaria.feat_ability_test_result.AbilityTestResultPageNavigator) variable);
        }
        else if (BR.title == variableId) {
            setTitle((com.calvaria.model.state2.Resource) variable);
        }
        else if (BR.retryAction == variableId) {
            setRetryAction((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
