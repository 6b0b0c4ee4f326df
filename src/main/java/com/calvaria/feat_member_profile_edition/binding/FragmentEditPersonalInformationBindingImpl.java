/*
 * Binds the personal-information edit form: a name input, a switch, two hinted input layouts, an
 * options container and two included loading_state bindings. Its inputs are a MemberDetails
 * profile, two Resource state models, two SingleActionListener callbacks and a text value. Each
 * setter stores its value, marks a dirty bit under the lock and requests a rebind. executeBindings
 * snapshots the bits and derives the hints, the switch state and the options visibility. It then
 * pushes callbacks and states into the two included bindings and runs their pending bindings in
 * the same pass. hasPendingBindings and invalidateAll also reach into both included bindings.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

public class FragmentEditPersonalInformationBindingImpl extends ProfileEditFormBinding {

    // views
    private final LinearLayout optionsContainer;
    private final TextInputLayout firstNameLayout;
    private final TextInputLayout lastNameLayout;
    private final StatefulItemBaseBinding firstLoadingState;
    private final StatefulItemBaseBinding secondLoadingState;

    private final FrameLayout loadingContainer;
    private final FrameLayout pickerContainer;
    private final FrameLayout photoContainer;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits are 0x1 callback, 0x2 profile, 0x4 stateModel, 0x8 pendingCallback, 0x10 text, 0x20
     * pendingStateModel and 0x40 full refresh. Bits 0x80 and above are set only on the local copy
     * inside executeBindings, to record which branch was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 14 slots. Slots 6 and 7, the photo and picker containers, each include a
        // loading_state layout whose binding lands in slot 8 or 9. Slots 10 to 13 hold id-only
        // views that are passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, new String[]{"loading_state"}, new int[]{8}, new int[]{LayoutIds.loading_state});
        sIncludes.setIncludes(7, new String[]{"loading_state"}, new int[]{9}, new int[]{LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.first_autocomplete, 10);
        sViewsWithIds.put(ViewIds.first_list, 11);
        sViewsWithIds.put(ViewIds.second_autocomplete, 12);
        sViewsWithIds.put(ViewIds.second_list, 13);
    }

    public FragmentEditPersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }


    @Override
    public void setStateModel(Resource stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(BindingIds.stateModel);
        super.requestRebind();
    }

    @Override
    public void setCallback(SingleActionListener callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    /**
     * This setter notifies under BindingIds.name, the same id that setVariable routes to setText.
     */
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0b10000L;
        }
        notifyPropertyChanged(BindingIds.name);
        super.requestRebind();
    }

    @Override
    public void setProfile(MemberDetails profile) {
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BindingIds.profile);
        super.requestRebind();
    }

    @Override
    public void setPendingStateModel(Resource pendingStateModel) {
        this.pendingStateModel = pendingStateModel;
        synchronized (this) {
            mDirtyFlags |= 0b100000L;
        }
        notifyPropertyChanged(BindingIds.pendingStateModel);
        super.requestRebind();
    }

    @Override
    public void setPendingCallback(SingleActionListener pendingCallback) {
        this.pendingCallback = pendingCallback;
        synchronized (this) {
            mDirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(BindingIds.pendingCallback);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included loading_state binding also counts, because
        // executeBindings runs both of them from here.
        if (firstLoadingState.hasPendingBindings()) {
            return true;
        }
        if (secondLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and every mask in executeBindings contains it.
            // Both included bindings are invalidated too, so their views are rewritten in the same
            // pass.
            mDirtyFlags = 0b1000000L;
        }
        firstLoadingState.invalidateAll();
        secondLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0b0L;
        }

        // extra booleans
        boolean isPendingSuccess = false;
        boolean isSuccess = false;
        // data model and nullable member variables
        SingleActionListener callback = null;
        MemberDetails profile = null;
        Resource stateModel = null;
        SingleActionListener pendingCallback = null;
        String text = null;
        Resource pendingStateModel = null;
        // list and arrays
        boolean driving = false;
        ArrayList<Nationality> nationalities = null;
        ArrayList<WorkPermit> workPermits = null;
        // size information
        int nationalitiesSize = 0;
        int workPermitsSize = 0;
        // data binding expressions and arrays
        boolean isNationalitySetEmpty = false;
        boolean isCertificatesSetEmpty = false;
        String firstHintint = null;
        String secondHint = null;


        callback = this.callback;
        profile = this.profile;
        stateModel = this.stateModel;
        pendingCallback = this.pendingCallback;
        text = this.text;
        pendingStateModel = this.pendingStateModel;

        // A null profile leaves both lists null and driving false.
        if ((dirtyFlags & 0b1000010L) != 0) {
            if (profile != null) {
                nationalities = profile.getNationalities();
                workPermits = profile.getWorkPermits();
                driving = profile.getHasDrivingLicence();
            }
        }


        if ((dirtyFlags & 0b1000010L) != 0) {
            // Null lists count as size 0. For example, a profile with 2 nationalities and no work
            // permits gives isNationalitySetEmpty false and isCertificatesSetEmpty true.
            nationalitiesSize = (nationalities != null) ? nationalities.size() : 0;
            workPermitsSize = (workPermits != null) ? workPermits.size() : 0;
        }
        if ((dirtyFlags & 0b1000010L) != 0) {
            isNationalitySetEmpty = nationalitiesSize == 0;
            isCertificatesSetEmpty = workPermitsSize == 0;
        }
        if ((dirtyFlags & 0b1000010L) != 0) {
            // Marker bits 0x800/0x1000 and 0x200/0x400 go into the local copy only, and no check
            // below tests them.
            if (isNationalitySetEmpty) {
                dirtyFlags |= 0b1000000000000L;
            } else {
                dirtyFlags |= 0b100000000000L;
            }
            if (isCertificatesSetEmpty) {
                dirtyFlags |= 0b10000000000L;
            } else {
                dirtyFlags |= 0b1000000000L;
            }
            // Empty nationalities switch firstNameLayout to the first_name_empty hint, and empty
            // work permits switch lastNameLayout to last_name_empty.
            firstHintint = firstNameLayout.getResources().getString(isNationalitySetEmpty ? StringIds.first_name_empty : StringIds.first_name);
            secondHint = lastNameLayout.getResources().getString(isCertificatesSetEmpty ? StringIds.last_name_empty : StringIds.last_name);
        }
        // 0b1100100 covers stateModel, pendingStateModel and the full refresh.
        if ((dirtyFlags & 0b1100100) != 0) {
            // the property is SUCCESS
            isPendingSuccess = ((pendingStateModel != null ? pendingStateModel.getStatus() : null) == ResourceStatus.SUCCESS);
            if (isPendingSuccess) {
                // 0x100 records that the pending model is SUCCESS, and the next statement requires
                // it before looking at stateModel.
                dirtyFlags |= 0b100000000L;
            } else {
                dirtyFlags |= 0b10000000L;
            }
        }
        // isSuccess ends true only when both pendingStateModel and stateModel report SUCCESS. For
        // example, pending SUCCESS with stateModel in any other status gives false, which hides
        // optionsContainer.
        isSuccess = ((dirtyFlags & 0b100000000L) != 0) && ((stateModel != null ? stateModel.getStatus() : null) == ResourceStatus.SUCCESS);
        if ((dirtyFlags & 0b1100100) != 0) {
            isSuccess = isPendingSuccess && isSuccess;
        }

        if ((dirtyFlags & 0b1010000L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, text);
        }
        if ((dirtyFlags & 0b1000010L) != 0) {
            // The switch reflects the profile's driving-licence flag and is rewritten only
            // together with the hints, on a profile change or a full refresh.
            CompoundButtonBindingAdapter.setChecked(visibilitySwitch, driving);
            firstNameLayout.setHint(firstHintint);
            lastNameLayout.setHint(secondHint);


        }
        if ((dirtyFlags & 0b1100100) != 0) {
            BindingAdapters.setVisibleOrGone(optionsContainer, isSuccess);
        }

        // Each included binding receives only the inputs whose bits changed. callback and
        // stateModel go to the first, and pendingCallback and pendingStateModel go to the second.
        if ((dirtyFlags & 0b1000001L) != 0) {
            this.firstLoadingState.setCallback(callback);
        }
        if ((dirtyFlags & 0b1000000L) != 0) {
            // Both loading messages use the same string and are set only on a full refresh.
            firstLoadingState.setMessage(getRoot().getResources().getString(StringIds.loading_message));
            secondLoadingState.setMessage(getRoot().getResources().getString(StringIds.loading_message));
        }
        //stateModel
        if ((dirtyFlags & 0b1000100L) != 0) {
            this.firstLoadingState.setState(stateModel);
        }
        //pendingCallback
        if ((dirtyFlags & 0b1001000L) != 0) {
            this.secondLoadingState.setCallback(pendingCallback);
        }
        if ((dirtyFlags & 0b1100000L) != 0) {
            secondLoadingState.setState(pendingStateModel);
        }
        // The included bindings run now, so the values just pushed reach their views in this same
        // pass.
        executeBindingsOn(this.firstLoadingState);
        executeBindingsOn(this.secondLoadingState);
    }

    private FragmentEditPersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbering from mapBindings: 4 is the name input, 5 the switch,
        // 10 and 12 the autocomplete views, and 11 and 13 the lists.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[4], (SwitchCompat) bindings[5], (RecyclerView) bindings[11], (TextInputInstantAutocompleteTextView) bindings[10], (TextInputInstantAutocompleteTextView) bindings[12], (RecyclerView) bindings[13]);

        // nameInput
        nameInput.setTag(null);

        visibilitySwitch.setTag(null);
        // loadingContainer
        loadingContainer = (FrameLayout) bindings[0];
        loadingContainer.setTag(null);
        optionsContainer = (LinearLayout) bindings[1];
        this.optionsContainer.setTag(null);
        firstNameLayout = (TextInputLayout) bindings[2];
        this.firstNameLayout.setTag(null);
        // load second layout
        lastNameLayout = (TextInputLayout) bindings[3];
        lastNameLayout.setTag(null);

        photoContainer = (FrameLayout) bindings[6];
        photoContainer.setTag(null);

        firstLoadingState  = (StatefulItemBaseBinding) bindings[8];
        // This registers the included binding with this one, so its rebinds are driven from this
        // parent.
        setContainedBinding(firstLoadingState );




        pickerContainer = (FrameLayout) bindings[7];
        pickerContainer.setTag(null);
        secondLoadingState = (StatefulItemBaseBinding) bindings[9];
        setContainedBinding(secondLoadingState);

        setRootTag(root);
        // The constructor ends in invalidateAll, so the first pass rewrites every view, including
        // those of the included bindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.stateModel == variableId) {
            setStateModel((Resource) variable);
        } else if (BindingIds.callback == variableId) {
            setCallback((SingleActionListener) variable);
        } else if (BindingIds.name == variableId) {
            setText((String) variable);
        } else if (BindingIds.profile == variableId) {
            setProfile((MemberDetails) variable);
        } else if (BindingIds.pendingStateModel == variableId) {
            setPendingStateModel((Resource) variable);
        } else if (BindingIds.pendingCallback == variableId) {
            setPendingCallback((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
