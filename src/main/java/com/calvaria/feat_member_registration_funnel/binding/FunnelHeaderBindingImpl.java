/*
 * Connects a header layout to four variables. Each setter stores its value, sets that value's bit
 * in a shared dirty mask under the object's lock, and schedules a rebind. executeBindings later
 * copies and clears the mask and writes only the changed strings into the text views. Taps on the
 * clickable root go through a PositionClickListener to onItemClick, which calls the completion
 * listener if one is set. setVariable maps a variable id to the matching typed setter for callers
 * that only know the id.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.BR;

public class FunnelHeaderBindingImpl extends FunnelHeaderBinding implements com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is found by its view id instead of a binding marker because it has no
        // expressions; it is passed to the base class as headerLayout.
        sViewsWithIds.put(com.calvaria.feat_member_registration_funnel.FunnelViewIds.header_layout, 4);
    }

    @NonNull
    private final ConstraintLayout clickableLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * The bits mean 0x1 listener, 0x2 title, 0x4 description, 0x8 subtitle and 0x10 full rebind.
     * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FunnelHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the clickable root, 1 to 3 are the text views, and 4 is the
        // header frame found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FunnelHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root, 0, (FrameLayout) bindings[4]
                , (TextView) bindings[2], (TextView) bindings[1]
                , (TextView) bindings[3]);
        this.clickableLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tags that let mapBindings find these views.
        this.clickableLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every mask in executeBindings includes 0x10, so all
            // views refresh.
            mDirtyFlags = 16;
        }

        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setHeaderState(@Nullable com.calvaria.feat_member_registration_funnel.StepCompletionListener HeaderState) {
        this.mHeaderState = HeaderState;
        synchronized (this) {
            // No branch in executeBindings tests 0x1 alone, because onItemClick reads the listener
            // at tap time. Storing it is enough, and the rebind only clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The listener is copied to a local so the null check and the call see the same object.
        // With no listener the tap does nothing, and the id is ignored because only listener 1
        // exists.
        com.calvaria.feat_member_registration_funnel.StepCompletionListener headerState = mHeaderState;
        boolean headerStateJavaLangObjectNull = false;


        headerStateJavaLangObjectNull = (headerState) != (null);
        if (headerStateJavaLangObjectNull) {


            headerState.onStepCompleted();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String description = mDescription;
        String subtitle = mSubtitle;

        // Each test is one variable's bit plus 0x10. For example, after only setDescription the
        // mask is 0x4, so only the 0x14 test passes and only descriptionText is rewritten.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.listener == variableId) {
            setHeaderState((com.calvaria.feat_member_registration_funnel.StepCompletionListener) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.headerTitle == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
