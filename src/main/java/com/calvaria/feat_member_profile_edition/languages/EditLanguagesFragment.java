/*
 * Edits the member's list of languages. It fills a LanguagesAdapter with the languages the
 * activity-scoped ProfileEditionViewModel loads, then sets the chosen list from saved state, from
 * the profile argument or from one default entry, and can add a language named in the launching
 * activity's link. A Gson copy of the profile is the baseline that isEditMode compares the adapter
 * list against. bindViewModel sends the adapter list to the view model, and onSaveInstanceState
 * stores both the baseline and the edited list for onCreateView and the load observer to restore.
 */
package com.calvaria.feat_member_profile_edition.languages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile_edition.BaseEditFragment;
import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.ProfileEditionViewModel;
import com.calvaria.feat_member_profile_edition.binding.AbstractListBinding;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponent;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditComponentImpl;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class EditLanguagesFragment extends BaseEditFragment {

    public static final Factory Companion = new Factory(null);

    /**
     * Set in onCreateView and null before it, which is why bindViewModel and the retry listener
     * check for null.
     */
    private ProfileEditionViewModel viewModel;
    private final Lazy adapterLazy;
    private MemberDetails profile;

    public EditLanguagesFragment() {
        // The adapter is built on the first getAdapter() call, not when the fragment is
        // constructed, so getToaster() is read at that point. Its toggle callback forwards
        // edit-mode changes to getUnsavedChanges().
        adapterLazy = LazyKt.lazy(() -> new LanguagesAdapter(this, getToaster(), new ToggleCallback(this)));
        // This is the baseline for isEditMode. It holds this empty MemberDetails only until
        // onCreateView replaces it with the restored or copied profile.
        profile = new MemberDetails(null, 0L, null, null, null, null, 0, null, null, null, null, null, null, null,
                0, null, null, null, null, null, false, null, null, false,
                null, null, null, null, null, null, null, 0, null, null, false, false, -1, 15, null);
    }

    /**
     * Static accessor that the anonymous retry listener in onCreateView uses to reach the field.
     * It returns null before onCreateView.
     */
    public static final ProfileEditionViewModel getViewModel(EditLanguagesFragment fragment) {
        return fragment.viewModel;
    }

    private final LanguagesAdapter getAdapter() {
        return (LanguagesAdapter) adapterLazy.getValue();
    }

    /**
     * Never returns null: when there are no arguments or no "profile" entry, it builds a fresh
     * empty MemberDetails.
     */
    private final MemberDetails getArgumentProfile() {
        Bundle arguments = this.getArguments();
        MemberDetails parcelable = (arguments == null) ? null : (MemberDetails) arguments.getParcelable("profile");
        return (parcelable == null) ? new MemberDetails(null, 0L, null, null, null, null, 0, null, null,
                null, null, null, null, null, 0, null, null, null, null,
                null, false, null, null, false, null, null, null, null, null, null, null, 0, null, null, false, false,
                -1, 15, null) : parcelable;
    }

    // Adds the language given by a link such as "?add_language=<name>&level=<0..5>"
    private final void applyLanguageFromLink() {
        // A link counts only when the activity, its intent, the intent's data URI and its query
        // parameter names are all present, and the names include add_language.
        Activity activity = getActivity();
        boolean hasLanguageLink = true;
        Intent intent;
        Uri data;
        Set<String> queryParameterNames;
        if (activity == null || (intent = activity.getIntent()) == null || (data = intent.getData()) == null
                || (queryParameterNames = data.getQueryParameterNames()) == null
                || !queryParameterNames.contains("add_language")) {
            hasLanguageLink = false;
        }

        if (hasLanguageLink) {
            Activity levelActivity = getActivity();
            Integer level = null;
            if (levelActivity != null) {
                Intent levelIntent = levelActivity.getIntent();
                if (levelIntent != null) {
                    Uri levelData = levelIntent.getData();
                    if (levelData != null) {
                        String levelParameter = levelData.getQueryParameter("level");
                        if (levelParameter != null) {
                            try {
                                // For example, level=abc throws and is caught, leaving level null.
                                level = Integer.parseInt(levelParameter);
                            } catch (NumberFormatException e) {
                                // a malformed level falls back to the default level below
                                level = null;
                            }
                        }
                    }
                }
            }

            Activity languageActivity = getActivity();
            if (languageActivity != null) {
                Intent languageIntent = languageActivity.getIntent();
                if (languageIntent != null) {
                    Uri languageData = languageIntent.getData();
                    if (languageData != null) {
                        String languageUrlName = languageData.getQueryParameter("add_language");
                        if (languageUrlName != null) {
                            LanguagesAdapter adapter = this.getAdapter();
                            // The level is kept only inside 0..5. For example, level=4 stays 4,
                            // while level=7, a missing level or an unparseable one gives 3.
                            adapter.insertLanguage(languageUrlName,
                                    level != null && new IntRange(0, 5).contains(level.intValue())
                                            ? level.intValue() : 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every emission of the languages LiveData. The binding always receives the resource,
     * but the adapter changes only on SUCCESS, and every SUCCESS emission sets the selected list
     * again.
     */
    private static final void onLanguagesLoaded(AbstractListBinding binding, Bundle savedInstanceState,
                                                EditLanguagesFragment fragment, Resource resource) {
        binding.setItems(resource);
        if ((resource == null ? null : resource.getStatus()) == ResourceStatus.SUCCESS) {
            List availableLanguages = (List) resource.getData();
            // Null data leaves the adapter's available languages unchanged.
            if (availableLanguages != null) {
                fragment.getAdapter().setAvailableLanguages(availableLanguages);
            }

            // After recreation, the edited list saved by onSaveInstanceState wins over the
            // profile. A missing list becomes an empty one.
            if (savedInstanceState != null && savedInstanceState.containsKey("languages")) {
                LanguagesAdapter adapter = fragment.getAdapter();
                ArrayList savedLanguages = savedInstanceState.getParcelableArrayList("languages");
                adapter.setLanguages(savedLanguages == null ? new ArrayList<>() : savedLanguages);
            } else {
                LanguagesAdapter adapter = fragment.getAdapter();
                ArrayList<Language> profileLanguages = fragment.getArgumentProfile().getLanguages();
                List selectedLanguages = profileLanguages;
                // An empty profile list is shown as one blank Language at level 3, so the editor
                // never starts with zero rows.
                if (profileLanguages.isEmpty()) {
                    Language language = new Language(0L, 0, null, false, 15, null);
                    language.setLevel(3);
                    selectedLanguages = CollectionsKt.listOf(language);
                }

                adapter.setLanguages(selectedLanguages);
                // Runs after setLanguages, so the linked language is added to the list just set
                // rather than before it. It is skipped when a saved list was restored.
                fragment.applyLanguageFromLink();
            }
        }
    }

    @Override
    public boolean isEditMode() {
        // True when the adapter list and the baseline's list are not equal by equals().
        // Intrinsics.areEqual also counts two nulls as equal.
        return !Intrinsics.areEqual(this.getAdapter().getLanguages(), this.profile.getLanguages());
    }

    @Override
    public void bindViewModel(Function1<? super MemberDetails, Unit> success,
                              Function1<? super CalvariaError, Unit> failure) {
        ProfileEditionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Before onCreateView has set viewModel this does nothing, and neither success nor
            // failure is called.
            viewModel.editLanguages(this.getAdapter().getLanguages(), success, failure);
        }
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component from this fragment's context and the core component found
        // through the application context, then injects this fragment's dependencies.
        ProfileEditComponent.ProfileEditComponentBuilder builder = ProfileEditComponentImpl.builder();
        Context context = this.requireContext();
        ProfileEditComponent.ProfileEditComponentBuilder contextBuilder = builder.setContext(context);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = this.requireActivity().getApplicationContext();
        contextBuilder.setCoreComponent(locator.locate(applicationContext)).build().injectLanguages(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractListBinding binding = (AbstractListBinding) DataBindingUtil.inflate(inflater,
                LayoutIds.fragmentEditLanguages, container, false);
        // Scoped to the activity, so every fragment of that activity that asks for
        // ProfileEditionViewModel gets the same instance.
        ProfileEditionViewModel viewModel = ViewModelProviders.of(this.requireActivity(), this.getViewModelFactory())
                .get(ProfileEditionViewModel.class);
        this.viewModel = viewModel;
        Intrinsics.checkNotNull(viewModel);
        // Observed with the view lifecycle owner, so the observer is removed with the view. The
        // lambda keeps this call's savedInstanceState for onLanguagesLoaded.
        viewModel.getLanguages().observe(getViewLifecycleOwner(),
                resource -> onLanguagesLoaded(binding, savedInstanceState, this, resource));
        binding.recyclerView.setAdapter(this.getAdapter());
        // A tap on the list's state view asks the view model to load the languages again.
        binding.setAdapterState(new SingleActionListener() {
            @Override
            public void onTap() {
                ProfileEditionViewModel fragmentViewModel = EditLanguagesFragment.getViewModel(EditLanguagesFragment.this);
                if (fragmentViewModel != null) {
                    fragmentViewModel.loadLanguages();
                }
            }
        });
        ProfileEditionViewModel loadingViewModel = this.viewModel;
        Intrinsics.checkNotNull(loadingViewModel);
        // The observer is registered above before this first load is requested.
        loadingViewModel.loadLanguages();

        MemberDetails originalProfile;
        if (savedInstanceState == null) {
            originalProfile = null;
        } else {
            originalProfile = (MemberDetails) savedInstanceState.getParcelable("original_profile");
        }

        // On first creation there is no saved baseline, so one is built from the argument. A JSON
        // round trip creates new objects, so changes made to the argument's objects later do not
        // reach the baseline.
        if (originalProfile == null) {
            // deep copy of the profile passed as argument
            Gson gson = new Gson();
            originalProfile = gson.fromJson(gson.toJson(this.getArgumentProfile()), MemberDetails.class);
        }

        this.profile = originalProfile;
        // Called here as well as after a successful load, which applies the link against whatever
        // the adapter holds at view creation.
        this.applyLanguageFromLink();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys are read back on recreation: "original_profile" in onCreateView and
        // "languages" in onLanguagesLoaded.
        outState.putParcelable("original_profile", this.profile);
        outState.putParcelableArrayList("languages", this.getAdapter().getLanguages());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Stores the profile under "profile", the key getArgumentProfile reads.
         */
        public final EditLanguagesFragment newInstance(MemberDetails profile) {
            EditLanguagesFragment fragment = new EditLanguagesFragment();
            Bundle args = new Bundle();
            args.putParcelable("profile", profile);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
