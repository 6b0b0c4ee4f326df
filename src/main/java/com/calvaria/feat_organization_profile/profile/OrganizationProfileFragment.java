/*
 * Shows one organization's profile: its details, a key-facts grid, a contacts row, a map pin and a
 * horizontal list of child companies, and sends taps on these to other screens. State lives in an
 * activity-scoped view model, and its organization and children LiveData drive observeOrganization
 * and observeChildren, which push data into the binding and the lazily built adapters. Screens
 * opened for a result come back through onActivityResult with request code 1001 (company) or 1002
 * (parent organization), and the returned follow flag is copied into cached data and re-posted so
 * the observers bind again. The layout's MapView gets its lifecycle calls from this fragment, and
 * the children list is kept across saved state.
 */
package com.calvaria.feat_organization_profile.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_organization_profile.OrganizationProfileViewModel;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponent;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.model.company.Company;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.location.Coordinates;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;
import com.calvaria.utils.custom.HorizontalScrollListener;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Built through Companion.createInstance with no arguments; analyticsModule and viewModelFactory
 * are public fields that injectDependencies fills in.
 */
public final class OrganizationProfileFragment extends BaseFragment {
   public static final OrganizationProfileFragment.Companion companion = new OrganizationProfileFragment.Companion(null);
   public AnalyticsLogger analyticsModule;
   public ViewModelProvider.Factory viewModelFactory;
   /**
    * Replaced on every onCreateView and never cleared here, so the lifecycle overrides below only
    * have to null-check it for the time before the first view exists.
    */
   private OrganizationProfileBinding binding;
   /**
    * Resolved against requireActivity, so the model is shared at activity scope rather than per
    * fragment. The first access needs an attached fragment and a non-null viewModelFactory.
    */
   private final Lazy<OrganizationProfileViewModel> viewModel;
   /**
    * These lazies live as long as the fragment, not the view, so adapters and the grid manager are
    * reused when the view is rebuilt.
    */
   private final Lazy<KeyFactAdapter> profileAdapter;
   private final Lazy<GridLayoutManager> keyFactsLayoutManager;
   private final Lazy<CompanyContactAdapter> factsAdapter;
   private final CompanyAdapter.CompanyActionListener companyListener;
   private final Lazy<CompanyAdapter> companiesAdapter;

   public OrganizationProfileFragment() {
      this.viewModel = LazyKt.lazy(() -> {
         ViewModel model = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(OrganizationProfileViewModel.class);
         return (OrganizationProfileViewModel) model;
      });
      this.profileAdapter = LazyKt.lazy(() -> new KeyFactAdapter());
      // A 10-span grid that refuses vertical scrolling, so drags on the key-facts list are not
      // consumed as vertical scrolls by this list.
      this.keyFactsLayoutManager = LazyKt.lazy(() -> {
         Context context = getContext();
         return new GridLayoutManager(context, 10) {
            @Override
            public boolean canScrollVertically() {
               return false;
            }
         };
      });
      this.factsAdapter = LazyKt.lazy(() -> new CompanyContactAdapter());
      this.companyListener = new CompanyAdapter.CompanyActionListener() {
         @Override
         public void onSeeJobsClicked(Company company) {
            // Logs, then opens job search filtered to this company's id and name with a plain
            // startActivity, so no result comes back.
            OrganizationProfileFragment.this.getAnalyticsModule().logGoToCompanyProfile(company.getId(), "company_profile_properties");
            Fragment fragment = OrganizationProfileFragment.this;
            Navigator navigator = Navigator.INSTANCE;
            Context context = fragment.requireContext();
            fragment.startActivity(Navigator.getJobSearchIntent$default(navigator, context,
                  new JobSearch(null, null, null, 7, null),
                  new JobSearchFilters(null, false, null, false, false, null, 63, null),
                  new JobSearchOrganizationFilter(true, company.getId(), company.getName()), false, 16, null));
         }

         @Override
         public void onCompanyClicked(Company company) {
            OrganizationProfileFragment.this.getAnalyticsModule().logGoToCompanyProfile(company.getId(), "company_profile_properties");
            Fragment fragment = OrganizationProfileFragment.this;
            Navigator navigator = Navigator.INSTANCE;
            Context context = fragment.requireContext();
            // Request code 1001 routes the follow state chosen on the company screen back into
            // handleOrganizationResult.
            fragment.startActivityForResult(navigator.getCompanyIntent(context, company.getId(), company.getLogo(), company.getName(), company.getType()), 1001);
         }

         @Override
         public void onFollowClicked(Company company, Function1<? super Boolean, Unit> updateFollow) {
            // Passes the company's current follow flag and hands updateFollow to the view model
            // unchanged.
            OrganizationProfileFragment.getViewModel(OrganizationProfileFragment.this)
                  .setFollowing(company.getId(), company.getLogo(), company.isFollowed(), "company_profile_properties", updateFollow);
         }
      };
      // The listener field is assigned just above this lazy, so the adapter always receives a
      // non-null listener when it is built.
      this.companiesAdapter = LazyKt.lazy(() -> new CompanyAdapter(OrganizationProfileFragment.getCompanyListener(this)));
   }

