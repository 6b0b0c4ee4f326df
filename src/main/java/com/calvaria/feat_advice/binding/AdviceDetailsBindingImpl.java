/*
 * Binds the advice details layout. Each setter stores a value, sets that variable's dirty bit and
 * requests a rebind; executeBindings later consumes the bits and updates only the views tied to
 * changed variables. Two included loading-state bindings, one for the advice and one for its
 * details list, are fed alongside this binding and flushed at the end of each pass. The two load
 * states choose which view of each pair gets a true visibility flag. The advice fields fill the
 * header and title texts, two alpha values fade the header and footer, and one click listener
 * forwards the current advice to the share handler.
 */
package com.calvaria.feat_advice.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_advice.BR;
import com.calvaria.feat_advice.ResourceIds;
import com.calvaria.feat_advice.StringIds;
import com.calvaria.feat_advice.click.PositionClickListener;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Implements the click callback so that the PositionClickListener built in the constructor can
 * route action-container clicks back to onItemClick.
 */
public class AdviceDetailsBindingImpl extends AdviceDetailsBinding implements PositionClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the slot count passed to mapBindings. Slots 17 to 21 are filled by
        // view id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The view in slot 10 contains a loading_state include whose binding goes to slot 15; the
        // constructor keeps that binding as mboundView12.
        sIncludes.setIncludes(10, 
            new String[] {"loading_state"},
            new int[] {15},
            new int[] {LayoutIds.loading_state});
        // In the same way, slot 14 hosts the second loading_state include, placed in slot 16 and
        // kept as mboundView7.
        sIncludes.setIncludes(14, 
            new String[] {"loading_state"},
            new int[] {16},
            new int[] {LayoutIds.loading_state});
        // Maps resource ids to slots for views that are located by id rather than by a binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.coordinator, 17);
        sViewsWithIds.put(ResourceIds.collapsingToolbar, 18);
        sViewsWithIds.put(ResourceIds.toolbar, 19);
        sViewsWithIds.put(ResourceIds.webView, 20);
        sViewsWithIds.put(ResourceIds.title, 21);
    }
    /**
     * Each of these is read from the bindings slot given in the constructor, which differs from
     * the number in its name; for example, mboundView0 comes from slot 10 and mboundView12 from
     * slot 15.
     */
    private final android.widget.FrameLayout mboundView0;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView12;
    private final androidx.core.widget.NestedScrollView mboundView3;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    private final android.widget.FrameLayout mboundView6;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView7;
    private final android.widget.TextView mboundView9;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.TextView mboundView2;
    /**
     * Built once in the constructor with id 1 and installed on actionContainer during a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback17;

    // one bit per variable, 0x200 forces a full rebind
    private long mDirtyFlags = -1L;
    
    public AdviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and fills a 22-slot array of views and included
        // bindings, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AdviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.webkit.WebView) bindings[20]
            );
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[15];
        // Registers the included binding as a child of this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.mboundView12);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[11];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[14];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[16];
        setContainedBinding(this.mboundView7);
        this.mboundView9 = (android.widget.TextView) bindings[2];
        this.mboundView9.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[5];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[6];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[7];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[8];
        this.mboundView2.setTag(null);
        this.contentContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.actionContainer.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // The id 1 is passed back to onItemClick, which ignores it because this is the only click
        // listener.
        mCallback17 = new PositionClickListener(this, 1);
        // Replaces the initial all-ones flag value with the full-rebind bit and schedules the
        // first pass, so every view is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is enough, because every mask tested in executeBindings includes
                // 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included loading-state bindings are invalidated too, so their own views are
        // refreshed in the same pass.
        mboundView12.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included loading-state
     * binding still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock that
     * executeBindings also takes, notify observers, then request a rebind. The bits are 0x1
     * headerAlpha, 0x2 handler, 0x4 detailsViewModel, 0x8 adviceViewModel, 0x10 adviceCategory,
     * 0x20 detailsLoadState, 0x40 advice, 0x80 footerAlpha and 0x100 adviceLoadState.
     */
    @Override
    public void setAdvice(com.calvaria.model.advice.Advice Advice) {
        this.advice = Advice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.advice);
        super.requestRebind();
    }
    @Override
    public void setAdviceCategory(com.calvaria.model.advice.AdvicePreview AdviceCategory) {
        this.adviceCategory = AdviceCategory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adviceCategory);
        super.requestRebind();
    }
    @Override
    public void setHeaderAlpha(java.lang.Float Alpha) {
        this.headerAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerAlpha);
        super.requestRebind();
    }
    @Override
    public void setFooterAlpha(java.lang.Float Alpha) {
        this.footerAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.footerAlpha);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested by executeBindings, so the handler matters only at click time, when
     * onItemClick reads the field.
     */
    @Override
    public void setDetailsHandler(com.calvaria.feat_advice.details.ShareListener Handler) {
        this.detailsHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setAdviceLoadState(com.calvaria.model.state2.Resource AdviceLoadState) {
        this.adviceLoadState = AdviceLoadState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adviceLoadState);
        super.requestRebind();
    }
    @Override
    public void setAdviceViewModel(com.calvaria.ui.image.SingleActionListener AdviceViewModel) {
        this.adviceViewModel = AdviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDetailsLoadState(com.calvaria.model.state2.Resource DetailsLoadState) {
        this.detailsLoadState = DetailsLoadState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detailsLoadState);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(com.calvaria.ui.image.SingleActionListener DetailsViewModel) {
        this.detailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailsViewModel);
        super.requestRebind();
    }

    /**
     * Reads the handler and the advice at click time. A null handler drops the click; a null
     * advice is still passed on to onShare.
     */
    @Override
    public final void onItemClick(int id, View view) {
        // localize variables for thread safety
        com.calvaria.feat_advice.details.ShareListener detailsHandler = this.detailsHandler;
        com.calvaria.model.advice.Advice advice = this.advice;
        if (detailsHandler != null) {
            detailsHandler.onShare(advice);
        }
    }

    /**
     * Runs one bind pass. It takes and clears the dirty bits under the lock, so a setter called
     * during the pass sets bits for the next pass; it then derives values only for the dirty
     * groups and applies them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Float headerAlphaValue = headerAlpha;
        com.calvaria.ui.image.SingleActionListener detailsViewModel = this.detailsViewModel;
        com.calvaria.ui.image.SingleActionListener adviceViewModel = this.adviceViewModel;
        com.calvaria.model.advice.AdvicePreview adviceCategory = this.adviceCategory;
        com.calvaria.model.state2.Resource detailsLoadState = this.detailsLoadState;
        com.calvaria.model.advice.Advice advice = this.advice;
        java.lang.Float footerAlphaValue = footerAlpha;
        com.calvaria.model.state2.Resource adviceLoadState = this.adviceLoadState;
        java.lang.String adviceCleanTitle = null;
        float footerAlphaValueFloat = 0f;
        // These defaults stay unused, because each value is applied under the same mask that
        // computes it.
        float headerAlphaValueFloat = 0f;
        java.lang.String adviceClickUrl = null;
        java.lang.String adviceCategoryName = null;
        java.lang.String adviceCategoryLabel = null;
        java.lang.String adviceImageUrl = null;
        com.calvaria.model.state2.ResourceStatus detailsLoadStateStatus = null;
        boolean detailsLoadStateStatusSUCCESS = false;
        boolean detailsLoadStateStatusNotSUCCESS = false;
        com.calvaria.model.state2.ResourceStatus adviceLoadStateStatus = null;
        boolean adviceLoadStateStatusSUCCESS = false;
        boolean adviceLoadStateStatusNotSUCCESS = false;

        if ((dirtyFlags & 0x201L) != 0) {
            // safeUnbox turns a null Float into 0f, so a null header alpha sets the alpha to 0
            // instead of throwing.
            headerAlphaValueFloat = ViewDataBinding.safeUnbox(headerAlphaValue);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                if (adviceCategory != null) {
                    // With a null category the name stays null, and mboundView9 is given null
                    // text.
                    adviceCategoryName = adviceCategory.getCleanTitle();
                }
        }
        if ((dirtyFlags & 0x220L) != 0) {
                if (detailsLoadState != null) {
                    detailsLoadStateStatus = detailsLoadState.getStatus();
                }
                // A null load state leaves the status null, which counts as not SUCCESS, so
                // mboundView6 gets true and the list gets false.
                detailsLoadStateStatusNotSUCCESS = (detailsLoadStateStatus) != (com.calvaria.model.state2.ResourceStatus.SUCCESS);
                detailsLoadStateStatusSUCCESS = (detailsLoadStateStatus) == (com.calvaria.model.state2.ResourceStatus.SUCCESS);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                if (advice != null) {
                    // All four strings stay null when advice is null, and those nulls are what the
                    // views below receive.
                    adviceCategoryLabel = advice.getCategoryText();
                    adviceCleanTitle = advice.getCleanTitle();
                    adviceClickUrl = advice.getLink();
                    adviceImageUrl = advice.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            footerAlphaValueFloat = ViewDataBinding.safeUnbox(footerAlphaValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                if (adviceLoadState != null) {
                    adviceLoadStateStatus = adviceLoadState.getStatus();
                }
                // Example: with SUCCESS the app bar and scroll view receive true and the toolbar
                // false; with any other status, or a null load state, the values are reversed.
                adviceLoadStateStatusSUCCESS = (adviceLoadStateStatus) == (com.calvaria.model.state2.ResourceStatus.SUCCESS);
                adviceLoadStateStatusNotSUCCESS = (adviceLoadStateStatus) != (com.calvaria.model.state2.ResourceStatus.SUCCESS);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setVisibleOrGone(this.appBar, adviceLoadStateStatusSUCCESS);
            BindingAdapters.setVisibleOrGone(this.toolbar, adviceLoadStateStatusNotSUCCESS);
            // The included binding receives the raw load state, null included.
            this.mboundView12.setState(adviceLoadState);
            BindingAdapters.setVisibleOrGone(this.mboundView3, adviceLoadStateStatusSUCCESS);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The view model becomes the included binding's callback and changes only with bit 0x8
            // or a full rebind.
            this.mboundView12.setCallback(adviceViewModel);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The loading messages and the click listener are set only on a full rebind, since no
            // variable affects them.
            this.mboundView12.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
            this.mboundView7.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
            this.actionContainer.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.loadImage(this.mboundView5, adviceImageUrl);
            // The clean title is written to two text views, mboundView10 and mboundView2.
            TextViewBindingAdapter.setText(this.mboundView10, adviceCleanTitle);
            TextViewBindingAdapter.setText(this.mboundView11, adviceCategoryLabel);
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView11, adviceCategoryLabel);
            TextViewBindingAdapter.setText(this.mboundView2, adviceCleanTitle);
            // The action container's visibility check uses only the link string, while its click
            // listener passes the whole advice to the handler.
            BindingAdapters.setVisibleIfNotEmpty(this.actionContainer, adviceClickUrl);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // This mirrors the advice pair: mboundView6, which holds the second loading-state
            // include, gets the not-SUCCESS flag and the list gets the SUCCESS flag.
            BindingAdapters.setVisibleOrGone(this.mboundView6, detailsLoadStateStatusNotSUCCESS);
            this.mboundView7.setState(detailsLoadState);
            BindingAdapters.setVisibleOrGone(this.recyclerView, detailsLoadStateStatusSUCCESS);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView7.setCallback(detailsViewModel);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, adviceCategoryName);
        }
        // setAlpha is called only when the build SDK is 11 or higher; below that, neither alpha is
        // applied.
        if ((dirtyFlags & 0x201L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(headerAlphaValueFloat);
        }
        if ((dirtyFlags & 0x280L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView13.setAlpha(footerAlphaValueFloat);
        }
        // Included bindings are flushed last, so the state, message and callback set above reach
        // their views within this same pass.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView7);
    }

    /**
     * No observable fields are registered, since the constructor passes a local field count of 0,
     * so there is no change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a BR id to its setter and returns false for any id this layout does not declare; a
     * value of the wrong type throws ClassCastException at the cast. BR.handler maps to
     * setDetailsHandler and BR.viewModel maps to setAdviceViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.advice == variableId) {
            setAdvice((com.calvaria.model.advice.Advice) variable);
        }
        else if (BR.adviceCategory == variableId) {
            setAdviceCategory((com.calvaria.model.advice.AdvicePreview) variable);
        }
        else if (BR.headerAlpha == variableId) {
            setHeaderAlpha((java.lang.Float) variable);
        }
        else if (BR.footerAlpha == variableId) {
            setFooterAlpha((java.lang.Float) variable);
        }
        else if (BR.handler == variableId) {
            setDetailsHandler((com.calvaria.feat_advice.details.ShareListener) variable);
        }
        else if (BR.adviceLoadState == variableId) {
            setAdviceLoadState((com.calvaria.model.state2.Resource) variable);
        }
        else if (BR.viewModel == variableId) {
            setAdviceViewModel((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.detailsLoadState == variableId) {
            setDetailsLoadState((com.calvaria.model.state2.Resource) variable);
        }
        else if (BR.detailsViewModel == variableId) {
            setDetailsViewModel((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
