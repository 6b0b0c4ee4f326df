/*
 * Binds the company-list layout: a root ConstraintLayout with a label, a barrier, a follow button,
 * the company RecyclerView and a frame that holds an included loading_state layout. Each setter
 * stores its variable, sets a dirty bit and schedules a rebind. executeBindings then updates only
 * the views that depend on those bits: 0x1 listener, 0x2 click handler, 0x4 resource, 0x8 full
 * rebind. The resource drives both the list's visibility and the loading view's state. The click
 * handler becomes the loading view's callback, and a click on the follow button calls
 * onActionClick on the listener.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.R;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.companies.CompanyListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class CompanyListBindingImpl extends CompanyListBindingBase implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 follow button, 2 company list, 3 frame, 4 the loading_state
        // included inside the frame, 5 label and 6 barrier; the last two are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[] {"loading_state"}, new int[] {4}, new int[] {com.calvaria.ui.R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final StatefulItemBaseBinding loadingState;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    public CompanyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompanyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (RecyclerView) bindings[2]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[5]
            );
        this.companyList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[3];
        this.frameContainer.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingState);
        this.followButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of OR-ing, because that bit alone triggers every block in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        // The included loading view is invalidated as well, so a full rebind also refreshes its
        // message, state and callback.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included loading view also counts.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setClickHandler(@Nullable SingleActionListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable CompanyListener listener) {
        this.listener = listener;
        synchronized(this) {
            // The listener bit triggers no view update; the listener is read only when the follow
            // button is clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource resource) {
        this.resource = resource;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.resource);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // listener.onActionClick()
        CompanyListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // A click that arrives while no listener is set is dropped.
        if (listenerJavaLangObjectNull) {
            listener.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SingleActionListener clickHandler = this.clickHandler;
        Resource resource = this.resource;
        // read resource.status == SUCCESS
        boolean resourceStatusEnumSuccess = false;

        // 0xc means the resource changed or a full rebind is due. For example, a null resource or
        // one with status LOADING leaves the flag false, which hides the list.
        if ((dirtyFlags & 0xcL) != 0
                && ((resource != null) ? resource.getStatus() : null) == ResourceStatus.SUCCESS) {
            resourceStatusEnumSuccess = true;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleOrGone(this.companyList, resourceStatusEnumSuccess);
            // The loading view receives the resource even when it is null.
            this.loadingState.setState(resource);
        }
        // 0xa means the click handler changed or a full rebind is due.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingState.setCallback(clickHandler);
        }
        // The message text and the follow button's click listener never change, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.dashboard_loading_message));
            this.followButton.setOnClickListener(this.clickListener);
        }
        // Runs on every pass so that values pushed into the included binding above take effect
        // now.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false.
        if (BindingIds.clickHandler == variableId) {
            setClickHandler((SingleActionListener) variable);
        }
        else if (BindingIds.listener == variableId) {
            setListener((CompanyListener) variable);
        }
        else if (BindingIds.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
