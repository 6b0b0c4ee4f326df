/*
 * Declares the binding contract for a profile fields form: two input views fixed at construction,
 * plus one protected field per bound variable. Each field is written by an abstract setter that a
 * subclass implements. Only the profile has a public getter, which returns whatever the last
 * setProfile stored, or null before any.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_member_profile_edition.section.SectionEditListener;
import com.calvaria.model.profile3.Section;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.ViewVisibility;

public abstract class ProfileFieldsBindingBase extends ViewDataBinding {

    public final EditText inputField;
    public final TextInputEditText textField;
    /**
     * Two loading states are kept apart, one for the name and one for the last name.
     */
    protected LoadingResource nameStatus;
    protected SectionEditListener fieldListener;
    protected Boolean hasPhoto;
    protected Boolean isEditable;
    protected LoadingResource lastNameStatus;
    protected ViewVisibility validation;
    protected Uri photoUri;
    protected Section profile;

    /**
     * localFieldCount goes on to ViewDataBinding, and the two views stay reachable as public final
     * fields.
     */
    protected ProfileFieldsBindingBase(Object bindingComponent, View root, int localFieldCount, EditText inputField, TextInputEditText textField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.textField = textField;
    }

    public abstract void setNameStatus(@Nullable LoadingResource nameStatus);

    public abstract void setValidation(@Nullable ViewVisibility validation);

    public abstract void setIsEditable(@Nullable Boolean isEditable);

    public abstract void setHasPhoto(@Nullable Boolean hasPhoto);

    public abstract void setPhotoUri(@Nullable Uri photoUri);

    public abstract void setFieldListener(@Nullable SectionEditListener fieldListener);

    public abstract void setLastNameStatus(@Nullable LoadingResource lastNameStatus);

    public abstract void setProfile(@Nullable Section profile);

    @Nullable
    public Section getProfile() {
        return profile;
    }
}
