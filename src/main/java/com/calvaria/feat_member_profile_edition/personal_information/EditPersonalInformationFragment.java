/*
 * Works on a JSON deep copy of the profile passed in the arguments, so the arguments keep the
 * baseline that every unsaved-changes check compares against. onCreateView builds or restores that
 * copy, wires the date picker, the licence switch, two removable lists and two autocomplete
 * fields, and starts loading the choices through the activity-shared view model. Every edit path
 * changes the copy first and then reports isEditMode through getUnsavedChanges, either directly or
 * through onListsChanged. bindViewModel hands the copy to the view model for saving.
 */
package com.calvaria.feat_member_profile_edition.personal_information;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.R;
import com.calvaria.feat_member_profile_edition.binding.FragmentEditPersonalInformationBindingImpl;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.model.eligibility.WorkPermit;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Edits the member's birth date, driving licence, nationalities and work permits: each nationality
 * and work permit is picked from its list through an autocomplete field and shown in a list of
 * chosen items that can be removed.
 */
public final class EditPersonalInformationFragment extends BaseEditFragment {

    /**
     * One key serves two separate bundles: the arguments hold the original profile and the saved
     * instance state holds the edited copy.
     */
    private static final String PROFILE_ARGUMENT = "profile";

    private FragmentEditPersonalInformationBindingImpl binding;

    private ProfileEditionViewModel viewModel;

    /**
     * Working copy being edited. It is null until onCreateView runs, and isEditMode returns false
     * while it is null.
     */
    private MemberDetails profile;

    private PersonalInformationAdapter nationalitiesAdapter;

    private PersonalInformationAdapter workPermitsAdapter;

    /**
     * getOriginalProfile reads this argument again on each call, so it stays the fixed baseline
     * while the copy changes.
     */
    public static EditPersonalInformationFragment newInstance(MemberDetails profile) {
        EditPersonalInformationFragment fragment = new EditPersonalInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PROFILE_ARGUMENT, profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns an empty MemberDetails when the argument is absent, so callers never get null;
     * requireArguments throws if the fragment has no arguments at all.
     */
    private MemberDetails getOriginalProfile() {
        MemberDetails original = requireArguments().getParcelable(PROFILE_ARGUMENT);
        return original != null ? original : new MemberDetails();
    }

    @Override
    public void injectDependencies() {
        ProfileEditComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectPersonalInformation(this);
    }

    /**
     * Both birth dates go through String.valueOf, so two null dates compare equal and a null never
     * equals a set date. The lists are compared by equals on their elements. Example: original
     * nationalities [A] and copy [A, B] give true; removing B again gives false.
     */
    @Override
    public boolean isEditMode() {
        MemberDetails original = getOriginalProfile();
        return profile != null && (!profile.getNationalities().equals(original.getNationalities())
                || !profile.getWorkPermits().equals(original.getWorkPermits())
                || !String.valueOf(profile.getDateOfBirth()).equals(String.valueOf(original.getDateOfBirth()))
                || profile.getHasDrivingLicence() != original.getHasDrivingLicence());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        viewModel.editPersonalInformation(profile, success, failure);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_edit_personal_information, container, false);
        // Scoped to the activity, so all edit fragments in it share one view model.
        viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(ProfileEditionViewModel.class);

        // After recreation the edited copy comes back from onSaveInstanceState, so edits survive;
        // on first creation this is null.
        profile = savedInstanceState != null ? savedInstanceState.getParcelable(PROFILE_ARGUMENT) : null;
        if (profile == null) {
            // a copy: the arguments' profile stays the original that isEditMode compares with
            Gson gson = new Gson();
            // Serialising to JSON and back copies the nested lists too, so adding to or removing
            // from the copy's lists never changes the original's.
            profile = gson.fromJson(gson.toJson(getOriginalProfile()), MemberDetails.class);
        }
        binding.setProfile(profile);
        // the birth date, picked in a date picker; the driving licence, a switch
        binding.setText(profile.getDateOfBirth());
        // Not focusable, so a tap runs the click listener and opens the date picker instead of the
        // keyboard; the date can only arrive in the picker's format.
        binding.nameInput.setFocusable(false);
        binding.nameInput.setOnClickListener(view -> pickBirthDate());
        // Each toggle writes the copy and re-reports unsaved changes straight away.
        binding.visibilitySwitch.setOnCheckedChangeListener((button, checked) -> {
            profile.setHasDrivingLicence(checked);
            getUnsavedChanges().invoke(isEditMode());
        });

        View root = binding.getRoot();
        // Removal deletes the item from the copy's list, then onListsChanged refreshes both lists
        // and the unsaved-changes flag.
        nationalitiesAdapter = new PersonalInformationAdapter(item -> {
            profile.getNationalities().remove(item);
            onListsChanged();
            return Unit.INSTANCE;
        });
        workPermitsAdapter = new PersonalInformationAdapter(item -> {
            profile.getWorkPermits().remove(item);
            onListsChanged();
            return Unit.INSTANCE;
        });
        setUpList(root.findViewById(R.id.first_list), nationalitiesAdapter);
        setUpList(root.findViewById(R.id.second_list), workPermitsAdapter);
        // Fills both lists and reports the flag once: false for a fresh copy, true when an edited
        // copy was restored.
        onListsChanged();

        // Gives the binding two actions, one that calls loadNationalities again and one that calls
        // loadWorkPermits again.
        binding.setCallback(() -> viewModel.loadNationalities());
        binding.setPendingCallback(() -> viewModel.loadWorkPermits());
        // Runs on every load result. The resource goes to the binding each time, but setUpChoices
        // only refills the field on success. Using the view lifecycle owner detaches the observer
        // when the view is destroyed.
        viewModel.getNationalitiesLiveData().observe(getViewLifecycleOwner(), resource -> {
            binding.setStateModel(resource);
            setUpChoices(root.findViewById(R.id.first_autocomplete), resource, item -> {
                // The contains check stops duplicates: picking a nationality already chosen only
                // clears the field and refreshes. The cast relies on this list holding Nationality
                // items.
                if (!profile.getNationalities().contains(item)) {
                    profile.getNationalities().add((Nationality) item);
                }
            });
        });
        viewModel.getWorkPermits().observe(getViewLifecycleOwner(), resource -> {
            binding.setPendingStateModel(resource);
            setUpChoices(root.findViewById(R.id.second_autocomplete), resource, item -> {
                if (!profile.getWorkPermits().contains(item)) {
                    profile.getWorkPermits().add((WorkPermit) item);
                }
            });
        });
        // Both loads start after the observers are attached, so their results reach the fields
        // above.
        viewModel.loadNationalities();
        viewModel.loadWorkPermits();
        return root;
    }

