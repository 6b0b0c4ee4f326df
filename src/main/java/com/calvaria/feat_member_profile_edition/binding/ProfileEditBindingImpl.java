/*
 * Binds the profile editing form. Thirteen variables, set through typed setters or setVariable,
 * each mark one dirty bit, and executeBindings turns the marked bits into text, visibility and
 * listener updates on the form's views and on an included loading-state layout. Three inputs write
 * edits back: name and state text go into the Education model, and phone text goes through
 * setGender. Setters only record bits and request a rebind, so several changes made before the
 * next pass are applied together. Bit 0x2000 means a full refresh and is part of every mask that
 * updates a view. Bits 0x4000 to 0x20000 are derived inside executeBindings and never stored.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;

public class ProfileEditBindingImpl extends ProfileEditionFormBinding implements com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(15, new String[] {"loading_state"}, new int[] {16}, new int[] {com.calvaria.ui.R.layout.loading_state});
        // Views that have ids but no binding tags (container, nationality, city, zip and address
        // layouts) get slots 17 to 21, so they can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.R.id.container, 17);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.R.id.nationality_layout, 18);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.R.id.city_layout, 19);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.R.id.zip_layout, 20);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.R.id.address_layout, 21);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @NonNull
    private final FrameLayout mboundView11;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final FrameLayout mboundView15;
    @NonNull
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView16;
    @NonNull
    private final ProgressBar mboundView8;
    @Nullable
    private final View.OnClickListener mCallback3;
    // The base declares no gender field; setGender stores its value here.
    @Nullable
    private java.lang.String gender;
    /**
     * Runs on every text change of nameInput once setTextWatcher has installed it. It writes into
     * the Education model without setting a dirty bit, so it causes no rebind. If userModel is
     * null, the typed text is kept only in the view.
     */
    private androidx.databinding.InverseBindingListener nameInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.comment
            //         is profile.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // profile
            com.calvaria.model.profile3.Education profile = userModel;
            // profile != null
            boolean profileJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profile.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies phoneInput's text back through setGender, which sets bit 0x800 and so rebinds
     * phoneInput with the same text.
     */
    private androidx.databinding.InverseBindingListener phoneInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of emailText
            //         is setGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            ProfileEditBindingImpl binding = ProfileEditBindingImpl.this;
            // emailText
            java.lang.String emailText = binding.gender;

            if (binding != null) {
                binding.setGender(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for stateInput, written through setStudentId; a later rebind of bit 0x400 reads
     * the value back through getStudentId.
     */
    private androidx.databinding.InverseBindingListener stateInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.externalReference
            //         is profile.setStudentId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateInput);
            // localize variables for thread safety
            // profile
            com.calvaria.model.profile3.Education profile = userModel;
            // profile != null
            boolean profileJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {
                profile.setStudentId(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2000, so a
     * binding that is still being built already reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The base constructor receives slots 2 to 7, 9, 10, 12 and 17 to 21; the remaining slots
        // are kept as private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (LinearLayout) bindings[17]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[21]
            , (TextInputAutoCompleteTextView) bindings[7]
            , (TextInputLayout) bindings[19]
            , (TextInputAutoCompleteTextView) bindings[2]
            , (TextInputLayout) bindings[18]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[20]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared once
        // the references are held.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[16];
        // Registers the included binding as a child of this one, so it is managed together with
        // the parent.
        setContainedBinding(this.mboundView16);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.countryInput.setTag(null);
        this.zipInput.setTag(null);
        this.stateInput.setTag(null);
        this.stateLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, the full-refresh bit. Overwriting the bits set earlier loses
                // nothing, because 0x2000 alone selects every update. The included binding is
                // invalidated as well, so both refresh in the same pass.
                mDirtyFlags = 8192L;
        }
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included loading layout also counts as pending work here.
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setIsValid(@Nullable java.lang.Boolean IsLoading) {
        this.isValid = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.isLoading);
        super.requestRebind();
    }
    @Override
    public void setGender(@Nullable java.lang.String emailText) {
        this.gender = emailText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.emailText);
        super.requestRebind();
    }
    @Override
    public void setUserModel(@Nullable com.calvaria.model.profile3.Education profileModel) {
        this.userModel = profileModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.profile);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String email) {
        this.address = email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.headline);
        super.requestRebind();
    }
    @Override
    public void setLocationModel(@Nullable com.calvaria.feat_member_profile_edition.education.ProfileCallback listener) {
        this.locationModel = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.listener);
        super.requestRebind();
    }
    @Override
    public void setStatusModel(@Nullable com.calvaria.model.state2.Resource statusModel) {
        this.statusModel = statusModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.status);
        super.requestRebind();
    }
    @Override
    public void setDateOfBirth(@Nullable java.lang.String summaryText) {
        this.dateOfBirth = summaryText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.summaryText);
        super.requestRebind();
    }
    @Override
    public void setProfileModel(@Nullable com.calvaria.model.state2.Resource profileModel) {
        this.profileModel = profileModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.saveStatus);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable com.calvaria.ui.image.SingleActionListener errorState) {
        this.validator = errorState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.errorState);
        super.requestRebind();
    }
    @Override
    public void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        this.isEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.isEditable);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsPublic) {
        this.isVisible = IsPublic;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.isPublic);
        super.requestRebind();
    }
    @Override
    public void setIsSaving(@Nullable java.lang.Boolean IsVisible) {
        this.isSaving = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.isVisible);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String title) {
        this.phone = title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int callbackId, @Nullable android.view.View view) {
        // localize variables for thread safety
        // locationModel
        com.calvaria.feat_member_profile_edition.education.ProfileCallback locationModel = this.locationModel;
        // locationModel != null
        boolean locationModelJavaLangObjectNull = false;

        locationModelJavaLangObjectNull = (locationModel) != (null);
        if (locationModelJavaLangObjectNull) {
            locationModel.onComplete();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under one lock, so a setter called during this pass marks
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditable = this.isEditable;
        java.lang.Boolean isSaving = this.isSaving;
        java.lang.String email = this.address;
        com.calvaria.ui.image.SingleActionListener errorState = this.validator;
        java.lang.String summaryText = this.dateOfBirth;
        java.lang.Boolean isPublic = this.isVisible;
        com.calvaria.model.state2.Resource status = this.statusModel;
        com.calvaria.model.state2.Resource profile = this.profileModel;
        java.lang.String title = this.phone;
        com.calvaria.model.profile3.Education profileModel = this.userModel;
        java.lang.String emailText = this.gender;
        java.lang.Boolean isLoading = this.isValid;
        // Unboxed only when isEditable or a full refresh is pending; otherwise the value is unused
        // because the slot 11 update is skipped.
        boolean isEditableUnboxed = ((dirtyFlags & 0x2002L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(isEditable) : false;
        boolean isSavingUnboxed = false;
        boolean statusLoading = false;
        boolean profileSuccess = false;
        boolean profileHasId = false;
        java.lang.String profileExternalReference = null;
        java.lang.String profileComment = null;
        java.lang.String profileLocationCity = null;

        // Example: with isSaving null and isPublic TRUE, isSavingUnboxed is false, so 0x10000 is
        // set, isPublicUnboxed becomes true and savingOrPublic is true; phoneLayout is shown while
        // stateLayout is hidden. With isSaving TRUE, 0x20000 is set instead and isPublic is never
        // unboxed.
        if ((dirtyFlags & 0x2044L) != 0) {
            isSavingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSaving);
            if (isSavingUnboxed) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            // read status.status == ResourceStatus.LOADING
            statusLoading = (status != null ? status.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.LOADING;
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // read profile.status == ResourceStatus.SUCCESS
            profileSuccess = (profile != null ? profile.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.SUCCESS;
        }
        // 0x3400 covers a new model, a new isValid or a full refresh. The nested 0x2400 check lets
        // a change of isValid alone skip rereading the text fields; those locals stay null but are
        // never applied, because the text update also needs 0x2400.
        if ((dirtyFlags & 0x3400L) != 0) {
                if((dirtyFlags & 0x2400L) != 0) {
                        com.calvaria.model.location.Place profileLocation = null;
                        if(profileModel != null) {
                            // read profile.externalReference
                            profileExternalReference = profileModel.getStudentId();
                            // read profile.comment
                            profileComment = profileModel.getComment();
                            // read profile.location
                            profileLocation = profileModel.getLocation();
                        }

                        if(profileLocation != null) {
                            // read profile.location.city
                            profileLocationCity = profileLocation.getCity();
                        }
                }
                // read profile.getId() != 0
                profileHasId = (profileModel != null ? profileModel.getId() : 0L) != 0L;
                if(profileHasId) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        boolean isPublicUnboxed = ((dirtyFlags & 0x10000L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(isPublic) : false;
        boolean isLoadingUnboxed = ((dirtyFlags & 0x8000L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(isLoading) : false;
        // the loading frame is only shown for a profile that already has an id
        if ((dirtyFlags & 0x3400L) == 0 || !profileHasId) {
            isLoadingUnboxed = false;
        }
        boolean savingOrPublic = ((dirtyFlags & 0x2044L) != 0) ? (isSavingUnboxed ? true : isPublicUnboxed) : false;

        // batch finished
        if ((dirtyFlags & 0x2400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, profileComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, profileLocationCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateInput, profileExternalReference);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Text watchers, the click handler and the loading message are set only on a full
            // refresh; they stay attached across later partial passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputAttrChanged);
            this.mboundView14.setOnClickListener(mCallback3);
            this.mboundView16.setMessage(ProfileEditBindingImpl.this.getRoot().getResources().getString(com.calvaria.feat_member_profile_edition.R.string.loading_message));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(stateInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateInputAttrChanged);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Driven by bit 0x800. The inverse listener on phoneInput feeds edits back into this
            // same bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, emailText);
        }
        if ((dirtyFlags & 0x2044L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.phoneLayout, savingOrPublic);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, email);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView1, profileSuccess);
            // The Resource is handed to the loading layout as it is, and the scroll view is shown
            // only when its status is SUCCESS.
            this.mboundView16.setState(profile);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView11, isEditableUnboxed);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Shown only when isValid is true and the model's id is non-zero, per the derived bits
            // above.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView13, isLoadingUnboxed);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView16.setCallback(errorState);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView8, statusLoading);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryInput, summaryText);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, title);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.stateLayout, isSavingUnboxed);
        }
        // Runs last, so the included layout applies the message, state and callback set on it
        // earlier in this same pass.
        executeBindingsOn(mboundView16);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each generic variable id to its typed setter and returns false for ids this
        // layout does not declare; a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (com.calvaria.feat_member_profile_edition.BindingIds.isLoading == variableId) {
            setIsValid((java.lang.Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.emailText == variableId) {
            setGender((java.lang.String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.profile == variableId) {
            setUserModel((com.calvaria.model.profile3.Education) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.headline == variableId) {
            setAddress((java.lang.String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.listener == variableId) {
            setLocationModel((com.calvaria.feat_member_profile_edition.education.ProfileCallback) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.status == variableId) {
            setStatusModel((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.summaryText == variableId) {
            setDateOfBirth((java.lang.String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.saveStatus == variableId) {
            setProfileModel((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.errorState == variableId) {
            setValidator((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.isEditable == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.isPublic == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.isVisible == variableId) {
            setIsSaving((java.lang.Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.title == variableId) {
            setPhone((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
