/*
 * Binds a job and a SuggestedJobsListener onto a row with a title and yes/no buttons. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the object lock and touches only the views those bits affect. The two
 * button clicks come back through PositionClickListener ids 1 and 2, and onItemClick routes them
 * to the current listener.
 */
package com.calvaria.feat_job_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.model.job.JobDetails;

public class ActionItemBinding extends ActionItemBaseBinding implements com.calvaria.feat_job_application.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids only, so mapBindings places them at slots 4 to 6 without
        // binding expressions; slots 0 to 3 are the tagged root, title and buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iconView, 4);
        sViewsWithIds.put(ViewIds.arrowView, 5);
        sViewsWithIds.put(ViewIds.labelView, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-refresh
     * bit 0x4. Bit 0x1 marks the listener and 0x2 the job.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final com.google.android.material.button.MaterialButton yesButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton noButton;
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;

    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the four tagged views plus the three id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.yesButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.yesButton.setTag(null);
        this.noButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.noButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 1);
        secondClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Property setters
     **/
    @Override public void setItem (@Nullable com.calvaria.feat_job_application.dialog.SuggestedJobsListener value)  {
        this.item = value;
        synchronized(this) {
            // Set under the lock because executeBindings reads and resets the flags under the same
            // lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override public void setJob (@Nullable com.calvaria.model.job.JobDetails value)  {
        this.job = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.job);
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
            // Assigns rather than ORs; nothing is lost because 0x4 is in every mask
            // executeBindings tests, so the next pass redraws everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        if ((sourceId == 1)) {
            // Read at click time, so the latest setItem applies without a rebind; a null listener
            // drops the click.
            com.calvaria.feat_job_application.dialog.SuggestedJobsListener modelItem = this.item;
            // nonNull action
            if ((modelItem != null)) {
                modelItem.onAccept();
            }
        }
        else if ((sourceId == 2)) {
            com.calvaria.feat_job_application.dialog.SuggestedJobsListener modelItem = this.item;
            // nonNull action
            if ((modelItem != null)) {
                modelItem.onDismiss();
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
            // Copy and reset happen together so a setter running meanwhile re-marks its bit for
            // the next pass.
            localFieldsVal = dirtyFlags;
            dirtyFlags = 0;
        }

        String jobTitle = null;
        JobDetails jobValue = job;

        // 0x6 is the job bit or full refresh. After a lone setJob the flags are 0x2: this block
        // runs and the listener block below does not.
        if (((localFieldsVal & 0x6L)) != 0L) {

            if (jobValue != null) {
                jobTitle = jobValue.getTitle();
            }
            TextViewBindingAdapter.setText(this.titleView, jobTitle);
        }
        if ((((localFieldsVal & 0x4L)) != 0L)) {

            // The listeners are final, so they are attached only on a full refresh.
            this.yesButton.setOnClickListener(firstClickListener);
            this.noButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; values must go through the typed setters.
        return false;
    }
}