    /**
     * The picker opens on the stored birth date, or on today when that date gives no positive
     * time.
     */
    private void pickBirthDate() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        long millis = DateHelper.INSTANCE.getTimeMillis(profile.getDateOfBirth(), "yyyy-MM-dd");
        // Only a positive result replaces today's date; zero or a negative value leaves the picker
        // on the current date.
        if (millis > 0) {
            date.setTimeInMillis(millis);
        }
        new android.app.DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // Calendar months start at zero, hence month + 1. Locale.ROOT keeps ASCII digits.
            // Example: the picker's (1990, 2, 5) gives "1990-03-05", which matches the yyyy-MM-dd
            // pattern parsed above.
            String birthDate = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day);
            profile.setDateOfBirth(birthDate);
            binding.setText(birthDate);
            getUnsavedChanges().invoke(isEditMode());
        }, date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH)).show();
    }

    private void setUpList(RecyclerView list, PersonalInformationAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Nested scrolling is off, so the list moves with the screen's outer scrolling container
        // instead of scrolling on its own.
        list.setNestedScrollingEnabled(false);
    }

    /**
     * Fills an autocomplete field with the loaded choices; picking one adds it to the profile.
     */
    private void setUpChoices(AutoCompleteTextView input, Resource<? extends List<? extends SelectableItem>> resource, ChoiceHandler handler) {
        // While the resource is loading, on error, or without data, the field keeps whatever
        // adapter it had before.
        if (resource == null || resource.getStatus() != ResourceStatus.SUCCESS || resource.getData() == null) {
            return;
        }
        // Final so the click listener below can look the picked name up in the same list it was
        // built from.
        final List<? extends SelectableItem> choices = resource.getData();
        List<String> names = new ArrayList<>();
        for (SelectableItem choice : choices) {
            names.add(choice.getName());
        }
        input.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, names));
        input.setThreshold(0);
        input.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The adapter holds only names, so the chosen item is found again by name; if two
            // choices share a name, the first one in the list wins.
            String name = (String) parent.getItemAtPosition(position);
            for (SelectableItem choice : choices) {
                if (choice.getName().equals(name)) {
                    handler.onChosen(choice);
                    break;
                }
            }
            // The field is cleared for the next pick, and both lists are refreshed whether or not
            // an item was added.
            input.setText("");
            onListsChanged();
        });
    }

    /**
     * Called after every list change so the two adapters and the unsaved-changes flag follow the
     * copy's lists.
     */
    private void onListsChanged() {
        nationalitiesAdapter.setItems(profile.getNationalities());
        workPermitsAdapter.setItems(profile.getWorkPermits());
        getUnsavedChanges().invoke(isEditMode());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the copy under the key that onCreateView reads back on recreation.
        if (profile != null) {
            outState.putParcelable(PROFILE_ARGUMENT, profile);
        }
    }

    /**
     * Lets setUpChoices add to either list; each caller casts the item to its own type.
     */
    private interface ChoiceHandler {
        void onChosen(SelectableItem item);
    }
}