   private final OrganizationProfileViewModel viewModel() {
      return this.viewModel.getValue();
   }

   /**
    * This copies the follow state returned from a child company's screen into the cached list. It
    * matches the company by id. A missing result, an unknown id or a canceled result (code other
    * than RESULT_OK) leaves the companies as they are, but they are still re-posted whenever the list
    * exists.
    */
   private final void handleOrganizationResult(int resultCode, Intent data) {
      if (resultCode == Activity.RESULT_OK && data != null) {
         Organization organization = (Organization) data.getParcelableExtra("organization");
         if (organization != null) {
            Resource resource = (Resource) viewModel().getChildrenState().getValue();
            if (resource != null) {
               List<Company> companies = (List<Company>) resource.getData();
               if (companies != null) {
                  Iterator<Company> iterator = companies.iterator();
                  Company match = null;
                  while (iterator.hasNext()) {
                     Company company = iterator.next();
                     if (company.getId() == organization.getId()) {
                        match = company;
                        break;
                     }
                  }

                  if (match != null) {
                     match.setFollowed(organization.isFollowed());
                  }

                  viewModel().getChildrenState().setValue(Resource.factory.success(companies));
               }
            }
         }
      }
   }

   /**
    * On RESULT_OK with an "organization" extra, copies its follow flag onto the first parent of
    * the shown organization and re-posts the organization state. The parent is picked by position,
    * not matched by id: with parents [P1, P2], only P1 changes. A canceled result, a missing extra
    * or no current organization posts nothing, while an organization without parents is still
    * re-posted.
    */
   private final void handleChildResult(int resultCode, Intent data) {
      if (resultCode == Activity.RESULT_OK && data != null) {
         Organization organization = (Organization) data.getParcelableExtra("organization");
         if (organization != null) {
            Resource resource = (Resource) viewModel().getOrganizationState().getValue();
            if (resource != null) {
               Organization current = (Organization) resource.getData();
               if (current != null) {
                  Organization parent = CollectionsKt.firstOrNull(current.getParentOrganizations());
                  if (parent != null) {
                     parent.setFollowed(organization.isFollowed());
                  }

                  // Re-posting SUCCESS runs observeOrganization again, which binds the whole
                  // organization anew.
                  viewModel().getOrganizationState().setValue(Resource.factory.success(current));
               }
            }
         }
      }
   }

   /**
    * Acts only on SUCCESS with data, so loading and error states are ignored here. It binds the
    * organization, pushes key facts and contacts into their adapters, defers the description check
    * and places the map pin once the map is ready.
    */
   private static final void observeOrganization(OrganizationProfileFragment fragment, Resource resource) {
      if (resource.getStatus() == ResourceStatus.SUCCESS) {
         Organization organization = (Organization) resource.getData();
         if (organization != null) {
            fragment.binding.setOrganization(organization);
            fragment.profileAdapter().setKeyFacts(organization.getKeyFacts());
            fragment.factsAdapter().setContacts(organization.getContacts());
            // Deferred with post so the expandability check runs after the newly bound description
            // text has been queued for layout.
            fragment.binding.descriptionText.post(() -> updateMapPadding(fragment));
            fragment.binding.mapView.getMapAsync(map -> showOrganizationOnMap(organization, map));
         }
      }
   }

   /**
    * Copies whether the description text is currently expandable into the binding's
    * descriptionExpandable value.
    */
   private static final void updateMapPadding(OrganizationProfileFragment fragment) {
      OrganizationProfileBinding binding = fragment.binding;
      binding.setDescriptionExpandable(binding.descriptionText.isExpandable());
   }

