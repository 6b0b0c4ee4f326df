/*
 * Binds a notification list row to three variables: a Boolean flag, a Notification item and an
 * ItemSelectionCallback presenter. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings snapshots the bits and redoes only the steps whose
 * variables changed: an item change refreshes the date, time, title, body and icon views, and a
 * flag change refreshes titleView's visibility. invalidateAll sets 0x8, which every check
 * includes, so the first pass runs every step. The presenter touches no view; a click on the
 * second row passes the current item to onItemSelected.
 */
package com.calvaria.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.notification2.Notification;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.callbacks.selection.ItemSelectionCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ListItemBinding extends ListItemBindingBase implements IndexClickListener.ItemClickHandler {

    // views.
    private final RelativeLayout mFirstRow;
    private final RelativeLayout mSecondRow;
    private final ImageView mIconView;
    private final TextView mTitleView;
    private final TextView mSubtitleView;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    // listeners.
    private final View.OnClickListener mClickListener;

    /**
     * Bit 0x2 is part of mask 0xa, so the titleView visibility step runs on the next pass.
     */
    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.flag);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in no mask, so no view changes. onItemClick reads the presenter when the click
     * happens.
     */
    @Override
    public void setPresenter(ItemSelectionCallback presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of mask 0xc, so the five item-driven view steps run on the next pass.
     */
    @Override
    public void setItem(Notification item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots. Slots 0 to 6 are tagged views; slots 7 and 8 are the container
        // and image, found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters image, title, container and subtitle receive slots 8, 1, 7 and 3.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (TextView) bindings[1], (FrameLayout) bindings[7], (TextView) bindings[3]);
        // views.
        this.titleView.setTag(null);
        this.mFirstRow = (RelativeLayout) bindings[0];
        this.mFirstRow.setTag(null);
        this.mSecondRow = (RelativeLayout) bindings[2];
        this.mSecondRow.setTag(null);
        this.mIconView = (ImageView) bindings[4];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[5];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[6];
        this.mSubtitleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        // listeners
        this.mClickListener = new IndexClickListener(this, 1);
        // Replaces the initial -1 with the single bit 0x8, which starts a full first pass.
        invalidateAll();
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
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The item and presenter are read at click time. The item is passed even when it is null;
        // only a null presenter skips the call.
        Notification item = this.mItem;
        ItemSelectionCallback presenter = this.mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flag = false;
        Boolean flagJavaLangObject = this.mFlag;
        String creationDate = null;
        Notification item = this.mItem;
        boolean readDateEmpty = false;
        java.lang.String readDate = null;

        // Mask 0xa is the flag bit 0x2 plus the invalidate bit 0x8. safeUnbox turns a null mFlag
        // into false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read flag
            flag = androidx.databinding.ViewDataBinding.safeUnbox(flagJavaLangObject);
        }
        // Mask 0xc is the item bit 0x4 plus 0x8. With a null item both dates are null, and
        // readDateEmpty is true because TextUtils.isEmpty(null) returns true.
        if ((dirtyFlags & 0xcL) != 0) {
            // read item.creationDate
            creationDate = item != null ? item.getCreationDate() : null;
            // read item.readDate
            readDate = item != null ? item.getReadDate() : null;

            // read TextUtils.isEmpty(item.readDate)
            readDateEmpty = TextUtils.isEmpty(readDate);
        }
        // After only setItem the flags are 0x4. 0x4 & 0xc is 0x4, so these five calls run, while
        // 0x4 & 0xa is 0, so the visibility step below is skipped. titleView is set here from
        // creationDate and below by flag, so the two steps are independent.
        if ((dirtyFlags & 0xcL) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setFormattedText(this.titleView, creationDate);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mIconView, readDateEmpty);
            com.calvaria.ui.binding.BindingAdapters.setNotificationBody(this.mTitleView, item);
            com.calvaria.ui.binding.BindingAdapters.setNotificationTitle(this.mSubtitleView, item);
            com.calvaria.ui.binding.BindingAdapters.setTimeText(this.subtitleView, creationDate);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // After setFlag(null) the flags are 0x2, so this runs with flag false.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.titleView, flag);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only invalidateAll sets 0x8, so the listener is attached on the first pass and not
            // again.
            this.mSecondRow.setOnClickListener(mClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): flag
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts of bindings[7] and bindings[8] in the constructor.
        sViewsWithIds.put(ViewIds.itemContainer, 7);
        sViewsWithIds.put(ViewIds.itemImage, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are recognised. A value of the wrong type throws ClassCastException, and an
        // unknown id returns false.
        if (BindingVariables.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (BindingVariables.listener == variableId) {
            setPresenter((ItemSelectionCallback) variable);
        } else if (BindingVariables.item == variableId) {
            setItem((Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
