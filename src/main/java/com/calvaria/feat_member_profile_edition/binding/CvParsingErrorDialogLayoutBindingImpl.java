/*
 * Binds a dialog layout whose only variable is a DialogActionListener, held in the inherited item
 * field, and sends clicks on two views to it. The constructor maps five views. It passes the icon
 * and title (slots 3 and 4) to AbstractAvatarBinding and keeps the top row, bottom row and button
 * itself. It then creates two PositionClickListener instances that call back into onItemClicked
 * with ids 2 and 1. The listeners are attached only in the full rebind that invalidateAll
 * schedules. setItem only stores the listener and requests a rebind, and each click reads the
 * current item when it happens.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.dialog.DialogActionListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;

public class CvParsingErrorDialogLayoutBindingImpl extends AbstractAvatarBinding implements PositionClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // ICON and TITLE are placed in slots 3 and 4 of the array mapBindings returns; slots 0 to
        // 2 hold the views the constructor casts itself.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.ICON, 3);
        VIEWS_WITH_IDS.put(ViewIds.TITLE, 4);
    }

    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final LinearLayout bottomRow;
    @NonNull
    private final LinearLayout topRow;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener saveClickListener;
    // 0x1: listener, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CvParsingErrorDialogLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CvParsingErrorDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.topRow = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.topRow.setTag(null);
        this.bottomRow = (LinearLayout) bindings[1];
        this.bottomRow.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Id 2 leads to onConfirm and id 1 to cancel in onItemClicked.
        this.cancelClickListener = new PositionClickListener(this, 2);
        this.saveClickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable DialogActionListener ViewModel) {
        // No view shows the listener, so executeBindings has nothing to refresh for bit 0x1; the
        // new value takes effect because onItemClicked reads this.item on every click.
        this.item = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int flag, View view) {
        switch (flag) {
            case 2: {
                DialogActionListener callback = this.item;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onConfirm();
                }
                break;
            }
            case 1: {
                DialogActionListener callback_1 = this.item;
                boolean callbackJavaLangObjectNull_1 = false;
                callbackJavaLangObjectNull_1 = (callback_1) != (null);
                if (callbackJavaLangObjectNull_1) {
                    callback_1.cancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind attaches listeners, since both are final and never change after
            // construction; clicking the bottom row calls cancel and clicking the action button
            // calls onConfirm.
            this.bottomRow.setOnClickListener(this.saveClickListener);
            this.actionButton.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id but LISTENER, telling the caller the variable does not belong
        // to this layout.
        if (BindingIds.LISTENER == variableId) {
            setItem((DialogActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
