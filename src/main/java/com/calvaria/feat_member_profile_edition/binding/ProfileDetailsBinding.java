/*
 * Binds a location card layout. It shows the Place's display name as subtitle text and switches
 * three rows between visible and gone, based on a ViewVisibility status and on whether a display
 * name is set. Clicks are forwarded to a LocationPickerListener. Setters for callback, item and
 * state model each store the value, set one dirty bit and request a rebind. executeBindings reads
 * the bits, derives the row visibilities and text, and updates only the views whose inputs
 * changed. Both cards end in onPickLocationRequested and the action button in
 * onDetectLocationRequested, with the callback read at click time.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.feat_member_profile_edition.location.LocationPickerListener;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileDetailsBinding extends FragmentEditLocationBinding
        implements PositionClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // The ids here fill slots 8 to 12; slots 0 to 7 are the views whose tags the constructor
        // clears, including the subtitle in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.FIRST_ICON, 8);
        VIEWS_WITH_IDS.put(ViewIds.SECOND_ICON, 9);
        VIEWS_WITH_IDS.put(ViewIds.FIRST_TITLE, 10);
        VIEWS_WITH_IDS.put(ViewIds.THIRD_ICON, 11);
        VIEWS_WITH_IDS.put(ViewIds.FOURTH_ICON, 12);
    }

    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final ConstraintLayout firstCard;
    @NonNull
    private final ConstraintLayout secondCard;
    @NonNull
    private final LinearLayout primaryRow;
    @NonNull
    private final LinearLayout secondaryRow;
    @NonNull
    private final LinearLayout thirdRow;
    @NonNull
    private final FrameLayout rootFrame;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    // 0x1: callback, 0x2: item, 0x4: state model, 0x8: full rebind;
    // 0x10-0x80 record whether the display location is empty
    private long mDirtyFlags = -1L;


    public ProfileDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentEditLocationBinding's order, so slot 10 becomes titleView,
        // 9 iconView, 8 editIcon, 11 deleteIcon, 7 subtitleView and 12 avatarIcon.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (TextView) bindings[7]
                , (ImageView) bindings[12]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.primaryRow = (LinearLayout) bindings[1];
        this.primaryRow.setTag(null);
        this.secondaryRow = (LinearLayout) bindings[2];
        this.secondaryRow.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.firstCard = (ConstraintLayout) bindings[4];
        this.firstCard.setTag(null);
        this.thirdRow = (LinearLayout) bindings[5];
        this.thirdRow.setTag(null);
        this.secondCard = (ConstraintLayout) bindings[6];
        this.secondCard.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Id 3 (second card) and id 2 (first card) both lead to onPickLocationRequested; id 1
        // (action button) leads to onDetectLocationRequested.
        this.firstClickListener = new PositionClickListener(this, 3);
        this.secondClickListener = new PositionClickListener(this, 1);
        this.thirdClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallback(@Nullable LocationPickerListener Callback) {
        // Bit 0x1 has no view of its own; the new callback is used because onItemClicked reads the
        // field on every click.
        this.callback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.LISTENER);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Place item) {
        // Bit 0x2 drives both the subtitle text and the secondary and third rows in
        // executeBindings.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.ITEM);
        super.requestRebind();
    }

    @Override
    public void setStateModel(@Nullable ViewVisibility StateModel) {
        // Bit 0x4 recomputes all three row visibilities, since the status feeds the primary row
        // directly and the other two through the HIDE check.
        this.stateModel = StateModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.STATE_MODEL);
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
            // 0x8 falls inside every mask executeBindings tests, so a full pass rewrites the text,
            // all three rows and the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int flag, View view) {
        // A null callback makes any click a no-op, and an id outside 1 to 3 is ignored.
        switch (flag) {
            case 2: {
                LocationPickerListener callback = this.callback;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onPickLocationRequested();
                }
                break;
            }
            case 3: {
                LocationPickerListener callback_1 = this.callback;
                boolean callbackJavaLangObjectNull_1 = false;
                callbackJavaLangObjectNull_1 = (callback_1) != (null);
                if (callbackJavaLangObjectNull_1) {
                    callback_1.onPickLocationRequested();
                }
                break;
            }
            case 1: {
                LocationPickerListener callback_2 = this.callback;
                boolean callbackJavaLangObjectNull_2 = false;
                callbackJavaLangObjectNull_2 = (callback_2) != (null);
                if (callbackJavaLangObjectNull_2) {
                    callback_2.onDetectLocationRequested();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Place item = this.item;
        ViewVisibility stateModel = this.stateModel;
        ViewVisibility.ViewVisibilityStatus stateModelStatus = null;
        boolean showSecondaryRow = false;
        String itemGetDisplayLocationString;
        boolean showAutoSet;
        boolean hasDisplayLocation;

        // Runs when the item, the state model or a full rebind is pending. A null item counts as
        // an empty display name, so showAutoSet is true and hasDisplayLocation is false.
        if ((dirtyFlags & 0xeL) != 0) {
            if (item != null) {
                itemGetDisplayLocationString = item.getDisplayName();
            } else {
                itemGetDisplayLocationString = null;
            }
            showAutoSet = TextUtils.isEmpty(itemGetDisplayLocationString);
            if ((dirtyFlags & 0xeL) != 0) {
                // One bit of each pair is set: an empty name adds 0x20 and 0x40, a non-empty name
                // adds 0x10 and 0x80. So bits 0xa0 are non-zero whenever this block ran.
                dirtyFlags |= showAutoSet ? 0x20L : 0x10L;
            }
            hasDisplayLocation = !showAutoSet;
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= hasDisplayLocation ? 0x80L : 0x40L;
            }
        } else {
            itemGetDisplayLocationString = null;
            hasDisplayLocation = false;
            showAutoSet = false;
        }

        boolean showPrimaryRow;
        if ((dirtyFlags & 0xcL) != 0) {
            if (stateModel != null) {
                stateModelStatus = stateModel.getStatus();
            }
            // A null state model leaves the status null, which is neither SHOW nor HIDE, so every
            // row this pass touches ends up gone.
            showPrimaryRow = stateModelStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
        } else {
            showPrimaryRow = false;
        }

        // The status is read again from the model when present, because stateModelStatus is only
        // filled when bits 0xc are set; if only setItem ran (0x2), the current status still
        // decides the rows.
        boolean statsLocationIsStatusHide = (dirtyFlags & 0xa0L) != 0
                && (stateModel != null ? stateModel.getStatus() : stateModelStatus)
                == ViewVisibility.ViewVisibilityStatus.HIDE;

        boolean showThirdRow;
        // Example: status HIDE with an empty display name makes the secondary row visible and the
        // third gone. HIDE with a non-empty name gives the reverse. SHOW makes the primary row
        // visible and both others gone.
        if ((dirtyFlags & 0xeL) != 0) {
            // while hidden, one of the two rows is shown depending on whether a location is set
            showSecondaryRow = showAutoSet ? statsLocationIsStatusHide : false;
            showThirdRow = hasDisplayLocation ? statsLocationIsStatusHide : false;
        } else {
            showThirdRow = false;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The primary row changes only under 0xc, so a new item alone never touches it.
            BindingAdapters.setVisibleOrGone(this.primaryRow, showPrimaryRow);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisibleOrGone(this.secondaryRow, showSecondaryRow);
            BindingAdapters.setVisibleOrGone(this.thirdRow, showThirdRow);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are final, so attaching them once per full rebind is enough.
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.firstCard.setOnClickListener(this.thirdClickListener);
            this.secondCard.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on a new item or a full rebind, and passes null text when the item is null.
            TextViewBindingAdapter.setText(this.subtitleView, itemGetDisplayLocationString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // LISTENER, ITEM and STATE_MODEL map to their setters; any other id returns false.
        if (BindingIds.LISTENER == variableId) {
            setCallback((LocationPickerListener) variable);
        } else if (BindingIds.ITEM == variableId) {
            setItem((Place) variable);
        } else if (BindingIds.STATE_MODEL == variableId) {
            setStateModel((ViewVisibility) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
