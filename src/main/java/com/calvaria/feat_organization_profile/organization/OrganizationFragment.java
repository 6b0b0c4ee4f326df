/*
 * Shows an organization's news feed page by page. The view model is shared with the hosting
 * activity. When its organization state succeeds with a new organization id, the fragment stores
 * it and asks for the first feed. Later pages are asked for by the scroll listener and by the
 * adapter, both through loadNextPage. Feed observers replace the adapter's list on a full news
 * state, append on each news page, and pass the loading state to the adapter, while Interactions
 * turns taps on posts into screens to open or into view-model calls.
 */
package com.calvaria.feat_organization_profile.organization;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_organization_profile.OrganizationProfileViewModel;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.AbstractRecyclerBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.feat_organization_profile.news.OrganizationNewsFeed;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsMention;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.custom.EndlessScrollListener;
import com.calvaria.utils.toast.ToastFactory;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

/**
 * The updates page of an organization profile: the organization's news feed, a page at a time.
 * The organization comes from the profile screen's view model.
 */
public final class OrganizationFragment extends BaseFragment {
    /**
     * Public so the component can assign them in injectDependencies; all must be set before
     * onCreateView runs.
     */
    public AnalyticsLogger analytics;
    public AttachmentPicker attachmentManager;
    public BasePreferencesManager preferencesManager;
    public ToastFactory toaster;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Scoped to the activity, so it is the same instance that holds the organization for the whole
     * profile screen.
     */
    private OrganizationProfileViewModel viewModel;
    private OrganizationNewsFeed adapter;
    /**
     * The organization whose feed is loaded. It is null until the first successful organization
     * state, and it outlives the view, so a recreated view does not restart the feed.
     */
    private Organization organization;

    @Override
    public void injectDependencies() {
        // Uses requireContext and requireActivity, so the fragment must be attached when this
        // runs.
        OrganizationProfileComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectOrganizationFragment(this);
    }

    @Override
    public String getScreenName() {
        return "OrganizationFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractRecyclerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_feed_profile, container, false);
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OrganizationProfileViewModel.class);
        // The adapter gets loadNextPage as its load-more action, alongside the scroll listener
        // below.
        adapter = new OrganizationNewsFeed(requireContext(), preferencesManager, attachmentManager, () -> {
            loadNextPage();
            return Unit.INSTANCE;
        }, new Interactions());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        });

        // Tied to the view lifecycle, so observers drop when the view is destroyed. A new view
        // receives the latest organization again, which onOrganization ignores when the id is
        // unchanged.
        viewModel.getOrganizationState().observe(getViewLifecycleOwner(), this::onOrganization);
        viewModel.getNewsState().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                // Copied so the adapter owns its list apart from the LiveData value.
                adapter.setNews(new ArrayList<>(resource.getData()));
            }
        });
        // Each delivered page is appended rather than replacing what is shown.
        viewModel.getNewsList().observe(getViewLifecycleOwner(), news -> adapter.addNews(new ArrayList<>(news)));
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadingMoreState);
        return binding.getRoot();
    }

    private void onOrganization(Resource<Organization> resource) {
        Organization loaded = resource.getData();
        // Loading and error states, and a success without data, leave the feed as it is.
        if (resource.getStatus() != ResourceStatus.SUCCESS || loaded == null) {
            return;
        }
        // A new organization restarts the feed; the same one keeps the pages already shown.
        if (organization == null || organization.getId() != loaded.getId()) {
            organization = loaded;
            // For example, a first success for id 7 loads its feed, and id 7 again does nothing.
            // Id 9 then stores 9 and loads its feed.
            viewModel.loadFeed(loaded.getId(), loaded.getType());
        }
    }

    private void loadNextPage() {
        // The scroll listener or the adapter may ask before an organization is known, and that
        // request is dropped.
        if (organization != null) {
            viewModel.loadNewsPage(organization.getId(), organization.getType());
        }
    }

    private final class Interactions implements NewsInteractions {
        @Override
        public void onLikeNews(News news) {
            // The view model reports the changed post, which replaces its row in the adapter.
            viewModel.likeNews(news, updated -> {
                adapter.updateNews(updated);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onUnlikeNews(News news) {
            onLikeNews(news);
        }

        // Bookmarking, reporting, editing, deleting, saving and following the author are offered on
        // the post's own screen, which these open.
        @Override
        public void onBookmarkNews(News news) {
            onOpenNews(news);
        }

        @Override
        public void onCommentNews(News news) {
            startActivity(Navigator.INSTANCE.commentActivityIntent(requireContext(), news));
        }

        @Override
        public void onReportNews(News news) {
            onOpenNews(news);
        }

        @Override
        public void onDeleteNews(News news) {
            onOpenNews(news);
        }

        @Override
        public void onEditNews(News news) {
            onOpenNews(news);
        }

        @Override
        public void onSaveNews(News news) {
            onOpenNews(news);
        }

        @Override
        public void onShareNews(News news) {
            startActivity(Navigator.INSTANCE.shareCalvariaIntent(requireContext(), news));
        }

        @Override
        public void onOpenSource(NewsMention mention) {
            // Opens the profile of the mentioned source.
            startActivity(Navigator.INSTANCE.profileIntent(requireContext(), mention.getProfile()));
        }

        @Override
        public void onOpenProfile(Profile profile) {
            startActivity(Navigator.INSTANCE.profileIntent(requireContext(), profile));
        }

        @Override
        public void onOpenNews(News news) {
            startActivity(Navigator.INSTANCE.postNewsIntent(requireContext(), news));
        }

        @Override
        public void onHideNews(News news) {
            // Removes the post from this list only; nothing is sent to the view model.
            adapter.removeNews(news);
        }

        @Override
        public void onFollowAuthor(News news) {
            onOpenNews(news);
        }

        @Override
        public void onOpenAttachment(Album attachment) {
            startActivity(Navigator.INSTANCE.albumDetailsIntent(requireContext(), attachment));
        }

        @Override
        public void onReactToComment(int reaction, AlbumItem comment) {
            // Shows the comment's picture full-screen, falling back to the thumbnail when the
            // picture path is empty.
            String path = comment.getPicture().getPath().isEmpty() ? comment.getThumb() : comment.getPicture().getPath();
            new ImageViewer.Builder<String>(requireContext(), Collections.singletonList(path))
                    .hideStatusBar(true)
                    .show();
        }

        @Override
        public void onOpenJob(JobPreview job) {
            // Opens the job by its id, with the title passed along.
            startActivity(Navigator.INSTANCE.jobDetailsIntent(requireContext(), job.getJobId(), job.getTitle()));
        }

        @Override
        public void onOpenUrl(String sourceUrl) {
            // Custom tabs need the hosting BaseActivity. With any other host, or with none after
            // detaching, the URL is not opened.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.openCustomTab(activity.getCalvariaCustomTabsIntentBuilder(activity).build(), Uri.parse(sourceUrl));
            }
        }
    }
}
