/*
 * Runs the languages step of the registration funnel. It binds fragment_languages to a
 * RecyclerView, loads the available languages through the activity-wide funnel view model, and
 * saves the member's choice before telling the host activity to move on. The adapter reports its
 * count back into the binding, while the view model's loading and languages streams drive the
 * state view. The member's picks survive recreation through the saved-state bundle.
 * viewModelFactory has to be set by injectDependencies before onCreateView runs.
 */
package com.calvaria.feat_member_registration_funnel.languages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_member_registration_funnel.FunnelListener;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelViewModel;
import com.calvaria.feat_member_registration_funnel.R;
import com.calvaria.feat_member_registration_funnel.binding.ProfileSummaryBaseBinding;
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent;
import com.calvaria.model.profile3.Language;
import com.calvaria.model.state2.ResourceStatus;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * First funnel step: the member lists the languages they speak, each with a level. Continuing
 * saves them and moves the funnel on.
 */
public final class LanguagesFragment extends BaseFragment {

  /**
   * Bundle key for the member's picked languages, written in onSaveInstanceState and read back in
   * onCreateView.
   */
  private static final String MEMBER_LANGUAGES = "member_languages";

  public ViewModelProvider.Factory viewModelFactory;

  private ProfileSummaryBaseBinding binding;

  private MemberRegistrationFunnelViewModel viewModel;

  private LanguageAdapter adapter;

  @Override
  public void injectDependencies() {
    DaggerFunnelComponent.builder()
        .setContext(requireContext())
        .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
        .build()
        .inject(this);
  }

  @Override
  public String getScreenName() {
    return "LanguagesFragment";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_languages, container, false);
    // Scoped to the activity, so every step shares the funnel's view model.
    viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MemberRegistrationFunnelViewModel.class);

    // Continuing is possible once at least one language is listed.
    adapter = new LanguageAdapter(count -> {
      binding.setCount(count);
      binding.setHasItems(count > 0);
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.setAdapter(adapter);

    // The state view's retry action loads the languages again.
    binding.setStateInfo(() -> viewModel.loadLanguages());
    binding.setNavigator(this::saveLanguages);

    viewModel.getLoading().observe(getViewLifecycleOwner(), visibility -> binding.setVisibility(visibility));
    // Every resource, including loading and error ones, goes to the state view. The rows are only
    // replaced on SUCCESS with non-null data, so a failed reload keeps the current list shown.
    viewModel.getLanguages().observe(getViewLifecycleOwner(), resource -> {
      binding.setProfile(resource);
      if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
        adapter.setLanguages(resource.getData());
      }
    });

    // On first creation the bundle is null, so only a recreated view restores the member's earlier
    // picks.
    if (savedInstanceState != null && savedInstanceState.containsKey(MEMBER_LANGUAGES)) {
      ArrayList<Language> languages = savedInstanceState.getParcelableArrayList(MEMBER_LANGUAGES);
      if (languages != null) {
        adapter.setMemberLanguages(languages);
      }
    }
    viewModel.scheduleLoadLanguages();
    return binding.getRoot();
  }

  private void saveLanguages() {
    // The host activity must implement FunnelListener, or the cast throws ClassCastException. The
    // callback is a Kotlin function, which is why it returns Unit.
    viewModel.saveLanguages(adapter.getMemberLanguages(), () -> {
      ((FunnelListener) requireActivity()).onNext();
      return Unit.INSTANCE;
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // adapter is still null if the state is saved before onCreateView ran. In that case no key is
    // written, and the restore step skips it.
    if (adapter != null) {
      outState.putParcelableArrayList(MEMBER_LANGUAGES, adapter.getMemberLanguages());
    }
  }
}
