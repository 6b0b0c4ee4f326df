/*
 * Builds the organization "life at" page from one binding, two list adapters and a click listener,
 * then observes three streams of the activity-scoped profile view model. Organization updates fill
 * the header and the block list, album updates fill the horizontal album list and its count, and
 * the member count goes straight to the binding. Clicks on blocks, albums and team entries turn
 * into activities or a full-screen image viewer. viewModelFactory must be set before onCreateView
 * runs, because the view model is fetched there.
 */
package com.calvaria.feat_organization_profile.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_organization_profile.OrganizationProfileViewModel;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AbstractProfileBinding;
import com.calvaria.feat_organization_profile.meet_the_team.MeetTheTeamActivity;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.model.block.BlockType;
import com.calvaria.model.block.CorporateBlock;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.Collections;

import kotlin.Unit;

/**
 * The "life at" page of an organization profile: its picture and video blocks, its albums and a
 * way to its team. A picture opens full screen; a video opens its link. The organization comes
 * from the profile screen's view model.
 */
public final class OrganizationLifeAtFragment extends BaseFragment {
    /**
     * Public so that the component built in injectDependencies can fill them.
     */
    public AnalyticsLogger analyticsModule;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onCreateView and kept as fields so that the observers and render can push new
     * data into them later.
     */
    private BlockAdapter adapter;
    private AlbumsAdapter albumsAdapter;

    @Override
    public void injectDependencies() {
        // Builds a component from this context and the core component found through the
        // application context, then fills this fragment's public fields through it.
        OrganizationProfileComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectTeamFragment(this);
    }

    @Override
    public String getScreenName() {
        return "OrganizationLifeAtFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.organization_life_at_fragment, container, false);
        // Scoped to the activity, so every fragment of the same activity gets this same instance
        // and its organization state.
        OrganizationProfileViewModel viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OrganizationProfileViewModel.class);
        // The lambdas return Unit.INSTANCE because the adapters take Kotlin function types.
        adapter = new BlockAdapter(block -> {
            openBlock(block);
            return Unit.INSTANCE;
        });
        albumsAdapter = new AlbumsAdapter(album -> {
            startActivity(Navigator.INSTANCE.albumDetailsIntent(requireContext(), album));
            return Unit.INSTANCE;
        });
        // list4 is a vertical list of blocks, and list3 is a horizontal strip of albums.
        binding.list4.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list4.setAdapter(adapter);
        binding.list3.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list3.setAdapter(albumsAdapter);
        binding.setItem(new ClickListener() {
            @Override
            public void onItemClicked(Organization organization) {
                // A null organization is ignored and opens nothing.
                if (organization != null) {
                    startActivity(MeetTheTeamActivity.Companion.intent(requireContext(), organization));
                }
            }

            @Override
            public void onViewAllClicked() {
                // Reads the latest organization state instead of taking an argument, so nothing
                // opens until that state has data.
                Resource<Organization> current = viewModel.getOrganizationState().getValue();
                if (current != null && current.getData() != null) {
                    startActivity(MeetTheTeamActivity.Companion.intent(requireContext(), current.getData()));
                }
            }

            @Override
            public void onHeaderClicked() {
                // Scrolls the scroller back to its top-left corner.
                binding.scroller.smoothScrollTo(0, 0);
            }
        });
        // Observers are tied to the view's lifecycle, so they stop with the view and are
        // registered again when the view is recreated.
        viewModel.getOrganizationState().observe(getViewLifecycleOwner(), resource -> render(binding, resource));
        viewModel.getAlbumsState().observe(getViewLifecycleOwner(), resource -> {
            // The status is set on every emission, including loading and error. The albums and
            // their count change only on SUCCESS with data, so other states keep the last albums
            // shown.
            binding.setStatus(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                albumsAdapter.setAlbums(resource.getData());
                binding.setSortCount(resource.getData().size());
            }
        });
        // The member count is passed to the binding unchanged.
        viewModel.getMembersCountState().observe(getViewLifecycleOwner(), binding::setCount);
        return binding.getRoot();
    }

    private void render(AbstractProfileBinding binding, Resource<Organization> resource) {
        // The load state follows every emission. The organization and its blocks update only on
        // SUCCESS with data, so a loading or error emission leaves the last organization on
        // screen.
        binding.setLoadState(resource);
        Organization organization = resource.getData();
        if (resource.getStatus() == ResourceStatus.SUCCESS && organization != null) {
            binding.setOrganization(organization);
            adapter.setBlocks(organization.getCorporateBlocks());
        }
    }

    private void openBlock(CorporateBlock block) {
        // Only a video block that has a video opens its URL with ACTION_VIEW. Every other block,
        // including a video block with a null video, falls to the image branch, and a block with
        // neither does nothing.
        if (block.getType() == BlockType.video && block.getVideo() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(block.getVideo().getUrl())));
        } else if (block.getImage() != null) {
            // The viewer gets a one-item list holding the block's image path and hides the status
            // bar while it shows.
            new ImageViewer.Builder<String>(requireContext(), Collections.singletonList(block.getImage().getPath()))
                    .hideStatusBar(true)
                    .show();
        }
    }
}
