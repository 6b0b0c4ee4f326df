/*
 * Abstract data-binding contract for the profile edition form. It exposes fourteen views (the
 * inputs, their TextInputLayout wrappers and an address container) as public final fields. It also
 * declares the form's variables: text values, state resources, listeners and Boolean switches.
 * Concrete subclasses pass the resolved views through the constructor and implement every setter,
 * so this class stores only the views and returns fields through its getters.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.education.ProfileCallback;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileEditionFormBinding extends ViewDataBinding {

    /**
     * Boxed Boolean fields such as isSaving, isValid, isEditable and isVisible can hold null,
     * which is distinct from false for any code that unboxes them.
     */
    protected Boolean isSaving;

    protected String phone;

    protected Education userModel;

    public final EditText nameInput;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final LinearLayout addressContainer;

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    /**
     * City and country use an autocomplete text view rather than a plain edit text, each wrapped
     * in its own TextInputLayout.
     */
    public final TextInputAutoCompleteTextView cityInput;

    public final TextInputLayout cityLayout;

    public final TextInputAutoCompleteTextView countryInput;

    public final TextInputLayout countryLayout;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    public final TextInputEditText stateInput;

    public final TextInputLayout stateLayout;

    protected String dateOfBirth;

    protected String address;

    protected String name;

    /**
     * profileModel and statusModel have the same Resource type, so only their setters and binding
     * ids tell them apart.
     */
    protected com.calvaria.model.state2.Resource profileModel;

    protected Resource statusModel;

    protected SingleActionListener validator;

    protected ProfileCallback locationModel;

    protected Boolean isValid;

    protected Boolean isEditable;

    protected Boolean isVisible;

    /**
     * Each view argument is stored once into its final field; subclasses must pass their resolved
     * views in exactly this parameter order.
     */
    protected ProfileEditionFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameInput,
                                        TextInputEditText phoneInput, TextInputLayout phoneLayout, LinearLayout addressContainer,
                                        TextInputEditText addressInput, TextInputLayout addressLayout,
                                        com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView cityInput,
                                        TextInputLayout cityLayout,
                                        com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView countryInput,
                                        TextInputLayout countryLayout, TextInputEditText zipInput,
                                        TextInputLayout zipLayout, TextInputEditText stateInput,
                                        TextInputLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.addressContainer = addressContainer;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
    }

    public abstract void setIsSaving(Boolean isSaving);

    public abstract void setPhone(String phone);

    public String getName() {
        return this.name;
    }

    /**
     * Returns the userModel field, which is null until a subclass stores an Education there.
     */
    public Education getUserModel() {
        return this.userModel;
    }

    public abstract void setUserModel(Education theUserModel);

    public abstract void setAddress(String address);

    public abstract void setLocationModel(ProfileCallback locationModel);

    public abstract void setProfileModel(com.calvaria.model.state2.Resource profileModel);

    public abstract void setDateOfBirth(String dateOfBirth);

    public abstract void setStatusModel(Resource statusModel);

    public abstract void setValidator(SingleActionListener validator);

    public abstract void setIsValid(Boolean isValid);

    public abstract void setIsEditable(Boolean isEditable);

    public abstract void setIsVisible(Boolean isVisible);

    public abstract void setGender(String gender);

}
