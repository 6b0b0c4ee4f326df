/*
 * Binds a notification card row to five variables: an item, a display name, a spanned name, a
 * Boolean flag and an ItemSelectionCallback presenter. Each setter stores its value in an
 * inherited field, sets one dirty bit and requests a rebind. executeBindings clears the bits under
 * the lock and refreshes only the views whose mask matches. Bit 0x20 from invalidateAll stands for
 * a full refresh, which also attaches the click listener to the action layout. A tap passes
 * whichever item is current at that moment to the presenter.
 */
package com.calvaria.ui.binding2;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.notification2.Notification;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.selection.ItemSelectionCallback;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class CardItemBinding extends AvatarRowBindingBase implements IndexClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card frame is found by id at slot 7 of the eight-slot array; the constructor takes
        // the other slots by position.
        sViewsWithIds.put(ViewIds.cardFrame, 7);
    }

    // views
    private final RelativeLayout contentLayout;
    private final RelativeLayout actionLayout;
    private final ImageView avatarView2;
    private final TextView subtitleView3;
    // OnClickListener
    private final View.OnClickListener clickHandler;

    /**
     * Name is bit 0x10; executeBindings tests it with mask 0x30 and uses it to load the avatar
     * image.
     */
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.name);
        super.requestRebind();
    }

    /**
     * A null Flag is accepted and is unboxed to false when bound.
     */
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.flag);
        super.requestRebind();
    }

    /**
     * Presenter bit 0x1 is tested by no mask, because onItemClick reads the field at tap time.
     */
    @Override
    public void setPresenter(@Nullable ItemSelectionCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Notification Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void setSpannedName(@Nullable SpannableString SpannedName) {
        this.mSpannedName = SpannedName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.spannedName);
        super.requestRebind();
    }

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // The avatar, the title, the card frame and one text view go to the base class, which
        // holds them as inherited fields; the avatarView, titleView and subtitleView tags cleared
        // below belong to those inherited fields.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[2];
        this.actionLayout.setTag(null);
        this.avatarView2 = (ImageView) bindings[5];
        this.avatarView2.setTag(null);
        this.subtitleView3 = (TextView) bindings[6];
        this.subtitleView3.setTag(null);
        this.subtitleView.setTag(null);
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
            // Assigning 0x20 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The item is read at tap time and may be null; it is passed to onItemSelected unchanged, and
     * a null presenter makes the tap do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // item
        Notification item = mItem;
        // presenter
        ItemSelectionCallback presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // SpannedName
        SpannableString spannedName = mSpannedName;
        // FLAG
        Boolean flag = mFlag;
        // item
        Notification item = mItem;
        // name
        String name = mName;
        // FLAG.safeUnbox()
        boolean flagValue = false;
        // item.getCreationDate()
        String mItemCreationDate = null;
        // item.getReadDate()
        String itemReadDate = null;
        // item.getReadDate() is empty
        boolean itemReadDateEmpty = false;
        // item != null
        boolean mItemJavaLangObjectNull = false;

        // safeUnbox turns a null Flag into false, so the title's visibility gets false instead of
        // failing on null.
        if ((dirtyFlags & 0x24L) != 0) {
            // read FLAG.safeUnbox()
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x28L) != 0) {


            // With a null item both dates stay null, so itemReadDateEmpty becomes true, because
            // TextUtils.isEmpty treats null as empty.
            mItemJavaLangObjectNull = (item) != (null);
            if (mItemJavaLangObjectNull) {


                mItemCreationDate = item.getCreationDate();
                itemReadDate = item.getReadDate();
            }
            // Example: an item with no read date yields true, and one with a non-empty read date
            // yields false; that value drives the visibility of avatarView2.
            itemReadDateEmpty = TextUtils.isEmpty(itemReadDate);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.loadImage(this.avatarView, name);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The creation date feeds both the title's formatted text and the subtitle's time
            // text; the title's visibility is set separately from the flag under mask 0x24.
            BindingAdapters.setFormattedText(this.titleView, mItemCreationDate);
            BindingAdapters.setVisibleOrGone(this.avatarView2, itemReadDateEmpty);
            BindingAdapters.setTimeText(this.subtitleView, mItemCreationDate);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.setVisibleOrGone(this.titleView, flagValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; the constructor's invalidateAll ensures this
            // happens on the first pass.
            this.actionLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs when the spanned name changes (bit 0x2) or on a full refresh.
            TextViewBindingAdapter.setText(this.subtitleView3, spannedName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): SpannedName
        flag 2 (0x4L): FLAG
        flag 3 (0x8L): item
        flag 4 (0x10L): name
        flag 5 (0x20L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare return false and are ignored.
        boolean variableSet = true;
        if (BindingVariables.name == variableId) {
            setName((String) variable);
        } else if (BindingVariables.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (BindingVariables.presenter == variableId) {
            setPresenter((ItemSelectionCallback) variable);
        } else if (BindingVariables.item == variableId) {
            setItem((Notification) variable);
        } else if (BindingVariables.spannedName == variableId) {
            setSpannedName((SpannableString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
