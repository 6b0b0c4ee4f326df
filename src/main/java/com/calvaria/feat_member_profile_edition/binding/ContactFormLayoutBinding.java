/*
 * Concrete binding for the contact form layout that pushes variables into the views and pulls user
 * edits back out. Each setter stores its value, ORs a bit into dirtyFlags (profile 1, email 2, bio
 * 4, firstName 8, full refresh 16) and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose bits are set. Four InverseBindingListener
 * watchers are attached on the first full refresh and copy edits back. Two of them write into the
 * current MemberDetails, and the other two go through the binding's own setters, which mark bits
 * and cause another rebind.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.BR;
import com.calvaria.feat_member_profile_edition.R;
import com.calvaria.model.profile3.MemberDetails;

public class ContactFormLayoutBinding extends ContactFormBinding {

    private static final ViewDataBinding.IncludedLayouts nullIncludes = null;

    /**
     * Maps view ids to binding slots for the views located by id rather than by binding tag; it is
     * filled in the static block.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final NestedScrollView scrollView;

    /**
     * Display-only TextView for the SpannableString bio; no watcher is attached to it, so nothing
     * flows back from it.
     */
    private final TextView bioText;

    /**
     * Copies the email field's text into the profile's contact email; while no profile is set, the
     * edit is not stored anywhere.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputTextString = TextViewBindingAdapter.getTextString(emailInput);
            MemberDetails currentProfile = profile;
            boolean notNullInProfile = currentProfile != null;
            if (notNullInProfile) {
                currentProfile.setContactEmail(emailInputTextString);
            }
        }
    };

    /**
     * Routes first-name edits through setFirstName, which marks bit 8 and requests a rebind. That
     * rebind writes the same text back into firstNameInput, and TextViewBindingAdapter.setText
     * skips text equal to what the view already shows.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameString = TextViewBindingAdapter.getTextString(firstNameInput);
            ContactFormLayoutBinding binding = ContactFormLayoutBinding.this;
            String previousFirstName = binding.firstName;
            boolean isReferenceableInThisComponent = binding != null;
            if (isReferenceableInThisComponent) {
                binding.setFirstName(firstNameString);
            }
        }
    };

    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameString = TextViewBindingAdapter.getTextString(lastNameInput);
            ContactFormLayoutBinding binding = ContactFormLayoutBinding.this;
            String previousEmail = binding.email;
            boolean isReferenceableInThisComponent = binding != null;
            if (isReferenceableInThisComponent) {
                binding.setEmail(lastNameString);
            }
        }
    };

    /**
     * Stores the phone field's text as the profile's Skype value, the reverse of the one-way
     * binding that fills phoneInput from getSkype; the edit is dropped when profile is null.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneString = TextViewBindingAdapter.getTextString(phoneInput);
            MemberDetails currentProfile = profile;
            boolean notNullInProfile = currentProfile != null;
            if (notNullInProfile) {
                currentProfile.setSkype(phoneString);
            }
        }
    };

    /**
     * Pending-update bits, written by the setters and invalidateAll and cleared by
     * executeBindings; outside the constructor every access is under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Slots 6 to 8 are found by id and slots 0 to 5 by layout tags, which gives the nine slots
        // passed to mapBindings.
        viewsWithIds.put(R.id.container_layout, 6);
        viewsWithIds.put(R.id.last_name_layout, 7);
        viewsWithIds.put(R.id.first_name_layout, 8);
    }

    public ContactFormLayoutBinding(DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree and returns an array indexed by slot, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, nullIncludes, viewsWithIds));
    }

    private ContactFormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (LinearLayout) bindings[6], (TextInputEditText) bindings[3], (TextInputLayout) bindings[8], (TextInputEditText) bindings[2], (TextInputLayout) bindings[7], (TextInputEditText) bindings[4]);
        // -1 marks everything dirty until invalidateAll below replaces it with the single
        // full-refresh bit 16.
        this.dirtyFlags = -1L;

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.emailInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bioText = (TextView) bindings[5];
        this.bioText.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setBio(SpannableString bio) {
        this.bio = bio;
        // The lock only guards the flag word; notifyPropertyChanged and requestRebind run outside
        // it.
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.bio);
        super.requestRebind();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.firstName);
        super.requestRebind();
    }

    @Override
    public void setProfile(MemberDetails profile) {
        this.profile = profile;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    /**
     * True until executeBindings clears the bits, including right after construction, because
     * invalidateAll leaves bit 16 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing is enough because bit 16 is in every mask tested by
            // executeBindings, so it forces every view update and the watcher attachment.
            this.dirtyFlags = 16L;
        }

        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is no field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MemberDetails profile;
        String email;
        SpannableString bio;
        String firstName;
        String profileSkypeGetProfileGetContactEmailProfileNullNull;
        String profileContactEmailGetProfileSkypeProfileNullNull;
        // Snapshot and clear under the lock, so that setter calls arriving during the pass set
        // fresh bits and trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        profile = this.profile;
        email = this.email;
        bio = this.bio;
        firstName = this.firstName;
        // Mask 17 is profile (1) or full refresh (16). For example, after setProfile(null) the
        // flags are 1, the profile branch is skipped, and both the email and phone inputs are
        // given null text.
        long tryEmailNotNullAnd = dirtyFlags & 17L;
        if (tryEmailNotNullAnd != 0L && profile != null) {
            String skypeAddress = profile.getSkype();
            String email1 = profile.getContactEmail();
            profileSkypeGetProfileGetContactEmailProfileNullNull = skypeAddress;
            profileContactEmailGetProfileSkypeProfileNullNull = email1;
        } else {
            profileSkypeGetProfileGetContactEmailProfileNullNull = null;
            profileContactEmailGetProfileSkypeProfileNullNull = null;
        }

        // Masks 18, 20 and 24 pair the email, bio and firstName bits with full refresh 16, so each
        // view is set only when its own variable changed or on a full refresh.
        long field4BioCheckFour = dirtyFlags & 18L;
        long field2EmailFieldNullCheck = dirtyFlags & 20L;
        long field8FirstNameCheckFour = dirtyFlags & 24L;
        if (tryEmailNotNullAnd != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, profileContactEmailGetProfileSkypeProfileNullNull);
            TextViewBindingAdapter.setText(this.phoneInput, profileSkypeGetProfileGetContactEmailProfileNullNull);
        }

        // Watchers are installed only on a full refresh; later passes leave these same watcher
        // instances in place on the views.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
        }

        if (field2EmailFieldNullCheck != 0L) {
            TextViewBindingAdapter.setText(this.bioText, bio);
        }

        if (field8FirstNameCheckFour != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
        }

        if (field4BioCheckFour != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, email);
        }

    }

    /**
     * Generic data-binding entry point. It returns false for ids this layout does not declare, and
     * a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bio == variableId) {
            setBio((SpannableString) variable);
        } else if (BR.email == variableId) {
            setEmail((String) variable);
        } else if (BR.firstName == variableId) {
            setFirstName((String) variable);
        } else if (BR.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
