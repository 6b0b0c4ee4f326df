/*
 * Binds the member profile edit screen: several text inputs, a public switch, spinners and
 * containers, plus an included loading-state layout with its own child binding. Setters store a
 * value, OR one bit into mDirtyFlags and request a rebind; executeBindings later takes and clears
 * the bits and updates only the views whose bits are set, with bit 0x1000 standing for a full
 * refresh. Text typed into the email and summary inputs is copied back into the current Experience
 * model by two inverse listeners, and clicks on the submit view reach EditCallback.onComplete
 * through onItemClicked.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.model.profile3.Experience;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;
import com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView;

public class MemberProfileEditionBinding extends ProfileEditBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final FrameLayout contentContainer;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final FrameLayout loadingContainer;
    /**
     * Binding of the included loading-state layout; executeBindings gives it a state, a callback
     * and a message, and refreshes it at the end of every pass.
     */
    @NonNull
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingStateBinding;
    @NonNull
    private final ProgressBar loadingSpinner;
    @NonNull
    private final ProgressBar saveSpinner;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Copies the email input's text into the current model through setEmail; while no model is
     * set, the typed text stays only in the view.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the email text binding
            String emailValue = TextViewBindingAdapter.getTextString(mEmailInput);
            Experience profileModel = mProfileModel;
            boolean profileModelJavaLangObjectNull = false;
            profileModelJavaLangObjectNull = (profileModel) != (null);
            if (profileModelJavaLangObjectNull) {
                profileModel.setEmail(emailValue);
            }
        }
    };
    /**
     * Writes the job title field's text back into the current profile model. Nothing is stored while
     * the model is null.
     */
    private InverseBindingListener summaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the job title text binding
            String textAreaValue = TextViewBindingAdapter.getTextString(mSummaryInput);
            Experience profileModel = mProfileModel;
            boolean profileModelJavaLangObjectNull = false;
            profileModelJavaLangObjectNull = (profileModel) != (null);
            if (profileModelJavaLangObjectNull) {
                profileModel.setJobTitle(textAreaValue);
            }
        }
    };

    /**
     * mapBindings fills 24 slots: 0 to 16 hold the tagged views and the included layout's binding,
     * and 17 to 23 hold the views found by id through sViewsWithIds.
     */
    public MemberProfileEditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Sets the new model used for binding
     * @param isLoading New value for the property
     */
    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        // isLoading only matters when the model has a non-zero id; see the 0x1900 branch in
        // executeBindings.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.isLoading);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param profileState New value for the property
     */
    @Override
    public void setStatus(@Nullable com.calvaria.model.state2.Resource profileState) {
        // mStatus set here controls only loadingSpinner, which is shown while its status is
        // LOADING.
        this.mStatus = profileState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.profileState);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param bio New value for the property
     */
    @Override
    public void setEmailText(@Nullable String bio) {
        this.mEmailText = bio;
    }
    /**
     * Sets the new model used for binding
     * @param titleText New value for the property
     */
    @Override
    public void setTitle(@Nullable String titleText) {
        // The value stored here is written into mLocationInput when bit 0x400 is processed.
        this.mFirstName = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.titleText);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param skillsState New value for the property
     */
    @Override
    public void setSaveStatus(@Nullable com.calvaria.model.state2.Resource skillsState) {
        // mProfile set here decides whether the scroll view is shown (only on SUCCESS), and it is
        // handed to the loading-state binding as its state.
        this.mProfile = skillsState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.skillsState);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param adapter New value for the property
     */
    @Override
    public void setErrorState(@Nullable com.calvaria.ui.image.SingleActionListener adapter) {
        // Passed to the loading-state binding as its callback on the next pass.
        this.mErrorState = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.adapter);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param companyName New value for the property
     */
    @Override
    public void setHeadline(@Nullable String companyName) {
        // Written into mHeadlineInput unless the model is public, in which case the input gets an
        // empty string.
        this.mHeadline = companyName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.companyName);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param profile New value for the property
     */
    @Override
    public void setProfileModel(@Nullable com.calvaria.model.profile3.Experience profile) {
        // Bit 0x800 makes executeBindings re-read every field derived from the model: the input
        // texts, the public switch, the headline and the progress container.
        this.mProfileModel = profile;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.profile);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param photoState New value for the property
     */
    @Override
    public void setListener(@Nullable com.calvaria.feat_member_profile_edition.experience.EditCallback photoState) {
        // Bit 0x1 drives no view; onItemClicked reads mListener at click time, so a new listener
        // is used from the next click on.
        this.mListener = photoState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.listener);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param locationState New value for the property
     */
    @Override
    public void setTitleStatus(@Nullable com.calvaria.model.state2.Resource locationState) {
        // mSaveStatus set here controls only saveSpinner, which is visible while its status is
        // LOADING.
        this.mSaveStatus = locationState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.locationState);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param enabledState New value for the property
     */
    @Override
    public void setIsEditable(@Nullable Boolean enabledState) {
        // Null or false hides contentContainer; only TRUE shows it.
        this.mIsEditable = enabledState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.enabledState);
        super.requestRebind();
    }
    /**
     * Sets the new model used for binding
     * @param subtitle New value for the property
     */
    @Override
    public void setSummaryText(@Nullable String subtitle) {
        // Shown in mTitleInput when bit 0x20 is processed.
        this.mSummaryText = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.calvaria.feat_member_profile_edition.BindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loading-state binding counts as well, so pending work in it keeps this
        // binding pending.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * invalidates all local and children bindings
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 replaces earlier bits and is part of every mask in executeBindings, so the
            // next pass refreshes every view; the child binding is invalidated too.
            mDirtyFlags = 0x1000L;
        }
        loadingStateBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final void onItemClicked(int id, @NonNull android.view.View view) {
        // Only the submit view is given this handler, so the id is not checked, and a null
        // listener makes the click do nothing.
        com.calvaria.feat_member_profile_edition.experience.EditCallback listener = mListener;

        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onComplete();
        }
    }
    /**
     * Each view update sits behind a mask of the bits that feed it, always including 0x1000, so
     * one setter call touches only the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during the pass
            // sets a new bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read every variable once so all views in this pass see one consistent set of values.
        java.lang.Boolean isEditable = mIsEditable;
        com.calvaria.model.state2.Resource status = mStatus;
        java.lang.String headline = mHeadline;
        com.calvaria.model.state2.Resource saveStatus = mSaveStatus;
        java.lang.String summaryText = mSummaryText;
        com.calvaria.ui.image.SingleActionListener errorState = mErrorState;
        java.lang.Boolean isLoading = mIsLoading;
        com.calvaria.model.state2.Resource profile = mProfile;
        java.lang.String firstName = mFirstName;
        Experience profileModel = mProfileModel;
        // A null isEditable unboxes to false, which hides contentContainer.
        boolean isEditableValue = (dirtyFlags & 0x1002L) != 0 ? ViewDataBinding.safeUnbox(isEditable) : false;
        boolean hasId = true;
        // Each loading or success test compares the Resource's status with a ResourceStatus
        // constant, and a null Resource counts as neither.
        boolean isStatusLoading = (dirtyFlags & 0x1004L) != 0
                && (status != null ? status.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.LOADING;
        boolean isSaveLoading = (dirtyFlags & 0x1010L) != 0
                && (saveStatus != null ? saveStatus.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.LOADING;
        boolean isProfileLoaded = (dirtyFlags & 0x1200L) != 0
                && (profile != null ? profile.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.SUCCESS;
        String email = null;
        String locationName = null;
        String companyName = null;
        String summary = null;
        boolean isNotPublic = false;
        boolean profileModelIsPublic = false;

        // 0x1908 joins every bit that feeds the model-derived values: the model (0x800), isLoading
        // (0x100), headline (0x8) and a full refresh.
        if ((dirtyFlags & 0x1908L) != 0) {
            if ((dirtyFlags & 0x1800L) != 0) {
                com.calvaria.model.location.Location location = null;
                com.calvaria.model.job.Company company = null;
                // A null model leaves email, location, company and summary null, which blanks the
                // matching inputs.
                if (profileModel != null) {
                    email = profileModel.getEmail();
                    location = profileModel.getLocation();
                    company = profileModel.getCompany();
                    summary = profileModel.getJobTitle();
                }
                // Location and company names stay null when either object is missing.
                locationName = location != null ? location.getName() : null;
                if (company != null) {
                    companyName = company.getName();
                }
            }

            // Runs on a model or headline change: isPublic decides the headline text and, on a
            // model change, the switch and the headline input's enabled state.
            if ((dirtyFlags & 0x1808L) != 0) {
                if (profileModel != null) {
                    // A null model counts as not public.
                    profileModelIsPublic = profileModel.isPublic();
                }
                if (profileModelIsPublic) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // isNotPublic is computed only when the model changed, the only case in which it
                // is applied to the headline input.
                isNotPublic = (dirtyFlags & 0x1800L) != 0 ? !profileModelIsPublic : false;
            }
            // Runs on a model or isLoading change, the two inputs of the progress container.
            if ((dirtyFlags & 0x1900L) != 0) {
                // A null model counts as id 0, so hasId becomes false. Example: with id 42 and
                // isLoading TRUE, bit 0x10000 is set, isLoadingValue becomes true and
                // progressContainer is shown; with id 0 it stays gone whatever isLoading holds.
                if ((profileModel != null ? profileModel.getId() : 0L) == 0L) {
                    hasId = false;
                }
                if (hasId) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                // Without a relevant bit hasId is false; it is read again only behind the same
                // 0x1900 check.
                hasId = false;
            }
        } else {
            hasId = false;
        }

        boolean isLoadingValue = false;
        // Bit 0x10000 is set above only when the model has a non-zero id, so isLoading is ignored
        // for a model without one.
        if ((dirtyFlags & 0x10000L) != 0) {
            isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
        }
        String headlineText = null;
        if ((dirtyFlags & 0x1808L) != 0) {
            // a public profile shows an empty headline
            headlineText = profileModelIsPublic ? "" : headline;
        }
        // && binds tighter than ?:, so this is isLoadingValue only when bit 0x1900 is set and the
        // model has an id, and false otherwise.
        boolean isProgressVisible = (dirtyFlags & 0x1900L) != 0 && hasId ? isLoadingValue : false;
        if ((dirtyFlags & 0x1800L) != 0) {
            // The switch mirrors isPublic, and the headline input is enabled only for a profile
            // that is not public.
            TextViewBindingAdapter.setText(mEmailInput, email);
            TextViewBindingAdapter.setText(mNameInput, companyName);
            CompoundButtonBindingAdapter.setChecked(mPublicSwitch, profileModelIsPublic);
            mHeadlineInput.setEnabled(isNotPublic);
            TextViewBindingAdapter.setText(mSummaryInput, summary);
            TextViewBindingAdapter.setText(mIndustryInput, locationName);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Text watchers, the submit click listener and the loading message are set only on a
            // full refresh, since none of them depends on a variable.
            TextViewBindingAdapter.setTextWatcher(mEmailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , emailTextListener);
            TextViewBindingAdapter.setTextWatcher(mSummaryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , summaryTextListener);
            this.submitText.setOnClickListener(submitClickListener);
            // The message is looked up in the root view's resources on each full refresh.
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(com.calvaria.feat_member_profile_edition.StringIds.loadingMessage));
        }
        // The value from setTitle goes into mLocationInput.
        if ((dirtyFlags & 0x1400L) != 0) {
            TextViewBindingAdapter.setText(mLocationInput, firstName);
        }
        // Runs on a headline or model change, so toggling isPublic also swaps the headline between
        // an empty string and the stored headline.
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(mHeadlineInput, headlineText);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The scroll view is visible only while mProfile's status is SUCCESS, and the same
            // Resource drives the loading-state layout.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.scrollView, isProfileLoaded);
            this.loadingStateBinding.setState(profile);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.contentContainer, isEditableValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.progressContainer, isProgressVisible);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.loadingStateBinding.setCallback(errorState);
        }
        // loadingSpinner follows mStatus, and saveSpinner below follows mSaveStatus.
        if ((dirtyFlags & 0x1004L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingSpinner, isStatusLoading);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.saveSpinner, isSaveLoading);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // The value from setSummaryText goes into mTitleInput.
            TextViewBindingAdapter.setText(mTitleInput, summaryText);
        }
        // Runs the child binding's pending work now so it updates in the same pass as this layout.
        ViewDataBinding.executeBindingsOn(this.loadingStateBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): enabledState
        flag 2 (0x4L): profileState
        flag 3 (0x8L): companyName
        flag 4 (0x10L): locationState
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): adapter
        flag 8 (0x100L): isLoading
        flag 9 (0x200L): skillsState
        flag 10 (0x400L): titleText
        flag 11 (0x800L): profile
        flag 12 (0x1000L): null
        flag 13 (0x2000L): profile.isPublic() is false
        flag 14 (0x4000L): profile.isPublic() is true
        flag 15 (0x8000L): profile.getId() == 0
        flag 16 (0x10000L): profile.getId() != 0
    flag mapping end*/

    static {
        // The layout at index 15 includes one loading_state layout, whose binding goes into slot
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(15, new String[]{"loading_state"}, new int[]{16}, new int[]{com.calvaria.ui.LayoutIds.loadingState});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 17 to 23.
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.container, 17);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.industryLayout, 18);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.nameLayout, 19);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.locationLayout, 20);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.titleLayout, 21);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.summaryLayout, 22);
        sViewsWithIds.put(com.calvaria.feat_member_profile_edition.ViewIds.headlineLayout, 23);
    }
    // views
    private MemberProfileEditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // Each cast relies on the slot order mapBindings produced; a wrong index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (TextInputAutoCompleteTextView) bindings[3]
            , (TextInputLayout) bindings[19]
            , (Switch) bindings[10]
            , (TextInputInstantAutocompleteTextView) bindings[5]
            , (TextInputLayout) bindings[20]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[23]
            , (LinearLayout) bindings[17]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[18]
            , (TextInputAutoCompleteTextView) bindings[6]
            , (TextInputLayout) bindings[21]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[22]
            );
        // Clear the tags mapBindings used to locate the bound views.
        this.mEmailInput.setTag(null);
        this.mNameInput.setTag(null);
        this.mPublicSwitch.setTag(null);
        this.mLocationInput.setTag(null);
        this.mHeadlineInput.setTag(null);
        this.mSummaryInput.setTag(null);
        this.mIndustryInput.setTag(null);
        // Slots 0, 1, 11, 13, 14, 15, 4 and 7 hold the views this class keeps for itself.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentContainer = (android.widget.FrameLayout) bindings[11];
        this.contentContainer.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[13];
        this.progressContainer.setTag(null);
        this.submitText = (android.widget.TextView) bindings[14];
        this.submitText.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[15];
        this.loadingContainer.setTag(null);
        this.loadingStateBinding = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[16];
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.loadingStateBinding);
        this.loadingSpinner = (android.widget.ProgressBar) bindings[4];
        this.loadingSpinner.setTag(null);
        this.saveSpinner = (android.widget.ProgressBar) bindings[7];
        this.saveSpinner.setTag(null);
        this.mTitleInput.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // listeners
        submitClickListener = new PositionClickListener(this, 1);
        // invalidate all to trigger first binding
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark bits here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id goes to its setter; an unknown id returns false and changes nothing.
        if (com.calvaria.feat_member_profile_edition.BindingIds.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.profileState == variableId) {
            setStatus((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.titleText == variableId) {
            setTitle((String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.skillsState == variableId) {
            setSaveStatus((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.adapter == variableId) {
            setErrorState((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.companyName == variableId) {
            setHeadline((String) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.profile == variableId) {
            setProfileModel((com.calvaria.model.profile3.Experience) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.listener == variableId) {
            setListener((com.calvaria.feat_member_profile_edition.experience.EditCallback) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.locationState == variableId) {
            setTitleStatus((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.enabledState == variableId) {
            setIsEditable((Boolean) variable);
        } else if (com.calvaria.feat_member_profile_edition.BindingIds.subtitle == variableId) {
            setSummaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
