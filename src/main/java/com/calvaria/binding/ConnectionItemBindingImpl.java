/*
 * Binds one row of post actions to a PostActionsHandler: three observable ints set the visibility
 * of the edit, delete and share rows and two icons, and the handler receives the edit, share and
 * delete clicks. setItem marks bit 0x8, while changes to a registered observable arrive through
 * onFieldChange and mark bits 0x1 to 0x4. executeBindings then reads the handler, re-registers the
 * observables it reads and updates only the views tied to dirty bits. The three listener objects
 * are cached per binding and repointed at the current handler whenever the item changes.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.calvaria.postactions.PostActionsHandler;

public class ConnectionItemBindingImpl extends ConnectionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: all six views are tagged in the layout and fill infos slots 0 to
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    private long mDirtyFlags = -1L;
    private final ImageView firstIcon;
    private final LinearLayout firstRow;
    private final LinearLayout fourthRow;
    private final ImageView secondIcon;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;

    public ConnectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConnectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        // 3 reserves observable slots 0, 1 and 2, which updateRegistration uses for follow, edit
        // and share visibility.
        super(bindingComponent, root
            , 3);
        this.firstRow = (LinearLayout) infos[0];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) infos[1];
        this.secondRow.setTag(null);
        this.firstIcon = (ImageView) infos[2];
        this.firstIcon.setTag(null);
        this.thirdRow = (LinearLayout) infos[3];
        this.thirdRow.setTag(null);
        this.secondIcon = (ImageView) infos[4];
        this.secondIcon.setTag(null);
        this.fourthRow = (LinearLayout) infos[5];
        this.fourthRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is included in every mask executeBindings tests, so the next pass refreshes
                // everything.
                mDirtyFlags = 0x10L;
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
    public void setItem(PostActionsHandler Item) {
        // Bit 0x8 is included in the 0x18, 0x19, 0x1a and 0x1c masks, so a new item refreshes the
        // listeners and all three visibilities.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(497);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the framework
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFollowVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemEditVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemShareVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFollowVisibility(ObservableInt ItemFollowVisibility, int fieldId) {
        // Only fieldId 0 sets the flag; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEditVisibility(ObservableInt ItemEditVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShareVisibility(ObservableInt ItemShareVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PostActionsHandler item = this.item;
        FirstClickListener itemEditListener;
        SecondClickListener itemShareListener;
        ThirdClickListener itemDeleteListener;
        int ItemFollowVisibilityGet;
        int ItemEditVisibilityGet;
        int ItemShareVisibilityGet;

        // 0x1f is any bit at all; 0x18 is item or full rebind, the only inputs that affect the
        // listeners.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && item != null) {
                // Listener objects are created once and reused, so a new item only repoints them;
                // a null item leaves all three listeners null, which clears the clicks.
                FirstClickListener first = firstListener;
                if (first == null) {
                    first = new FirstClickListener();
                    firstListener = first;
                }
                itemEditListener = first.setItem(item);
                SecondClickListener second = secondListener;
                if (second == null) {
                    second = new SecondClickListener();
                    secondListener = second;
                }
                itemShareListener = second.setItem(item);
                ThirdClickListener third = thirdListener;
                if (third == null) {
                    third = new ThirdClickListener();
                    thirdListener = third;
                }
                itemDeleteListener = third.setItem(item);
            } else {
                itemEditListener = null;
                itemShareListener = null;
                itemDeleteListener = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt ItemFollowVisibility = item != null ? item.getFollowVisibility() : null;
                // Registering slot 0 subscribes to this observable so its later changes reach
                // onFieldChange, replacing whatever that slot held before. A missing item or
                // observable yields 0, which equals View.VISIBLE.
                updateRegistration(0, ItemFollowVisibility);
                ItemFollowVisibilityGet = ItemFollowVisibility != null ? ItemFollowVisibility.get() : 0;
            } else {
                ItemFollowVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt ItemEditVisibility = item != null ? item.getEditVisibility() : null;
                updateRegistration(1, ItemEditVisibility);
                ItemEditVisibilityGet = ItemEditVisibility != null ? ItemEditVisibility.get() : 0;
            } else {
                ItemEditVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt ItemShareVisibility = item != null ? item.getShareVisibility() : null;
                updateRegistration(2, ItemShareVisibility);
                ItemShareVisibilityGet = ItemShareVisibility != null ? ItemShareVisibility.get() : 0;
            } else {
                ItemShareVisibilityGet = 0;
            }
        } else {
            itemEditListener = null;
            ItemFollowVisibilityGet = 0;
            ItemEditVisibilityGet = 0;
            ItemShareVisibilityGet = 0;
            itemShareListener = null;
            itemDeleteListener = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // secondRow gets the edit listener, thirdRow delete and fourthRow share; firstRow gets
            // neither a listener nor a visibility here.
            this.secondRow.setOnClickListener(itemEditListener);
            this.thirdRow.setOnClickListener(itemDeleteListener);
            this.fourthRow.setOnClickListener(itemShareListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // secondRow (edit) and firstIcon follow the edit visibility.
            this.secondRow.setVisibility(ItemEditVisibilityGet);
            this.firstIcon.setVisibility(ItemEditVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // thirdRow (delete) and secondIcon follow getFollowVisibility, the handler's delete
            // visibility.
            this.thirdRow.setVisibility(ItemFollowVisibilityGet);
            this.secondIcon.setVisibility(ItemFollowVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // fourthRow (share) follows getShareVisibility, shown for other members' posts.
            this.fourthRow.setVisibility(ItemShareVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener {
        private PostActionsHandler value;
        /**
         * Returns null for a null handler so the view receives no listener rather than one whose
         * onClick would dereference null.
         */
        public FirstClickListener setItem(PostActionsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEditClick(arg0);
        }
    }
    public static class SecondClickListener implements View.OnClickListener {
        private PostActionsHandler value;
        public SecondClickListener setItem(PostActionsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    public static class ThirdClickListener implements View.OnClickListener {
        private PostActionsHandler value;
        public ThirdClickListener setItem(PostActionsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item.followVisibility
    // flag 1 (0x2L): item.editVisibility
    // flag 2 (0x4L): item.shareVisibility
    // flag 3 (0x8L): item
    // flag 4 (0x10L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 497 is the only variable id this binding accepts; a value of the wrong type throws
        // ClassCastException.
        if (497 == variableId) {
            setItem((PostActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
