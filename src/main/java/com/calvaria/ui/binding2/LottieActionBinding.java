/*
 * Binds an animation screen with a title, a message and one button to a single
 * SingleActionListener view model. The animation view and the two texts are found by id, and the
 * button and the root are read from fixed slots; all of these except the root are handed to the
 * base class. executeBindings attaches the button's click listener on a full refresh, and a tap
 * calls onTap on whichever view model is set at that moment.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class LottieActionBinding extends AnimatedButtonBindingBase implements IndexClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids, while slot 0 holds the root and slot 1 the button.
        sViewsWithIds.put(ViewIds.messageText, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.animationView, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    // OnClickListener
    private final View.OnClickListener clickHandler;

    /**
     * Bit 0x1 is not tested in executeBindings, because the view model is read only when the
     * button is tapped; a rebind caused only by this bit leaves the views unchanged.
     */
    @Override
    public void setViewModel(@Nullable SingleActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public LottieActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LottieActionBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // button is an inherited field, set by the base constructor from slot 1.
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new IndexClickListener(this, 1);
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
            // Bit 0x2 is the full-refresh bit; assigning it also drops any pending view-model bit,
            // which no pass uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null view model turns the tap into a no-op; sourceId is ignored because there is only one
     * listener.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleActionListener viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTap();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh reattaches the listener; view-model changes need no rebinding,
        // because onItemClick reads the current field.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
