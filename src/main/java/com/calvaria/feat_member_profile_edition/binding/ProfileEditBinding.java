/*
 * Declares the view references and variable slots of a profile editing form and leaves every
 * setter abstract for a subclass to implement. The constructor takes fifteen views already looked
 * up by that subclass and keeps each in a public final field, so callers can reach the widgets
 * directly. The protected variable fields are left for the subclass to fill. Only emailText and
 * profileModel are exposed through getters; the other variables can be written but not read back
 * through this type.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;
import com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView;

public abstract class ProfileEditBinding extends ViewDataBinding {

  // views
  @NonNull
  public final EditText mEmailInput;
  @NonNull
  public final TextInputAutoCompleteTextView mNameInput;
  @NonNull
  public final TextInputLayout mNameLayout;
  @NonNull
  public final Switch mPublicSwitch;
  @NonNull
  public final TextInputInstantAutocompleteTextView mLocationInput;
  @NonNull
  public final TextInputLayout mLocationLayout;
  @NonNull
  public final TextInputEditText mHeadlineInput;
  @NonNull
  public final TextInputLayout mHeadlineLayout;
  /**
   * Filled from the constructor argument named bindings, not from an argument of its own name.
   */
  @NonNull
  public final LinearLayout mContainer;
  @NonNull
  public final TextInputEditText mSummaryInput;
  @NonNull
  public final TextInputLayout mSummaryLayout;
  @NonNull
  public final TextInputAutoCompleteTextView mIndustryInput;
  @NonNull
  public final TextInputLayout mIndustryLayout;
  @NonNull
  public final TextInputEditText mTitleInput;
  @NonNull
  public final TextInputLayout mTitleLayout;
  // variables
  protected String mEmailText;
  protected com.calvaria.model.profile3.Experience mProfileModel;
  /**
   * Boxed Booleans, so a variable that was never set stays null rather than false; whoever reads
   * them has to unbox them.
   */
  protected Boolean mIsLoading;
  protected Boolean mIsEditable;
  /**
   * Three separate Resource slots (mStatus, mSaveStatus, mProfile) are kept, so each can carry its
   * own state without affecting the others.
   */
  protected com.calvaria.model.state2.Resource mStatus;
  protected com.calvaria.model.state2.Resource mSaveStatus;
  protected String mFirstName;
  protected String mSummaryText;
  protected com.calvaria.feat_member_profile_edition.experience.EditCallback mListener;
  protected com.calvaria.model.state2.Resource mProfile;
  protected String mHeadline;
  protected com.calvaria.ui.image.SingleActionListener mErrorState;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The view arguments are stored without checks, in the order they are given, so a
   * subclass must pass them in exactly this order.
   */
  protected ProfileEditBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , @NonNull android.widget.EditText emailInput  
    , @NonNull com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView nameInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout nameLayout  
    , @NonNull android.widget.Switch publicSwitch  
    , @NonNull com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView locationInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout locationLayout  
    , @NonNull com.google.android.material.textfield.TextInputEditText headlineInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout headlineLayout  
    , @NonNull android.widget.LinearLayout bindings  
    , @NonNull com.google.android.material.textfield.TextInputEditText summaryInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout summaryLayout  
    , @NonNull com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView industryInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout industryLayout  
    , @NonNull com.google.android.material.textfield.TextInputEditText titleInput  
    , @NonNull com.google.android.material.textfield.TextInputLayout titleLayout  
    ) {
    // Java requires the superclass constructor to run first; the final view fields can only be
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmailInput = emailInput;
    this.mNameInput = nameInput;
    this.mNameLayout = nameLayout;
    this.mPublicSwitch = publicSwitch;
    this.mLocationInput = locationInput;
    this.mLocationLayout = locationLayout;
    this.mHeadlineInput = headlineInput;
    this.mHeadlineLayout = headlineLayout;
    this.mContainer = bindings;
    this.mSummaryInput = summaryInput;
    this.mSummaryLayout = summaryLayout;
    this.mIndustryInput = industryInput;
    this.mIndustryLayout = industryLayout;
    this.mTitleInput = titleInput;
    this.mTitleLayout = titleLayout;
  }
  /**
   * Every setter accepts null, so an implementation has to cope with a variable being cleared as
   * well as set.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);
  public abstract void setStatus(@Nullable com.calvaria.model.state2.Resource status);
  public abstract void setEmailText(@Nullable String emailText);
  /**
   * Returns whatever the subclass last stored, or null if emailText was never set.
   */
  @Nullable
  public String getEmailText() {
    return mEmailText;
  }
  public abstract void setProfileModel(@Nullable com.calvaria.model.profile3.Experience profileModel);
  /**
   * Returns the stored Experience as it is, or null until a subclass sets it.
   */
  @Nullable
  public com.calvaria.model.profile3.Experience getProfileModel() {
    return mProfileModel;
  }
  public abstract void setHeadline(@Nullable String headline);
  public abstract void setListener(@Nullable com.calvaria.feat_member_profile_edition.experience.EditCallback listener);
  public abstract void setSaveStatus(@Nullable com.calvaria.model.state2.Resource profile);
  public abstract void setErrorState(@Nullable com.calvaria.ui.image.SingleActionListener errorState);
  public abstract void setSummaryText(@Nullable String summaryText);
  public abstract void setTitleStatus(@Nullable com.calvaria.model.state2.Resource saveStatus);
  public abstract void setIsEditable(@Nullable Boolean IsEditable);
  public abstract void setTitle(@Nullable String firstName);
}
