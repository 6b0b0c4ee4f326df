/*
 * Renders a job card: a title, a formatted company line, a status icon tinted by applied state, an
 * action icon and a footer shown by a ViewVisibility state. The whole card is dimmed when the job
 * is not applied. executeBindings snapshots and clears dirtyFlags under the lock, then updates
 * each group of views only when its bit or the full-refresh bit 0x20 is set. Clicks on the action
 * icon and the card body arrive through two PositionClickListeners, and onItemClick forwards them
 * to the JobApplicationListener held at that moment.
 */
package com.calvaria.feat_job_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_job_application.ColorIds;
import com.calvaria.feat_job_application.StringIds;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.model.state2.ViewVisibility;

public class JobCardBinding extends JobCardBaseBinding implements com.calvaria.feat_job_application.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // logoView is found by id only, at slot 7, so it carries no binding and its tag is left
        // alone.
        sViewsWithIds.put(ViewIds.logoView, 7);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView companyView;
    @NonNull
    private final FrameLayout footerLayout;
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;

    public JobCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven tagged views at 0 to 6 and logoView at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JobCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.statusIconView.setTag(null);
        this.actionView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.companyView = (android.widget.TextView) bindings[3];
        this.companyView.setTag(null);
        this.footerLayout = (android.widget.FrameLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 2);
        secondClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits; 0x20 is in every mask, so the next pass redraws the
            // whole card and attaches the listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }


    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        if ((sourceId == 1)) {
            // Read on each click, so a handler set after binding still receives it; a null handler
            // means the click is ignored.
            com.calvaria.feat_job_application.callbacks.JobApplicationListener modelClickHandler = this.clickHandler;
            // nonNull action
            if ((modelClickHandler != null)) {

                modelClickHandler.onSecondaryAction();
            }
        }
        else if ((sourceId == 2)) {
            com.calvaria.feat_job_application.callbacks.JobApplicationListener modelClickHandler = this.clickHandler;
            // nonNull action
            if ((modelClickHandler != null)) {

                modelClickHandler.onPrimaryAction();
            }
        }
    }


    /**
     * Internal rendering method coming from post valued changes
     **/
    @Override
    protected void executeBindings() {
        long localFieldsVal;
        synchronized(this) {
            // Copy and clear in one locked step, so a change made meanwhile sets its bit again for
            // a later pass.
            localFieldsVal = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean applied = this.applied;
        String title = this.title;
        String company = this.company;
        ViewVisibility status = this.status;

        // applied ? 1.0f : 0.5f
        float valuesVisibilityValue = 0.0f;
        boolean appliedValue;
        int statusTint;

        // 0x21 is bit 0x1 or full refresh. Applied true gives alpha 1.0 and ColorIds.appliedTint;
        // false or null gives alpha 0.5 and ColorIds.notAppliedTint.
        if ((((localFieldsVal & 0x21L)) != 0L)) {

            appliedValue = ViewDataBinding.safeUnbox(applied);
            if (((localFieldsVal & 0x21L)) != 0L) {
                if (appliedValue) {
                    localFieldsVal |= 0x80L | 0x200L;
                }
                else {
                    localFieldsVal |= 0x40L | 0x100L;
                }
            }
            valuesVisibilityValue = appliedValue ? 1.0f : 0.5f;
            if (appliedValue) {
                statusTint = getColorFromResource(this.statusIconView, ColorIds.appliedTint);
            }
            else {
                statusTint = getColorFromResource(this.statusIconView, ColorIds.notAppliedTint);
            }
        }
        else {
            // A placeholder only; the tint is applied under the same 0x21 mask, so this value is
            // never written.
            statusTint = 0;
        }

        // company line formatted from a string resource
        java.lang.String valuesCompany = null;

        if (((localFieldsVal & 0x28L)) != 0L) {

            // Uses company as the format argument of StringIds.companyFormat; this runs for bit
            // 0x8 or full refresh.
            valuesCompany = companyView.getResources().getString(StringIds.companyFormat, company);
        }

        boolean sVHIDE = false;
        boolean sVSHOW = false;
        if ((((localFieldsVal & 0x30L)) != 0L)) {

            // A null status makes both flags false.
            sVHIDE = ((status) != null) ? (status.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE) : (false);
            {
                // read scenario value state.status == ViewVisibility.ViewVisibilityStatus.SHOW
                sVSHOW = ((status) != null) ? (status.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW) : (false);            }
        }


        if ((((localFieldsVal & 0x21L)) != 0L)) {

            com.calvaria.ui.binding.BindingAdapters.setTint(this.statusIconView, statusTint);
            // api target 11
            if ((getBuildSdkInt() >= 11)) {

                this.rootLayout.setAlpha(valuesVisibilityValue);
            }
        }
        if ((((localFieldsVal & 0x20L)) != 0L)) {

            // The action icon gets the primary action and the content area gets the secondary one.
            this.actionView.setOnClickListener(firstClickListener);
            this.contentLayout.setOnClickListener(secondClickListener);
        }
        if ((((localFieldsVal & 0x30L)) != 0L)) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.actionView, sVHIDE);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.footerLayout, sVSHOW);
        }
        if ((((localFieldsVal & 0x28L)) != 0L)) {

            // Visibility follows the raw company value, while the text shown is the formatted
            // line.
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.companyView, company);
            TextViewBindingAdapter.setText(this.companyView, valuesCompany);
        }
        // 0x24 is bit 0x4 or full refresh; the title is set exactly as given, null included.
        if ((((localFieldsVal & 0x24L)) != 0L)) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; values reach this class only through its protected fields.
        return false;
    }
}