   private static final void showOrganizationOnMap(Organization organization, GoogleMap map) {
      LatLng position;
      // Exact coordinates win when present, and the general location is the fallback, so
      // getLocation must be non-null whenever coordinates are null.
      if (organization.getCoordinates() == null) {
         double latitude = organization.getLocation().getLatitude();
         double longitude = organization.getLocation().getLongitude();
         position = new LatLng(latitude, longitude);
      } else {
         Coordinates coordinates = organization.getCoordinates();
         double latitude = coordinates.getLatitude();
         Coordinates sameCoordinates = organization.getCoordinates();
         double longitude = sameCoordinates.getLongitude();
         position = new LatLng(latitude, longitude);
      }
      // zoom closer when exact coordinates are known
      float zoom = organization.getCoordinates() == null ? 5.0F : 10.0F;
      // Marker hue is 210 degrees on the library's colour wheel; showInfoWindow opens the title
      // bubble at once instead of waiting for a tap.
      map.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.defaultMarker(210.0F)).title(organization.getName())).showInfoWindow();
      // moveCamera jumps straight to the target without animating.
      map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(position).zoom(zoom).build()));
   }

   /**
    * Like observeOrganization, reacts only to SUCCESS with a list; an empty list sets the count to
    * 0.
    */
   private static final void observeChildren(OrganizationProfileFragment fragment, Resource resource) {
      if (resource.getStatus() == ResourceStatus.SUCCESS) {
         List companies = (List) resource.getData();
         if (companies != null) {
            fragment.binding.setChildrenCount(companies.size());
            fragment.companiesAdapter().setCompanies(companies);
         }
      }
   }

   /**
    * These static accessors let the anonymous listeners and lambdas reach private state.
    * getBinding reads the field at call time, so callbacks always see the current view's binding.
    */
   public static final OrganizationProfileBinding getBinding(OrganizationProfileFragment fragment) {
      return fragment.binding;
   }

   public static final CompanyAdapter.CompanyActionListener getCompanyListener(OrganizationProfileFragment fragment) {
      return fragment.companyListener;
   }

   public static final OrganizationProfileViewModel getViewModel(OrganizationProfileFragment fragment) {
      return fragment.viewModel();
   }

   private final CompanyAdapter companiesAdapter() {
      return this.companiesAdapter.getValue();
   }

   private final CompanyContactAdapter factsAdapter() {
      return this.factsAdapter.getValue();
   }

   private final KeyFactAdapter profileAdapter() {
      return this.profileAdapter.getValue();
   }

   private final GridLayoutManager getGridLayoutManager() {
      return this.keyFactsLayoutManager.getValue();
   }

   public final ViewModelProvider.Factory getViewModelFactory() {
      return this.viewModelFactory;
   }

   @Override
   public void injectDependencies() {
      OrganizationProfileComponent.Builder builder = OrganizationProfileComponentImpl.builder();
      Context context = requireContext();
      OrganizationProfileComponent.Builder contextBuilder = builder.setContext(context);
      CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
      Context applicationContext = requireActivity().getApplicationContext();
      contextBuilder.setCoreComponent(locator.locate(applicationContext)).build().injectOrganizationProfileFragment(this);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1001 comes from a company tile and updates the children list, 1002 comes from the parent
      // organization screen and updates the organization; other codes are ignored.
      if (requestCode != 1001) {
         if (requestCode == 1002) {
            handleChildResult(resultCode, data);
         }
      } else {
         handleOrganizationResult(resultCode, data);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.organization_profile_fragment, container, false);
      // A binding from an earlier view is still held: its MapView is destroyed and the shared grid
      // manager is detached, because a RecyclerView LayoutManager can be attached to only one
      // RecyclerView and the lazy one is reused below.
      if (this.binding != null) {
         this.binding.mapView.onDestroy();
         this.binding.keyFactsList.setLayoutManager(null);
      }
      this.binding = (OrganizationProfileBinding) inflated;
      // MapView must receive onCreate with the saved state before it is used.
      this.binding.mapView.onCreate(savedInstanceState);
      this.binding.keyFactsList.setAdapter(profileAdapter());
      // Spans alternate 3 and 7 out of the grid's 10, so each pair fills one row: positions 0 and
      // 1 take row one (3 + 7), positions 2 and 3 take row two, and so on.
      getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int position) {
            return position % 2 == 0 ? 3 : 7;
         }
      });
      this.binding.keyFactsList.setLayoutManager(getGridLayoutManager());
      this.binding.contactsList.setAdapter(factsAdapter());
      RecyclerView contactsList = this.binding.contactsList;
      Context context = getContext();
      contactsList.setLayoutManager(new NonScrollableLinearLayoutManager(context, 0, false, 6, null));
      this.binding.companiesList.setAdapter(companiesAdapter());
      RecyclerView companiesList = this.binding.companiesList;
      Context requiredContext = requireContext();
      PeekingLinearLayoutManager manager = new PeekingLinearLayoutManager(requiredContext, 0, false);
      manager.setItemWidthRatio(0.8F);
      companiesList.setLayoutManager(manager);
      this.binding.companiesList.addOnItemTouchListener(HorizontalScrollListener.INSTANCE);
      // The parent follow indicator starts hidden; onNext switches it to showEmpty while a follow
      // request runs and hides it again in the callback.
      this.binding.setParentFollowState(ViewVisibility.factory.hide());
      // All three callbacks work on the first parent of the currently bound organization and do
      // nothing when there is no organization or no parent.
      this.binding.setParentCallbacks(new PagerCallbacks() {
         @Override
         public void onPrevious() {
            OrganizationProfileBinding currentBinding = OrganizationProfileFragment.getBinding(OrganizationProfileFragment.this);
            Organization organization = currentBinding.getOrganization();
            if (organization != null) {
               ArrayList<Organization> parents = organization.getParentOrganizations();
               if (parents != null) {
                  Organization parent = CollectionsKt.firstOrNull(parents);
                  if (parent != null) {
                     OrganizationProfileFragment fragment = OrganizationProfileFragment.this;
                     fragment.getAnalyticsModule().logGoToCompanyProfile(parent.getId(), "company_profile_part_of");
                     Navigator navigator = Navigator.INSTANCE;
                     Context context = fragment.requireContext();
                     // Request code 1002 sends the parent's returned follow state to
                     // handleChildResult.
                     fragment.startActivityForResult(navigator.getOrganizationIntent(context, parent), 1002);
                  }
               }
            }
         }

         @Override
         public void onNext() {
            OrganizationProfileBinding currentBinding = OrganizationProfileFragment.getBinding(OrganizationProfileFragment.this);
            Organization organization = currentBinding.getOrganization();
            if (organization != null) {
               ArrayList<Organization> parents = organization.getParentOrganizations();
               if (parents != null) {
                  Organization parent = CollectionsKt.firstOrNull(parents);
                  if (parent != null) {
                     OrganizationProfileFragment fragment = OrganizationProfileFragment.this;
                     OrganizationProfileFragment.getBinding(fragment).setParentFollowState(ViewVisibility.factory.showEmpty());
                     // Sends the parent's current follow flag; the callback receives the new flag.
                     OrganizationProfileFragment.getViewModel(fragment)
                           .setFollowing(parent.getId(), parent.getLogoUrl(), parent.isFollowed(), "company_profile_part_of",
                                 followed -> {
                                    OrganizationProfileFragment.getBinding(fragment).setParentFollowState(ViewVisibility.factory.hide());
                                    // Stores the new flag on the parent, then rebuilds the
                                    // embedded preview from the parent's company with the parent's
                                    // refreshed follow status, so the tile shows the change.
                                    parent.setFollowed(followed);
                                    com.calvaria.model.company.Company company = parent.getCompany();
                                    OrganizationProfileFragment.getBinding(fragment).parentOrganization.setItem(new com.calvaria.model.company.CompanyPreview(company.getId(), company.getName(), company.getLogo(), company.getAvatar(), company.getLocation(), company.getJobCount(), parent.getFollowStatus()));
                                    return Unit.INSTANCE;
                                 });
                  }
               }
            }
         }

         @Override
         public void onReset() {
            OrganizationProfileBinding currentBinding = OrganizationProfileFragment.getBinding(OrganizationProfileFragment.this);
            Organization organization = currentBinding.getOrganization();
            if (organization != null) {
               ArrayList<Organization> parents = organization.getParentOrganizations();
               if (parents != null) {
                  Organization parent = CollectionsKt.firstOrNull(parents);
                  if (parent != null) {
                     OrganizationProfileFragment fragment = OrganizationProfileFragment.this;
                     fragment.getAnalyticsModule().logGoToCompanyProfile(parent.getId(), "company_profile_part_of");
                     Navigator navigator = Navigator.INSTANCE;
                     Context context = fragment.requireContext();
                     // Filters job search by the parent, using its short name where the company
                     // tiles use the full name.
                     fragment.startActivity(Navigator.getJobSearchIntent$default(navigator, context,
                           new JobSearch(null, null, null, 7, null),
                           new JobSearchFilters(null, false, null, false, false, null, 63, null),
                           new JobSearchOrganizationFilter(true, parent.getId(), parent.getShortName()), false, 16, null));
                  }
               }
            }
         }
      });
      this.binding.setListener(new OrganizationProfileListener() {
         @Override
         public void onItemSelected(long id) {
            // Logs the job id under this screen's label, then opens the job screen for that id.
            OrganizationProfileFragment.this.getAnalyticsModule().logOpenJob(id, "organization_profile");
            Fragment fragment = OrganizationProfileFragment.this;
            Navigator navigator = Navigator.INSTANCE;
            Context context = fragment.requireContext();
            fragment.startActivity(navigator.getJobIntent(context, id));
         }

         @Override
         public void onRefresh() {
            OrganizationProfileFragment fragment = OrganizationProfileFragment.this;
            com.calvaria.ui.custom.texts.ExpandableTextView descriptionText = OrganizationProfileFragment.getBinding(fragment).descriptionText;
            // Decided from the state before toggling: any state other than EXPANDED expands, and
            // only EXPANDED collapses.
            boolean expanding = descriptionText.getState().getValue() != com.calvaria.ui.custom.texts.ExpandableTextView.State.EXPANDED;
            if (expanding) {
               descriptionText.expand();
            } else {
               descriptionText.collapse();
            }
            ((kotlin.jvm.functions.Function1<Boolean, Unit>) expanded -> {
               OrganizationProfileFragment.getBinding(fragment).descriptionToggle
                     .setText(fragment.getString(expanded ? R.string.read_less : R.string.read_more));
               if (expanded) {
                  fragment.getAnalyticsModule().logExpandCompanyDescription();
               } else {
                  // scroll back to the section once the description has collapsed
                  OrganizationProfileFragment.getBinding(fragment).scrollView.post(() -> {
                     NestedScrollView scrollView = OrganizationProfileFragment.getBinding(fragment).scrollView;
                     // The about section's position is rounded to whole pixels and scrolled to
                     // over 100 milliseconds.
                     int x = MathKt.roundToInt(OrganizationProfileFragment.getBinding(fragment).aboutSection.getX());
                     scrollView.smoothScrollTo(x, MathKt.roundToInt(OrganizationProfileFragment.getBinding(fragment).aboutSection.getY()), 100);
                  });
               }
               return Unit.INSTANCE;
            }).invoke(expanding);
         }
      });
      // Observers are tied to the view lifecycle, so they are removed with the view. They are
      // registered before the restore below so that the restored value reaches observeChildren.
      viewModel().getOrganizationState().observe(getViewLifecycleOwner(), resource -> observeOrganization(this, resource));
      // The count shows 0 until a successful children list arrives.
      this.binding.setChildrenCount(0);
      viewModel().getChildrenState().observe(getViewLifecycleOwner(), resource -> observeChildren(this, resource));
      // Restores only a non-empty saved list. When it is absent or empty, whatever the
      // activity-scoped view model already holds stays as it is.
      if (savedInstanceState != null && savedInstanceState.containsKey("children_companies")) {
         List<Company> companies = savedInstanceState.getParcelableArrayList("children_companies");
         if (companies != null && !companies.isEmpty()) {
            viewModel().getChildrenState().setValue(Resource.factory.success(companies));
         }
      }
      return this.binding.getRoot();
   }

   @Override
   public void onDestroy() {
      // Destroys the MapView of the last binding before the fragment itself goes away.
      OrganizationProfileBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.mapView.onDestroy();
      }

      super.onDestroy();
   }

   @Override
   public void onLowMemory() {
      // Passes the low-memory signal on to the map, if a view exists.
      super.onLowMemory();
      OrganizationProfileBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.mapView.onLowMemory();
      }
   }

   @Override
   public void onPause() {
      // Pause is passed to the map before super, and resume after super in onResume, so the map
      // pauses first and resumes last.
      OrganizationProfileBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.mapView.onPause();
      }

      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      OrganizationProfileBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.mapView.onResume();
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves the adapter's current list under the key that onCreateView reads back; if the
      // adapter was never built, the lazy builds it here.
      outState.putParcelableArrayList("children_companies", companiesAdapter().getCompanies());
   }

   public final AnalyticsLogger getAnalyticsModule() {
      return this.analyticsModule;
   }

   @Override
   public String getScreenName() {
      // Fixed screen name; shouldTrackScreen below returns true unconditionally.
      return "OrganizationProfileFragment";
   }

   @Override
   public boolean shouldTrackScreen() {
      return true;
   }

   /**
    * createInstance returns a fragment with no arguments bundle; the public constructor ignores
    * its marker argument and calls the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public final OrganizationProfileFragment createInstance() {
         return new OrganizationProfileFragment();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
