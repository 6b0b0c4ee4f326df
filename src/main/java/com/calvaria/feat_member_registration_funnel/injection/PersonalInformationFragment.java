/*
 * Shows the funnel step where the member picks a place, sharing the activity-scoped
 * MemberRegistrationFunnelViewModel with the other steps. The action icon and text open the
 * location picker, whose Place result becomes the current place and survives recreation in the
 * saved state. Continuing saves that place with an empty nationality list through the view model.
 * In the completion callback it calls onNext on the host activity, which must implement
 * FunnelListener. The view model's loading and nationalities LiveData feed the binding while the
 * view exists.
 */
package com.calvaria.feat_member_registration_funnel.injection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_member_registration_funnel.FunnelListener;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelViewModel;
import com.calvaria.feat_member_registration_funnel.R;
import com.calvaria.feat_member_registration_funnel.RegistrationStep;
import com.calvaria.feat_member_registration_funnel.binding.FunnelStepBinding;
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterFragment;
import com.calvaria.model.location.Place;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Second funnel step: where the member lives. The location comes from the location picker;
 * continuing saves it and moves the funnel on.
 */
public final class PersonalInformationFragment extends BaseFragment {

   /**
    * Matched in onActivityResult to recognise the location picker's reply.
    */
   private static final int REQUEST_PICK_LOCATION = 1001;

   /**
    * Key of both the picker's result extra and the saved-state entry.
    */
   private static final String LOCATION = "location";

   public ToastFactory formatter;

   public ViewModelProvider.Factory viewModelFactory;

   private FunnelStepBinding binding;

   private MemberRegistrationFunnelViewModel viewModel;

   private Place location;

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
      return "PersonalInformationFragment";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_information, container, false);
      // Scoped to the activity, so every step shares the funnel's view model.
      viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MemberRegistrationFunnelViewModel.class);

      binding.setTitle(getString(R.string.registration_personal_information_title));
      // Whatever the binding calls on its message state runs loadNationalities again.
      binding.setMessageState(() -> viewModel.loadNationalities());
      binding.actionIcon.setOnClickListener(view -> pickLocation());
      binding.actionText.setOnClickListener(view -> pickLocation());
      binding.setListener(new FunnelNavigator() {
         @Override
         public void onBack() {
            ((FunnelListener) requireActivity()).onBack();
         }

         @Override
         public void onClose() {
            // Same skip dialog and tag as the activity uses; the parent fragment manager is the
            // activity's, since the activity adds this fragment directly.
            SkipRegisterFragment.Companion.newInstance(RegistrationStep.personalInformation.name())
               .show(getParentFragmentManager(), "skip_register_dialog");
         }

         @Override
         public void next() {
            saveLocation();
         }
      });

      // Bound to the view lifecycle, so these observers end with the view and a new view registers
      // fresh ones against its own binding.
      viewModel.getLoading().observe(getViewLifecycleOwner(), visibility -> binding.setVisibility(visibility));
      viewModel.getNationalities().observe(getViewLifecycleOwner(), resource -> binding.setResource(resource));

      // Restores a place picked before recreation; without saved state the field keeps its value,
      // which is null on first creation.
      if (savedInstanceState != null) {
         location = savedInstanceState.getParcelable(LOCATION);
      }
      showLocation();
      // Runs on every view creation, while the message-state action calls loadNationalities
      // directly.
      viewModel.scheduleLoadNationalities();
      return binding.getRoot();
   }

   private void pickLocation() {
      startActivityForResult(Navigator.INSTANCE.getPickLocationIntent(requireContext()), REQUEST_PICK_LOCATION);
   }

   private void showLocation() {
      binding.setProfile(location);
      // Continuing needs a location.
      binding.setVisible(location != null);
   }

   private void saveLocation() {
      // Continuing without a place opens the picker instead of saving.
      if (location == null) {
         pickLocation();
         return;
      }
      // The funnel moves on only when the view model invokes this callback.
      viewModel.saveLocationAndNationalities(location, new ArrayList<>(), () -> {
         ((FunnelListener) requireActivity()).onNext();
         return Unit.INSTANCE;
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Other request codes, a non-OK result, missing data or a missing Place extra leave the
      // place unchanged.
      if (requestCode == REQUEST_PICK_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
         Place picked = data.getParcelableExtra(LOCATION);
         if (picked != null) {
            location = picked;
            showLocation();
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Nothing is written without a place, so a restore then reads null.
      if (location != null) {
         outState.putParcelable(LOCATION, location);
      }
   }
}
