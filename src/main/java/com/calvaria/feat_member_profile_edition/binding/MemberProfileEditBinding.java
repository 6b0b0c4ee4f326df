/*
 * Binds a profile edit form that shows a member avatar with one button in view mode, and name
 * inputs plus a photo editor with three buttons in edit mode. Each setter stores its variable,
 * sets a bit in gDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. Text typed into the name inputs flows back
 * through the two inverse listeners into setFirstName and setLastName. Button clicks arrive as
 * onItemClicked with a source id, which forwards to the current photo picker.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.edit2.PhotoActionListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.ui.binding.BindingAdapters;

public class MemberProfileEditBinding extends AvatarFormBindingBase implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialButton mboundView2;
    private final LinearLayout mboundView4;
    private final MaterialButton mboundView5;
    private final MaterialButton mboundView6;
    private final NestedScrollView mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Carries the first name from view to variable: on each text change it stores the input's text
     * through setFirstName, which sets 0x10 and schedules a pass that writes the text back with
     * TextViewBindingAdapter.setText, which leaves the view alone when the text is unchanged.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameText = TextViewBindingAdapter.getTextString(firstNameInput);
            MemberProfileEditBinding binding = MemberProfileEditBinding.this;
            String firstName = binding.firstName;
            if (binding != null) {
                binding.setFirstName(firstNameText);
            }
        }
    };
    /**
     * Does the same for the last name, through setLastName and bit 0x4.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameText = TextViewBindingAdapter.getTextString(lastNameInput);
            MemberProfileEditBinding binding = MemberProfileEditBinding.this;
            String lastName = binding.lastName;
            if (binding != null) {
                binding.setLastName(lastNameText);
            }
        }
    };
    // Bit flags of the bound variables that changed since the last binding pass
    private long gDirtyFlags = -1;

    /**
     * Collects the layout's views into nine slots, in the order the private constructor casts
     * them.
     */
    public MemberProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1, 7, 8 and 3 go to the base class as avatar, first name, last name and photo views.
     * Slots 2, 4, 5 and 6 hold the pick button, the photo editor container, the reset button and
     * the edit button. Callback ids 1 to 3 must match the branches of onItemClicked.
     */
    private MemberProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[8]
            , (SimpleDraweeView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x40, the full-rebind bit, so the first pass
        // sets every view, text watcher and click listener.
        invalidateAll();
    }

    /**
     * No branch of executeBindings tests bit 0x1; clicks read photoPicker when they happen, so a
     * new picker takes effect at the next click.
     */
    @Override
    public void setPhotoPicker(PhotoActionListener photoPicker) {
        this.photoPicker = photoPicker;
        // Bits are set under the same lock that executeBindings uses to take and clear them, so a
        // bit set during a pass is kept for the next one.
        synchronized(this) {
            gDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        synchronized(this) {
            gDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.firstName);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives the swap between view mode and edit mode; null counts as false there.
     */
    @Override
    public void setEditable(Boolean editable) {
        this.editable = editable;
        synchronized(this) {
            gDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.editable);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reloads avatarView from the member's avatar, or with null when member is null.
     */
    @Override
    public void setMember(@Nullable MemberDetails member) {
        this.member = member;
        synchronized(this) {
            gDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.member);
        super.requestRebind();
    }

    @Override
    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
        synchronized(this) {
            gDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.lastName);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reloads photoView from this Uri.
     */
    @Override
    public void setAvatarUri(@Nullable Uri avatarUri) {
        this.avatarUri = avatarUri;
        synchronized(this) {
            gDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.avatarUri);
        super.requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, until a pass has run after the latest setter or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (gDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the pending bits instead of adding to them; 0x40 alone is enough because every
     * mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            gDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The super constructor gets 0 local fields, so no observed field can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each branch reads photoPicker at click time and drops the click when it is null. Ids 1, 2
     * and 3 come from the pick, reset and edit buttons.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        if (sourceId == 1) {
            boolean photoPickerJavaLangObjectNull = false;
            PhotoActionListener photoPicker = this.photoPicker;

            photoPickerJavaLangObjectNull = (photoPicker) != (null);
            if (photoPickerJavaLangObjectNull) {
                photoPicker.onPickPhoto();
            }
        } else
        if (sourceId == 2) {
            boolean photoPickerJavaLangObjectNull = false;
            PhotoActionListener photoPicker = this.photoPicker;

            photoPickerJavaLangObjectNull = (photoPicker) != (null);
            if (photoPickerJavaLangObjectNull) {
                photoPicker.onResetPhoto();
            }
        } else
        if (sourceId == 3) {
            boolean photoPickerJavaLangObjectNull = false;
            PhotoActionListener photoPicker = this.photoPicker;

            photoPickerJavaLangObjectNull = (photoPicker) != (null);
            if (photoPickerJavaLangObjectNull) {
                photoPicker.onEditPhoto();
            }
        }
    }

    /**
     * Each mask pairs one variable bit with 0x40, so a full rebind runs every branch, and a single
     * setter runs only its own branch.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = gDirtyFlags;
            gDirtyFlags = 0;
        }
        MemberDetails member = this.member;
        String memberAvatarJavaLangObjectNullMemberAvatar = null;
        String lastName = this.lastName;
        Uri avatarUri = this.avatarUri;
        String firstName = this.firstName;
        Boolean editable = this.editable;
        boolean editableValue = false;
        boolean notEditable = false;

        if ((dirtyFlags & 0x42L) != 0) {
            memberAvatarJavaLangObjectNullMemberAvatar = ((member) != (null))?(member.getAvatar()):(null);
        }
        // Example: setEditable(false) sets 0x20, so editableValue is false and notEditable true.
        // Below, avatarView and the slot 2 button show, while the slot 4 container and photoView
        // are gone. setEditable(null) gives the same result because safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x60L) != 0) {
            editableValue = safeUnbox(editable);
            notEditable = safeUnbox(!editableValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.loadImage(this.avatarView, memberAvatarJavaLangObjectNullMemberAvatar);
        }
        // The avatar and its button show while not editing, the photo editor while editing
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setVisibleOrGone(this.avatarView, notEditable);
            BindingAdapters.setVisibleOrGone(this.mboundView2, notEditable);
            BindingAdapters.setVisibleOrGone(this.mboundView4, editableValue);
            BindingAdapters.setVisibleOrGone(this.photoView, editableValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
        }
        // Watchers and click listeners are set only on a full rebind, since they never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.loadImageWithLogging(this.photoView, avatarUri);
        }
    }

    /**
     * Routes a variable id to its typed setter, and BindingIds.listener maps to the photo picker.
     * Ids this layout does not use return false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.listener == variableId) {
            setPhotoPicker((PhotoActionListener) variable);
        } else if (BindingIds.firstName == variableId) {
            setFirstName((String) variable);
        } else if (BindingIds.editable == variableId) {
            setEditable((Boolean) variable);
        } else if (BindingIds.member == variableId) {
            setMember((MemberDetails) variable);
        } else if (BindingIds.lastName == variableId) {
            setLastName((String) variable);
        } else if (BindingIds.avatarUri == variableId) {
            setAvatarUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
