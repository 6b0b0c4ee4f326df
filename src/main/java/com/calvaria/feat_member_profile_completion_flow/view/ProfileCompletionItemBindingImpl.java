/*
 * Binds one completion item: setText and setAnimator store their value, mark a dirty bit and
 * request a rebind, and executeBindings applies the text to the label and, on the first pass,
 * wires two click listeners. Both listeners route through onItemClick to the current
 * ExitDialogListener, which is read at click time, so changing the listener needs no view update.
 * setVariable accepts the listener under the listener variable id, the same id that setAnimator
 * notifies.
 */
package com.calvaria.feat_member_profile_completion_flow.view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile_completion_flow.BR;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowIds;
import com.calvaria.feat_member_profile_completion_flow.ExitDialogListener;

public class ProfileCompletionItemBindingImpl extends ProfileCompletionItemBinding implements com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener.ClickCallback {

    /**
     * There are no included layouts; only the container is found by id and lands in slot 4 of the
     * 5-slot array, while the root, the label and two text views take slots 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CompletionFlowIds.container, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback29;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ProfileCompletionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileCompletionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 2);
        mCallback29 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first pass wires the listeners and binds the current
        // text.
        invalidateAll();
    }
    @Override
    public void setText(android.text.SpannableString Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setAnimator(com.calvaria.feat_member_profile_completion_flow.ExitDialogListener Animator) {
        this.mAnimator = Animator;
        synchronized(this) {
            // Bit 0x1 is not checked in executeBindings; onItemClick reads mAnimator when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExitDialogListener listener = mAnimator;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.stop();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ExitDialogListener listener = mAnimator;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.cancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString text = mText;

        // Listeners are attached only on a full rebind, because the two listener objects are
        // created once in the constructor and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView2.setOnClickListener(mCallback29);
                this.mboundView3.setOnClickListener(mCallback30);
        }
        // Mask 0x6 reapplies the label on a text change or a full rebind; a null text is passed to
        // TextViewBindingAdapter as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((android.text.SpannableString) variable);
        } else if (BR.listener == variableId) {
            setAnimator((com.calvaria.feat_member_profile_completion_flow.ExitDialogListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
