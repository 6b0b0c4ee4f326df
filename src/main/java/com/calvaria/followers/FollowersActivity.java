/*
 * Shows a paged list of an organization's followers in a RecyclerView and opens a profile when a
 * row is tapped. The organization id comes from the intent. FollowersViewModel loads the first
 * page, and more pages load as the user scrolls to the last row. Its followers LiveData replaces
 * the ProfilesAdapter list and its moreFollowers LiveData extends it. Load and resource states are
 * pushed into the data-binding layout, whose two tap listeners both schedule a retry. The adapter
 * list, the total and the paging counters are saved to the instance state bundle, so a recreated
 * activity with restored rows skips the first request.
 */
package com.calvaria.followers;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.ToolbarListBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.ListStatus;
import com.calvaria.model.state2.Resource;
import com.calvaria.rxbus.LifecycleRxBus;
import com.calvaria.rxbus.event.feed.ProfileEvent;
import com.calvaria.ui.image.SingleActionListener;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class FollowersActivity extends ActivityInjectorBase {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public ToolbarListBinding binding;
    public ViewModelFactory viewModelFactory;
    private final ProfilesAdapter adapter = new ProfilesAdapter();
    /**
     * Created on the first getViewModel call, not in the constructor, so viewModelFactory must
     * already be set by then. The lookup goes through ViewModelProviders, so a recreated activity
     * gets the same FollowersViewModel instance back.
     */
    private final Lazy<FollowersViewModel> viewModel;

    public FollowersActivity() {
        viewModel = LazyKt.lazy(new Function0<FollowersViewModel>() {
            @Override
            public FollowersViewModel invoke() {
                FollowersActivity activity = FollowersActivity.this;
                return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(FollowersViewModel.class);
            }
        });
        // Added in the constructor, before onCreate, so the observer receives every lifecycle
        // event of this activity.
        getLifecycle().addObserver(new LifecycleRxBus(this));
    }

    private void initViews() {
        getBinding().recyclerView.setAdapter(adapter);
        // Loads the next page once the last item is visible and nothing is loading yet.
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging needs a LinearLayoutManager; with any other layout manager, manager stays
                // null and scrolling never loads more.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    int lastPosition = manager.findLastVisibleItemPosition();
                    // Needs more than one item and the last visible position equal to the last
                    // index. For example, with 20 profiles the check passes once position 19 is on
                    // screen, and a list of zero or one profiles never pages.
                    if (getAdapter().getProfiles().size() > 1 && lastPosition == getAdapter().getProfiles().size() - 1) {
                        ListState state = getViewModel().getLoadState().getValue();
                        // A null state counts as not loading, so the first scroll to the end can
                        // still start a request.
                        if ((state != null ? state.getStatus() : null) != ListStatus.LOADING) {
                            getViewModel().loadMoreFollowers(getOrganizationId());
                        }
                    }
                }
            }
        });
        // Copies are passed so the adapter owns its list, and later appends through addProfiles
        // leave the list held in the LiveData unchanged.
        getViewModel().getFollowers().observe(this, list -> {
            if (list != null) {
                getAdapter().setProfiles(new ArrayList<>(list));
            }
        });
        // Each emission is one page, appended after the current rows.
        getViewModel().getMoreFollowers().observe(this, list -> {
            if (list != null) {
                getAdapter().addProfiles(new ArrayList<>(list));
            }
        });
    }

    public final ProfilesAdapter getAdapter() {
        return adapter;
    }

    public final ToolbarListBinding getBinding() {
        return binding;
    }

    public final long getOrganizationId() {
        // Falls back to 0 when the intent has no organization_id extra, and that 0 is then passed
        // to every load.
        return getIntent().getLongExtra("organization_id", 0L);
    }

    public final FollowersViewModel getViewModel() {
        return (FollowersViewModel) viewModel.getValue();
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setBinding(ToolbarListBinding toolbarListBinding) {
        this.binding = toolbarListBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires activity_followers to produce a ToolbarListBinding, otherwise onCreate
        // fails here.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_followers);
        setBinding((ToolbarListBinding) contentBinding);
        setSupportActionBar(getBinding().toolbar);
        final FollowersActivity followersActivity = this;
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                followersActivity.finish();
            }
        });
        setTitle(getString(R.string.followers));
        initViews();
        // loadState feeds the binding's sort variable and followersResource feeds its filter
        // variable. Null values are skipped, so the last bound value stays.
        getViewModel().getLoadState().observe(this, state -> {
            if (state != null) {
                getBinding().setSort(state);
            }
        });
        getViewModel().getFollowersResource().observe(this, resource -> {
            if (resource != null) {
                getBinding().setFilter(resource);
            }
        });
        getBinding().setQuery(getString(R.string.loading_followers));
        // Both tap listeners do the same thing: set the loading state and, a second later, call
        // loadMoreFollowers. When nothing has been loaded yet, that falls back to a full
        // first-page load.
        getBinding().setListener(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().scheduleRetry(FollowersActivity.this.getOrganizationId());
            }
        });
        getBinding().setSecondListener(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().scheduleRetry(FollowersActivity.this.getOrganizationId());
            }
        });
        getViewModel().getTotal().observe(this, total -> {
            if (total != null) {
                getBinding().setCount(total.intValue());
            }
        });
        // Restore runs after the observers are registered. The saved page, total and totalLoaded
        // overwrite the view model's values, so scrolling continues from the saved page rather
        // than page 1.
        if (savedInstanceState != null) {
            ArrayList<Profile> savedProfiles = savedInstanceState.getParcelableArrayList("followers");
            // A missing list becomes an empty one, so the emptiness check below still works.
            getAdapter().setProfiles(savedProfiles == null ? new ArrayList<>() : savedProfiles);
            getViewModel().getTotal().setValue(Integer.valueOf(savedInstanceState.getInt("total")));
            getViewModel().setTotalLoaded(savedInstanceState.getInt("total_loaded"));
            getViewModel().setPage(savedInstanceState.getInt("page"));
        }
        // An empty adapter means nothing was restored, so the first page is requested. Otherwise
        // the restored list is published as a successful followersResource without a network
        // request.
        if (adapter.getProfiles().isEmpty()) {
            getViewModel().loadFollowers(getOrganizationId());
        } else {
            getViewModel().getFollowersResource().setValue(Resource.factory.success(adapter.getProfiles()));
        }
    }

    @Subscribe
    public final void onOpenProfileEvent(ProfileEvent event) {
        startActivity(Navigator.INSTANCE.profileIntent(this, event.getProfile()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter's live list is saved as it is; these keys must match the ones read in
        // onCreate.
        outState.putParcelableArrayList("followers", adapter.getProfiles());
        try {
            Integer totalValue = getViewModel().getTotal().getValue();
            // A null total is saved as 0, so restore always reads back an Integer.
            outState.putInt("total", totalValue == null ? 0 : totalValue.intValue());
            outState.putInt("total_loaded", getViewModel().getTotalLoaded());
            outState.putInt("page", getViewModel().getPage());
        } catch (Exception e) {
            // A failure while reading view model values is logged instead of thrown. The followers
            // list was already written before the try.
            getLogger().e("Can't save state : " + e.getMessage());
        }
    }

    @Override
    public String getScreenName() {
        return "FollowersActivity";
    }
}
