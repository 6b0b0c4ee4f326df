/*
 * Shows a paged, pull-to-refresh list of in-app notifications, with a click handler for each kind
 * of item. onCreateView builds a new adapter and binds the layout. It then observes the view
 * model's LiveData to fill the adapter, drive the loading and error states, and open or close a
 * blocking progress dialog. Scrolling to the last row asks for the next page, while swipe and
 * retry taps call the view model's refresh paths. The adapter items and the view model's total,
 * loaded count and page are saved in onSaveInstanceState and read back in onCreateView, which
 * skips the first network refresh when saved items come back.
 */
package com.calvaria.feat_notification_center;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_notification_center.adapter.NotificationAdapter;
import com.calvaria.feat_notification_center.databinding.BaseNotificationListBinding;
import com.calvaria.feat_notification_center.di.DaggerNotificationCenterComponent;
import com.calvaria.model.album.Album;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.news.News;
import com.calvaria.model.notification2.Notification;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.ListStatus;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class InAppNotificationsFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    /**
     * Bundle keys written in onSaveInstanceState and read in onCreateView; both sides must use the
     * same key or the value is lost on restore.
     */
    private static final String NOTIFICATIONS_KEY = "notifications";
    private static final String TOTAL_KEY = "total";
    private static final String LOADED_COUNT_KEY = "total_loaded";
    private static final String PAGE_KEY = "page";

    /**
     * Public so FragmentInjector can assign them; they stay null until assigned.
     */
    public BasePreferencesManager preferencesManager;
    public AnalyticsLogger analyticsModule;
    public NotificationViewModelFactory viewModelFactory;

    private Context context;
    private NotificationAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Built on the first getViewModel call, so viewModelFactory must already be set by then;
     * ViewModelProviders scopes the instance to this fragment.
     */
    private final Lazy<InAppNotificationsViewModel> viewModel;

    public InAppNotificationsFragment() {
        viewModel = LazyKt.lazy(() -> ViewModelProviders.of(this, getViewModelFactory())
                .get(InAppNotificationsViewModel.class));
    }

    @Override
    public String getScreenName() {
        return "InAppNotificationsFragment";
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    public final void setAdapter(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    public final NotificationAdapter getAdapter() {
        return adapter;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final InAppNotificationsViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final NotificationViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Any dialog already showing is dismissed first, so at most one is on screen; it cannot be
     * cancelled, so it stays until the view model's event state switches to HIDE.
     */
    public final void showProgress(String message) {
        dismissProgress();
        ProgressDialog dialog = new ProgressDialog(getContext(), R.style.Theme_Calvaria_Progress);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        progressDialog = dialog;
        dialog.show();
    }

    /**
     * Leaves the field set; onDestroyView is what clears it.
     */
    public final void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void injectDependencies() {
        // Builds the Dagger component from this fragment's context and the application's core
        // component, then injects into this fragment; requireContext and requireActivity throw if
        // the fragment is not attached.
        DaggerNotificationCenterComponent.builder()
                .context(requireContext())
                .coreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectNotificationCenterFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // With no context there is nothing to inflate, so no view is returned.
        if (context == null) {
            return null;
        }
        this.context = context;

        // A fresh adapter is made on each view creation, so it holds no items until the saved
        // state or the LiveData observers fill it.
        setAdapter(new NotificationAdapter(context, getPreferencesManager(),
                new NotificationAdapter.NotificationInteractions() {
                    @Override
                    public void onUserClicked(Profile profile) {
                        startActivity(Navigator.INSTANCE.memberProfileFromProfileIntent(context, profile));
                    }

                    @Override
                    public void onAlbumClicked(Album album) {
                        // Albums without items are fetched before opening them
                        if (album.getItemCount() == 0) {
                            // loadAlbum shows the progress dialog while fetching; this callback
                            // runs only when the fetch succeeds, and opens the loaded album rather
                            // than the empty one from the notification.
                            getViewModel().loadAlbum(album.getAlbumId(), album.getTitle(), loadedAlbum -> {
                                getAnalyticsModule().logGoToAlbum(loadedAlbum.getAlbumId(), "in_app_notification");
                                startActivity(Navigator.INSTANCE.albumDetailsIntent(context, loadedAlbum));
                                return Unit.INSTANCE;
                            });
                        } else {
                            // The album already has items, so it is opened without a fetch.
                            getAnalyticsModule().logGoToAlbum(album.getAlbumId(), "in_app_notification");
                            startActivity(Navigator.INSTANCE.albumDetailsIntent(context, album));
                        }
                    }

                    @Override
                    public void onEventClicked(Event event) {
                        getAnalyticsModule().logGoToEvent(event.getId(), "in_app_notification");
                        startActivity(Navigator.INSTANCE.eventsIntent(context, event));
                    }

                    @Override
                    public void onPostClicked(News news) {
                        // Only the post id is passed on, not the whole News object.
                        startActivity(Navigator.INSTANCE.postActivityIntent(context, news.getId()));
                    }

                    @Override
                    public void onConfirmationClicked() {
                        startActivity(Navigator.INSTANCE.jobDashboardIntent(context));
                    }
                }));

        BaseNotificationListBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_in_app_notifications,
                container,
                false
        );
        binding.recyclerView.setAdapter(this.adapter);
        // Paging trigger: it fires when the last visible row is the adapter's last item and there
        // are more than one. For example, with 20 items and last visible position 19, loadMore is
        // called; a list of one item never pages. onScrolled fires many times per gesture, so this
        // LOADING check and loadMore's own loadingMore flag keep the same page from being
        // requested twice.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisiblePosition =
                            ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (getAdapter().getItems().size() > 1
                            && lastVisiblePosition == getAdapter().getItems().size() - 1) {
                        ListState loadingState = getViewModel().getLoadingState().getValue();
                        // A missing loading state counts as not loading.
                        if ((loadingState != null ? loadingState.getStatus() : null) != ListStatus.LOADING) {
                            getViewModel().loadMore();
                        }
                    }
                }
            }
        });

        binding.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                        this.context,
                        ResourceIds.darkAmberYellow
                )
        );
        // A swipe calls refreshNotifications, which starts again from page 1 and replaces the
        // whole list.
        binding.refreshLayout.setOnRefreshListener(() -> getViewModel().refreshNotifications());

        // A full result (refresh or swipe) replaces the adapter contents; the list is copied into
        // a new ArrayList before it is handed over.
        getViewModel().getNotifications().observe(getViewLifecycleOwner(), newNotifications -> {
            if (newNotifications != null) {
                NotificationAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.setNotifications(new ArrayList<>(newNotifications));
                }
            }
        });
        // A load-more result is appended to the existing adapter items.
        getViewModel().getNewNotifications().observe(getViewLifecycleOwner(), newNotifications -> {
            if (newNotifications != null) {
                NotificationAdapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.addNotifications(new ArrayList<>(newNotifications));
                }
            }
        });
        // ListState comes from the load-more path; the Resource observed below comes from the
        // whole-list refresh path. The two feed different binding variables.
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            if (loadingState != null) {
                binding.setState(loadingState);
            }
        });

        getViewModel().getListState().observe(getViewLifecycleOwner(), resourceState -> {
            if (resourceState != null) {
                binding.setViewModel(resourceState);
            }
        });

        binding.setTitle(getString(R.string.no_notifications_yet));
        // The retry tap for a failed whole-list load goes to retryRefresh; the load-more retry
        // below goes to retryLoadMore.
        binding.setOnRefresh(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().retryRefresh();
            }
        });
        binding.setOnLoadMore(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().retryLoadMore();
            }
        });

        getViewModel().getTotal().observe(getViewLifecycleOwner(), total -> {
            if (total != null) {
                binding.setCount(total);
            }
        });

        // Keeps the swipe spinner in step with the view model; refreshNotifications sets this true
        // and resets it to false on both success and failure.
        getViewModel().getRefreshing().observe(getViewLifecycleOwner(), refreshing -> {
            if (refreshing != null) {
                binding.refreshLayout.setRefreshing(refreshing);
            }
        });
        // Event state comes only from loadAlbum: SHOW opens the blocking dialog with the message
        // given, and HIDE closes it; any other status is ignored.
        getViewModel().getEventState().observe(getViewLifecycleOwner(), viewVisibility -> {
            if (viewVisibility != null) {
                switch (viewVisibility.getStatus()) {
                    case SHOW:
                        showProgress(viewVisibility.getMessage());
                        break;
                    case HIDE:
                        dismissProgress();
                        break;
                    default:
                        break;
                }
            }
        });

        // Restores the saved items (an empty list if none were saved) and the paging counters, so
        // the next loadMore continues where the list left off. For example, saved page 3, loaded
        // count 40 and total 55 make the next loadMore request page 3.
        if (savedInstanceState != null) {
            NotificationAdapter adapter = getAdapter();
            if (adapter != null) {
                ArrayList<Notification> savedNotifications =
                        savedInstanceState.getParcelableArrayList(NOTIFICATIONS_KEY);
                adapter.setNotifications(savedNotifications == null ? new ArrayList<>() : savedNotifications);
            }

            getViewModel().getTotal().setValue(savedInstanceState.getInt(TOTAL_KEY, 0));
            getViewModel().setLoadedCount(savedInstanceState.getInt(LOADED_COUNT_KEY, 0));
            getViewModel().setPage(savedInstanceState.getInt(PAGE_KEY, 0));
        }

        // This runs after the observers are registered. An empty adapter triggers a full refresh
        // from page 1; restored items are instead published as a success state, so the layout
        // shows the list without a network call.
        if (this.adapter.getItems().isEmpty()) {
            getViewModel().refresh();
        } else {
            getViewModel().getListState().setValue(Resource.factory.success(this.adapter.getItems()));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Closes any open dialog and drops the reference before the view goes away.
        dismissProgress();
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Items are saved only if the adapter exists; the view-model counters are saved separately
        // below.
        super.onSaveInstanceState(outState);
        NotificationAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList<Notification> notifications = adapter.getItems();
            if (notifications != null) {
                outState.putParcelableArrayList(NOTIFICATIONS_KEY, notifications);
            }
        }
        // getViewModel may build the view model here if it has not been created yet; any exception
        // from that or from the reads is logged, and saving the remaining state does not fail.
        try {
            Integer total = getViewModel().getTotal().getValue();
            outState.putInt(TOTAL_KEY, total == null ? 0 : total);
            outState.putInt(LOADED_COUNT_KEY, getViewModel().getLoadedCount());
            outState.putInt(PAGE_KEY, getViewModel().getPage());
        } catch (Exception e) {
            getTracker().e("Can't save state : " + e.getMessage());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with no arguments bundle; all state comes from the view model or
         * the saved instance state.
         */
        public final InAppNotificationsFragment newInstance() {
            return new InAppNotificationsFragment();
        }
    }
}
