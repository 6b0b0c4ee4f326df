/*
 * Binds the departments screen. Three setters store a load-state resource, the screen callbacks
 * and a toolbar-state listener. executeBindings forwards the state and listener into an included
 * loading_state binding and wires two click listeners once. Dirty bits are 0x1 for viewState, 0x2
 * for departments, 0x4 for loadState and 0x8 for a full refresh. The included binding is tracked
 * as a child, so pending checks, invalidation and execution all reach it too. Taps arrive at
 * onItemClick by source id and call onCancel or onConfirm on the current callbacks.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.BR;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.departments.DepartmentsActivityCallbacks;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public class DepartmentsFragmentBindingImpl extends CareerPreferencesBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven bound slots in all. The container at index 3 hosts the loading_state layout,
        // whose binding is placed at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            3,
            new String[] {"loading_state"},
            new int[] {4},
            new int[] {com.calvaria.ui.R.layout.loading_state});
        // Views that carry ids but no bound expression are still mapped, at indices 5 to 10, so
        // they can be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.results_container, 6);
        sViewsWithIds.put(R.id.clear_icon, 7);
        sViewsWithIds.put(R.id.search_field, 8);
        sViewsWithIds.put(R.id.departments_list, 9);
        sViewsWithIds.put(R.id.no_results_text, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final com.google.android.material.button.MaterialButton continueButton;
    private final android.widget.FrameLayout loadingContainer;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingState;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener clearClickListener;

    public DepartmentsFragmentBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DepartmentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-mapped views plus the tagged image view at index 1 to the superclass. The
        // root, continue button, container and included binding are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear) bindings[5]
            );
        this.DepartmentsCareerPreferencesDepartments.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.continueButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.continueButton.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.loadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[4];
        // Registering the included binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
        // Source ids are the keys onItemClick switches on. Id 1 sits on the image view at index 1
        // and calls onCancel, and id 2 sits on the continue button and calls onConfirm.
        clearClickListener = new PositionClickListener(this, 2);
        // invalidate all to start values update
        invalidateAll();
    }

    @Override
    public void setLoadState(Resource loadState) {
        // Bit 0x4 is matched only by the 0xc mask, which passes the resource straight to the
        // loading view.
        this.loadState = loadState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadState);
        super.requestRebind();
    }

    @Override
    public void setDepartments(DepartmentsActivityCallbacks departments) {
        // Bit 0x2 is in no mask, because the callbacks are read at tap time. Changing them
        // schedules a pass that updates no view of this binding.
        this.departments = departments;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SingleActionListener viewState) {
        // Announced as BR.toolbarState, the id setVariable routes here. Bit 0x1 reaches the 0x9
        // mask and becomes the loading view's callback.
        ViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding reports pending
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            // The full-refresh bit alone satisfies the 0x8, 0x9 and 0xc masks. Invalidating the
            // child as well makes its own values refresh in the same pass.
            mDirtyFlags = 0x8L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 do nothing. Each case reads the callbacks field once into a local
        // and skips the call when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // divisionViewModel != null
                boolean divisionViewModelJavaLangObjectNull = false;
                // divisionViewModel
                DepartmentsActivityCallbacks divisionViewModel = departments;


                divisionViewModelJavaLangObjectNull = (divisionViewModel) != (null);
                if (divisionViewModelJavaLangObjectNull) {




                    divisionViewModel.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // divisionViewModel != null
                boolean divisionViewModelJavaLangObjectNull = false;
                // divisionViewModel
                DepartmentsActivityCallbacks divisionViewModel = departments;


                divisionViewModelJavaLangObjectNull = (divisionViewModel) != (null);
                if (divisionViewModelJavaLangObjectNull) {




                    divisionViewModel.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState
        SingleActionListener viewState = ViewState;
        // loadState
        Resource loadState = this.loadState;

        // The listeners and loading message depend on no variable, so they are applied only when
        // 0x8 is set. The message is read from the root view's resources each time this runs.
        if ((dirtyFlags & 0x8L) != 0) {
            this.DepartmentsCareerPreferencesDepartments.setOnClickListener(this.backClickListener);
            this.continueButton.setOnClickListener(this.clearClickListener);
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.loading_message));
        }
        // Example: setViewModel alone leaves 0x1. 0x1 & 0x9 is non-zero while 0x1 & 0xc is zero,
        // so only the callback is passed on.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingState.setCallback(viewState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingState.setState(loadState);
        }
        // Runs the child's pending bindings within this pass, so its views match the state just
        // handed to it.
        executeBindingsOn(this.loadingState);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never dirties this
        // binding.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known ids return true. An unknown id returns false and leaves every variable as it was.
        boolean variableSet = true;
        if (BR.loadState == variableId) {
            setLoadState((Resource) variable);
        }
        else if (BR.listener == variableId) {
            setDepartments((DepartmentsActivityCallbacks) variable);
        }
        else if (BR.toolbarState == variableId) {
            setViewModel((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
