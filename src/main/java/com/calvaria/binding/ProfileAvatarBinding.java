/*
 * Binds an avatar model's observable fields to an avatar image, a title, a status text and a row
 * click. It registers four observables under local ids 0 to 3. When one of them reports a change,
 * onFieldChange marks that field's dirty bit, and the next executeBindings re-reads only that
 * observable and updates its views. The model itself comes from the superclass field mAvatarModel,
 * and setVariable accepts no ids.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileAvatarBinding extends AbstractAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout container;
    private final android.widget.RelativeLayout rowLayout;
    private final android.widget.TextView statusText;
    private final android.widget.TextView titleText;

    /**
     * Reused across rebinds, so the listener object is created only once.
     */
    private com.calvaria.binding.ProfileAvatarBinding.ClickHandler clickHandler;
    /**
     * Bits are 0x1 first name, 0x2 title, 0x4 last name, 0x8 badge count and 0x20 full
     * invalidation. The initial -1 is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1;

    public ProfileAvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 4
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rowLayout = (android.widget.RelativeLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.mAvatar.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 first name, 1 title, 2 last name, 3
     * badge count. Returning true tells ViewDataBinding a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeBadgeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks bit 0x1; any other id returns false and schedules nothing.
     */
    private boolean onChangeFirstName(androidx.databinding.ObservableField<java.lang.String> FirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the first-name handler, marking bit 0x4.
     */
    private boolean onChangeLastName(androidx.databinding.ObservableField<java.lang.String> LastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8.
     */
    private boolean onChangeBadgeCount(androidx.databinding.ObservableInt BadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x2.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a title change alone leaves 0x2. The outer 0x3f test passes, but only the 0x32
     * branch re-reads the title, so only titleText is set while the row listener and the other
     * views stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.utils.custom.avatar.model.AvatarModel avatarModel = mAvatarModel;
        android.view.View.OnClickListener rowClickListener;
        ObservableField<String> avatarModelFirstName = null;
        ObservableField<String> avatarModelTitle = null;
        ObservableField<String> avatarModelLastName = null;
        ObservableInt avatarModelBadgeCount = null;
        String avatarModelFirstNameGet = null;
        String avatarModelTitleGet = null;
        String avatarModelLastNameGet = null;
        int avatarModelBadgeCountGet = 0;

        // Any bit from 0x1 to 0x20 enters this block. Each inner test pairs one field bit with the
        // full-invalidation bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (avatarModel != null) {
                    avatarModelFirstName = avatarModel.getFirstName();
                }
                // Registering under slot 0 makes later changes to this observable arrive at
                // onFieldChange case 0.
                updateRegistration(0, avatarModelFirstName);
                if (avatarModelFirstName != null) {
                    avatarModelFirstNameGet = avatarModelFirstName.get();
                }
            }
            // A null model leaves rowClickListener null, which clears the row's listener on a full
            // rebind.
            if ((dirtyFlags & 0x30L) != 0 && avatarModel != null) {
                com.calvaria.binding.ProfileAvatarBinding.ClickHandler handler = clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    clickHandler = handler;
                }
                // bind stores the model in the reused handler and returns that handler.
                rowClickListener = handler.bind(avatarModel);
            } else {
                rowClickListener = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (avatarModel != null) {
                    avatarModelTitle = avatarModel.getTitle();
                }
                updateRegistration(1, avatarModelTitle);
                if (avatarModelTitle != null) {
                    avatarModelTitleGet = avatarModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (avatarModel != null) {
                    avatarModelLastName = avatarModel.getLastName();
                }
                updateRegistration(2, avatarModelLastName);
                if (avatarModelLastName != null) {
                    avatarModelLastNameGet = avatarModelLastName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (avatarModel != null) {
                    avatarModelBadgeCount = avatarModel.getBadgeCount();
                }
                updateRegistration(3, avatarModelBadgeCount);
                if (avatarModelBadgeCount != null) {
                    avatarModelBadgeCountGet = avatarModelBadgeCount.get();
                }
            }
        } else {
            // Assigned here too, so the variable is definitely set before the 0x30 test below
            // reads it.
            rowClickListener = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rowLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, avatarModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, avatarModelLastNameGet);
        }
        // The status text is shown only when the badge count is nonzero. A null count observable
        // leaves the count at 0, which hides it.
        if ((dirtyFlags & 0x38L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.statusText, avatarModelBadgeCountGet != 0);
        }
        // The first-name observable's string is the value loadImage receives for mAvatar.
        if ((dirtyFlags & 0x31L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.mAvatar, avatarModelFirstNameGet);
        }
    }

    /**
     * Forwards a row click to the bound model; bind must have received a non-null model before a
     * click arrives.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.calvaria.utils.custom.avatar.model.AvatarModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
        public com.calvaria.binding.ProfileAvatarBinding.ClickHandler bind(com.calvaria.utils.custom.avatar.model.AvatarModel value) {
            this.value = value;
            // Returns null for a null model, so the row ends up with no listener rather than one
            // that would call onClick on null.
            return ((value) == null) ? null : this;
        }
    }

    /**
     * This binding exposes no variables by id, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
