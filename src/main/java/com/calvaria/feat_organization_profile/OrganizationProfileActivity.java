/*
 * Organization profile screen: a header with title and follow button over a four-page pager with
 * tabs. onCreate binds the layout, gets the view model from the injected factory, and wires the
 * header actions, pager and tabs. It then observes the organization state and starts a load if
 * there is nothing to show. The organization is looked up by slug when that extra is present,
 * otherwise by id. renderOrganization pushes each state into the binding and fills the header only
 * on a successful result that has data. The follow action flips the followed flag on the bound
 * organization and rebinds it.
 */
package com.calvaria.feat_organization_profile;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_organization_profile.databinding.ActivityOrganizationProfileBinding;
import com.calvaria.feat_organization_profile.actions.OrganizationLifeAtFragment;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.feat_organization_profile.organization.OrganizationFragment;
import com.calvaria.feat_organization_profile.profile.OrganizationProfileFragment;
import com.calvaria.feat_organization_profile.ui.OrganizationProfileJobsFragment;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A company or school profile: header with follow button, and pages for the profile, its open
 * jobs, life at the organization and its updates. The organization comes as "organization_slug",
 * or as "organization_id"; the pages share this screen's view model, which loads it.
 */
public final class OrganizationProfileActivity extends BaseActivity {
    /**
     * Read only when EXTRA_ORGANIZATION_SLUG is absent; a missing id becomes 0.
     */
    public static final String EXTRA_ORGANIZATION_ID = "organization_id";
    public static final String EXTRA_ORGANIZATION_SLUG = "organization_slug";

    /**
     * Position i in this array is the title of page i in ProfilePagesAdapter, and its length is
     * the page count, so a new page needs an entry here and a case there, in the same order.
     */
    private static final int[] TAB_TITLES = {
            R.string.organization_profile__tab_profile,
            R.string.organization_profile__tab_jobs,
            R.string.organization_profile__tab_life_at,
            R.string.organization_profile__tab_updates
    };

    /**
     * Set through OrganizationProfileInjector; it has to be in place before onCreate reaches
     * ViewModelProviders.of.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private ActivityOrganizationProfileBinding binding;
    private OrganizationProfileViewModel viewModel;

    @Override
    public String getScreenName() {
        return "OrganizationProfileActivity";
    }

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        OrganizationProfileComponentImpl.builder()
                .setContext(this)
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectOrganizationProfileActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOrganizationProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_organization_profile);
        setSupportActionBar(binding.toolbar);
        // Scoped to this activity, so every page fragment that asks the activity's provider gets
        // this same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrganizationProfileViewModel.class);

        binding.setViewModel(new ProfileActions() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onFavorite() {
                // The organization is bound only after a successful load, so a follow tap before
                // then does nothing.
                Organization organization = binding.getOrganization();
                if (organization == null) {
                    return;
                }
                // The callback receives the new followed state; the organization is changed in
                // place and then bound again so the header shows the new icon.
                viewModel.toggleOrganizationFollow(organization, followed -> {
                    organization.setFollowed(followed);
                    binding.setOrganization(organization);
                    return Unit.INSTANCE;
                });
            }
        });
        // The binding gets loadOrganization as its action, so the layout can start the same
        // slug-or-id load again.
        binding.setUiState(this::loadOrganization);

        binding.viewPager.setAdapter(new ProfilePagesAdapter());
        // Each tab is labelled with the title at its position, matching the page the adapter
        // creates there.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(TAB_TITLES[position])
        ).attach();

        // The observer is registered before any load starts, so the first result is not missed.
        // After recreation it also receives the state the view model already holds.
        viewModel.getOrganizationState().observe(this, this::renderOrganization);
        // Loads on a fresh start, or after recreation when the view model has no state yet;
        // otherwise the held state is reused and no new request is made.
        if (savedInstanceState == null || viewModel.getOrganizationState().getValue() == null) {
            loadOrganization();
        }
    }

    private void loadOrganization() {
        // The slug takes priority: with both extras present, the id is ignored.
        String slug = getIntent().getStringExtra(EXTRA_ORGANIZATION_SLUG);
        if (slug != null) {
            viewModel.loadOrganizationBySlug(slug);
        } else {
            viewModel.loadOrganizationById(getIntent().getLongExtra(EXTRA_ORGANIZATION_ID, 0L));
        }
    }

    private void renderOrganization(Resource<Organization> resource) {
        binding.setResourceState(resource);
        // Loading and error states only update resourceState; the organization, title and follow
        // button keep whatever they last showed.
        if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
            binding.setOrganization(resource.getData());
            binding.setTitle(resource.getData().getName());
            binding.setShowFollow(true);
        }
    }

    private final class ProfilePagesAdapter extends FragmentStateAdapter {
        ProfilePagesAdapter() {
            super(OrganizationProfileActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions 0 to 2 map to their own fragments, and position 3 and anything past it
            // falls to the default, OrganizationFragment.
            switch (position) {
                case 0:
                    return OrganizationProfileFragment.companion.createInstance();
                case 1:
                    return new OrganizationProfileJobsFragment();
                case 2:
                    return new OrganizationLifeAtFragment();
                default:
                    return new OrganizationFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Four pages, one per tab title.
            return TAB_TITLES.length;
        }
    }
}
