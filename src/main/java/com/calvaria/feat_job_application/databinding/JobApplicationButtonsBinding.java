/*
 * Renders a job title and two buttons and sends button clicks to an ApplyActionListener; the
 * second button's label depends on which page opened it. Each setter marks one dirty bit (0x1
 * actions, 0x2 page, 0x4 job) and requests a rebind; invalidateAll sets 0x8, which every mask
 * includes. executeBindings reads and clears the bits under the lock, works out the label and
 * title, and updates only the views those bits affect. Clicks from the two PositionClickListeners,
 * ids 1 and 2, come back through onItemClick.
 */
package com.calvaria.feat_job_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.StringIds;
import com.calvaria.feat_job_application.dialog.ApplicationSource;
import com.calvaria.model.job.JobDetails;

public class JobApplicationButtonsBinding extends JobApplicationBaseBinding implements com.calvaria.feat_job_application.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all four views carry binding tags, so no view is located by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    private long dirtyFlags = -1L;
    public JobApplicationButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the title and the two buttons, at indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JobApplicationButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.primaryButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 2);
        firstClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Property setters
     **/
    @Override public void setActions (@Nullable com.calvaria.feat_job_application.dialog.ApplyActionListener value)  {
        this.actions = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The actions are read only when a button is clicked, so this bit drives no view update.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override public void setJob (@Nullable com.calvaria.model.job.JobDetails value)  {
        this.job = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }
    @Override public void setPage (@Nullable com.calvaria.feat_job_application.dialog.ApplicationSource value)  {
        this.jobPage = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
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
            // Overwrites any pending bits; this is harmless because 0x8 is in every mask, so the
            // next pass redraws all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        if ((sourceId == 1)) {
            // Fetched on each click; a null listener means the click is ignored.
            com.calvaria.feat_job_application.dialog.ApplyActionListener modelAction = this.actions;
            // nonNull action
            if ((modelAction != null)) {
                modelAction.onApply();
            }
        }
        else if ((sourceId == 2)) {
            com.calvaria.feat_job_application.dialog.ApplyActionListener modelAction = this.actions;
            // nonNull action
            if ((modelAction != null)) {
                modelAction.onCancel();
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
            localFieldsVal = dirtyFlags;
            // Snapshot and reset in one locked step, so a setter running at the same time sets its
            // bit again for a later pass.
            dirtyFlags = 0;
        }
        ApplicationSource source = jobPage;
        JobDetails jobValue = job;
        int changedValue;
        String secondButtonText;
        String jobTitle = null;

        boolean isJobApplicationPage = false;

        // 0xa is the page bit or full refresh. For example, setPage(JOB_APPLICATION_PAGE) leaves
        // flags 0x2, the comparison is true, and the secondary button gets
        // StringIds.jobPageButton. A null page or any other source falls through to
        // StringIds.defaultButton.
        if ((((localFieldsVal & 0xaL)) != 0L)) {

            isJobApplicationPage = (source) == (ApplicationSource.JOB_APPLICATION_PAGE);
            if (((localFieldsVal & 0xaL)) != 0L) {
                if (isJobApplicationPage) {
                    localFieldsVal |= 0x20L;
                }
                else {
                    localFieldsVal |= 0x10L;
                }
            }

            if (isJobApplicationPage) {
                changedValue = StringIds.jobPageButton;
            }
            else {
                changedValue = StringIds.defaultButton;
            }
            // Resolved through the secondary button's own resources, which also receive the text
            // further down.
            secondButtonText = this.secondaryButton.getResources().getString(changedValue);
        }
        else {
            // This null is never applied, because the write below uses the same 0xa mask.
            secondButtonText = null;
        }

        // 0xc is the job bit or full refresh; a null job passes a null title to the text view.
        if (((localFieldsVal & 0xcL)) != 0L) {

            if (jobValue != null) {
                jobTitle = jobValue.getTitle();
            }
            TextViewBindingAdapter.setText(this.titleView, jobTitle);
        }
        if ((((localFieldsVal & 0x8L)) != 0L)) {

            // Bound only on a full refresh, since the two listeners are final.
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        if ((((localFieldsVal & 0xaL)) != 0L)) {

            TextViewBindingAdapter.setText(this.secondaryButton, secondButtonText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id; callers must use the typed setters.
        return false;
    }
}
