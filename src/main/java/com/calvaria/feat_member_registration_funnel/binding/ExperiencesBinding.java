/*
 * Binds a section that shows a RecyclerView or an alternate LinearLayout according to a
 * ViewVisibility status, plus one action button. Setters record the changed input as a bit and
 * request a rebind. executeBindings derives SHOW and HIDE from the status and makes each view
 * visible or gone. The button appears only when the status is HIDE and enabled is true. A tap goes
 * through PositionClickListener to onItemClick, which calls the ActionCallback held at that
 * moment.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.feat_member_registration_funnel.experiences_educations.ActionCallback;
import com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus;
import com.calvaria.ui.binding.BindingAdapters;

public class ExperiencesBinding extends ExperiencesBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final LinearLayout linearContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits are 0x1 for listener, 0x2 for visibility, 0x4 for enabled and 0x8 for full refresh.
     * executeBindings also sets 0x10 or 0x20 locally for the not-HIDE and HIDE branches.
     */
    private long mDirtyFlags = -1;

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings includes bit 0x1, since onItemClick reads listener at tap time.
     */
    @Override
    public void setListener(@Nullable ActionCallback listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable ViewVisibility visibility) {
        this.visibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.v);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility
        ViewVisibility visibility = this.visibility;
        // visibility.status
        ViewVisibilityStatus visibilityStatus = null;
        // enabled
        Boolean enabled = this.enabled;
        // visibility.status == ViewVisibilityStatus.SHOW
        boolean visibilityStatusShow = false;
        // visibility.status == ViewVisibilityStatus.HIDE
        boolean visibilityStatusHide = false;
        // unbox enabled
        boolean enabledBoolean = false;
        // visibility.status == ViewVisibilityStatus.HIDE ? enabled : false
        boolean visibilityStatusHideEnabled = false;

        // 0xe covers visibility, enabled or a full refresh, which are all the inputs of the
        // button's visibility.
        if ((dirtyFlags & 0xeL) != 0) {

                // A null visibility leaves the status null, so SHOW and HIDE both come out false.
                // SHOW is evaluated only under 0xa (visibility or full refresh), since only the
                // two containers use it.
                if (visibility != null) {
                    // read visibility.status
                    visibilityStatus = visibility.getStatus();
                }

                // read visibility.status == ViewVisibilityStatus.SHOW
                visibilityStatusShow = (dirtyFlags & 0xaL) != 0 && visibilityStatus == ViewVisibilityStatus.SHOW;
                // read visibility.status == ViewVisibilityStatus.HIDE
                visibilityStatusHide = visibilityStatus == ViewVisibilityStatus.HIDE;
                // Records the HIDE branch as 0x20 and the other branch as 0x10. The next block
                // unboxes enabled only on 0x20.
                if((dirtyFlags & 0xeL) != 0) {
                    if (visibilityStatusHide) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
        }
        // safeUnbox turns a null enabled into false.
        if ((dirtyFlags & 0x20L) != 0) {
                // read ViewDataBinding.safeUnbox(enabled)
                enabledBoolean = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Example: HIDE with enabled TRUE gives true. HIDE with null gives false, and SHOW
                // with TRUE gives false.
                visibilityStatusHideEnabled = ((visibilityStatusHide) ? (enabledBoolean) : (false));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // HIDE shows the list and SHOW shows linearContainer; any other status, or null, hides
            // both.
            BindingAdapters.setVisibleOrGone(this.recyclerView, visibilityStatusHide);
            BindingAdapters.setVisibleOrGone(this.linearContainer, visibilityStatusShow);
        }
        // The click listener is attached only on a full refresh, because the listener object never
        // changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisibleOrGone(this.actionButton, visibilityStatusHideEnabled);
        }
    }

    public ExperiencesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four views: the ConstraintLayout at 0, the LinearLayout at 1, the RecyclerView
        // at 2 and the button at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExperiencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            )
            ;
        // mapBindings found these views through their tags, which are cleared here.
        this.recyclerView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        // Associates root with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // invalidate all to cause first update and enable binding variable settings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and every mask used for view updates includes it. The unboxing step
            // waits for the branch bit derived in the same pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void onItemClick(int position, android.view.View view) {
        // listener
        ActionCallback listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The position is not checked because only one listener exists. A null listener makes the
        // tap do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onAction();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its setter, where a wrongly typed value throws
        // ClassCastException. Other ids return false.
        if (BR.g == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.i == variableId) {
            setListener((ActionCallback) variable);
        } else if (BR.v == variableId) {
            setVisibility((ViewVisibility) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
