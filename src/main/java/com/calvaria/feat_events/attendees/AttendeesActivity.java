/*
 * Shows the attendee list of one event for one RSVP status, loading a first page on start and more
 * pages as the list scrolls to its end. The first page arrives through the attendees LiveData and
 * replaces the adapter's list. Later pages arrive through the more-attendees LiveData and are
 * appended, while the footer shows loading, stopped or error. Tapping a member opens that member's
 * profile.
 */
package com.calvaria.feat_events.attendees;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_events.R;
import com.calvaria.feat_events.databinding.ActivityEventsBinding;
import com.calvaria.feat_events.injection.DaggerEventsComponent;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.custom.EndlessScrollListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The members who answered an event with one status ("going" or "maybe_going"), fifteen a page.
 * The event comes in the "event" extra and the status name in the "status" extra.
 */
public final class AttendeesActivity extends BaseActivity {
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_STATUS = "status";

    public ViewModelProvider.Factory viewModelFactory;

    private AttendeesViewModel viewModel;
    private AttendeesAdapter adapter;
    /**
     * Stays 0 when the intent has no event, and that 0 is then sent with every request.
     */
    private long eventId;
    /**
     * The default when the status extra is absent; a present extra must be the exact name of an
     * RsvpCode constant, or valueOf throws IllegalArgumentException.
     */
    private RsvpCode status = RsvpCode.going;

    @Override
    public String getScreenName() {
        return "AttendeesActivity";
    }

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DaggerEventsComponent.builder()
                .context(this)
                .coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectAttendeesActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        if (event != null) {
            eventId = event.getId();
        }
        String statusName = getIntent().getStringExtra(EXTRA_STATUS);
        if (statusName != null) {
            status = RsvpCode.valueOf(statusName);
        }

        ActivityEventsBinding binding = (ActivityEventsBinding) DataBindingUtil.setContentView(this, R.layout.activity_attendees);
        setSupportActionBar(binding.toolbar);
        // the bar names the event whose attendees these are, not the app
        setTitle(event == null ? null : event.getName());
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AttendeesViewModel.class);
        // The first callback opens the tapped profile; the second calls refreshMoreAttendees
        // whenever the adapter invokes it.
        adapter = new AttendeesAdapter(profile -> {
            startActivity(Navigator.INSTANCE.profileIntent(this, profile));
            return Unit.INSTANCE;
        }, () -> {
            viewModel.refreshMoreAttendees();
            return Unit.INSTANCE;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.eventList.setLayoutManager(layoutManager);
        binding.eventList.setAdapter(adapter);
        binding.eventList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's page and item count are not passed on; requests carry only the
                // event id and status.
                viewModel.getMoreAttendees(eventId, status);
            }
        });
        // The binding's adapter variable takes a callback that reloads the first page through
        // refreshAttendees.
        binding.setAdapter(() -> viewModel.refreshAttendees());

        viewModel.getAttendeesLiveData().observe(this, resource -> {
            // Every resource reaches the binding, which shows loading and errors. The list itself
            // changes only on success with data, so an error keeps the rows already shown.
            binding.setState(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                adapter.setAttendees(resource.getData());
            }
        });
        viewModel.getMoreAttendeesLiveData().observe(this, this::onMoreAttendees);
        viewModel.getAttendees(eventId, status);
    }

    /**
     * Maps the page status to the footer. Example: LOADING sets a loading state, and SUCCESS with
     * ten profiles appends them and sets stopped(true). ERROR or any other status sets an error
     * state built from this activity.
     */
    private void onMoreAttendees(Resource<List<Profile>> resource) {
        if (resource.getStatus() == ResourceStatus.LOADING) {
            adapter.setLoadingMoreState(ListState.factory.loading());
        } else if (resource.getStatus() == ResourceStatus.SUCCESS) {
            if (resource.getData() != null) {
                adapter.addAttendees(resource.getData());
            }
            adapter.setLoadingMoreState(ListState.factory.stopped(true));
        } else {
            adapter.setLoadingMoreState(ListState.ListStateFactory.error$default(ListState.factory, this, null, 2, null));
        }
    }
}
