/*
 * Builds the event screen from intent extras, then keeps its header in step with the event held by
 * the about tab's view model. onCreate binds the intent's event at once and wires a two-page
 * pager, with about first and feed second. Once the shared view model publishes a loaded event,
 * renderEvent rebinds the header and the following flag from the user's answer. The action button
 * hands the shown event to the feed page when that page exists, or starts the event input screen
 * itself.
 */
package com.calvaria.feat_events;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_events.about.EventAboutFragment;
import com.calvaria.feat_events.about.EventAboutFragment.Companion.ForceAttend;
import com.calvaria.feat_events.about.EventAboutViewModel;
import com.calvaria.feat_events.databinding.FragmentEventsBinding;
import com.calvaria.feat_events.feed.EventFeedFragment;
import com.calvaria.feat_events.injection.DaggerEventsComponent;
import com.calvaria.model.attendee.Attendee;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * One event: its header, an about tab and the event's feed. The event comes in the "event" extra
 * (only its id or slug may be set; the about tab then loads the rest), with an optional
 * "force_attend" answer for the about tab to apply. The post button shows while the user attends.
 */
public final class EventsActivity extends BaseActivity {
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_FORCE_ATTEND = "force_attend";

    /**
     * These must be set before onCreate, which passes viewModelFactory to ViewModelProviders.
     */
    public AnalyticsLogger analyticsModule;
    public UtmParametersProvider utmParamsManager;
    public BasePreferencesManager preferencesManager;
    public ViewModelProvider.Factory viewModelFactory;

    private FragmentEventsBinding binding;

    @Override
    public String getScreenName() {
        return "EventsActivity";
    }

    @Override
    public void injectDependencies() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DaggerEventsComponent.builder()
                .context(this)
                .coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext))
                .build()
                .injectEventsActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        // Without the extra the screen still opens, with an empty event in the header and in both
        // tabs.
        if (event == null) {
            event = new Event();
        }
        String forceAttend = getIntent().getStringExtra(EXTRA_FORCE_ATTEND);
        ForceAttend answer = ForceAttend.none;
        // The extra must hold the exact name of a ForceAttend constant, because valueOf throws
        // IllegalArgumentException for any other text; no extra means none.
        if (forceAttend != null) {
            answer = ForceAttend.valueOf(forceAttend);
        }

        binding = (FragmentEventsBinding) DataBindingUtil.setContentView(this, R.layout.activity_events);
        setSupportActionBar(binding.toolbar);
        // the bar shows the event's name (binding_3), not the app's
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.setEvent(event);
        // Stays false until a loaded event says the user answered going or maybe_going.
        binding.setFollowing(false);
        // The write button opens the composer through the feed, which shows the new post on return.
        binding.setHandler(selected -> {
            // A null event from the binding does nothing.
            if (selected != null) {
                // The feed page is in the fragment manager only once the pager has created it;
                // until then the loop finds nothing and the fallback intent runs.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof EventFeedFragment) {
                        ((EventFeedFragment) fragment).openEvent(selected);
                        return;
                    }
                }
                startActivity(Navigator.INSTANCE.eventInputIntent(this, selected));
            }
        });

        EventPagerAdapter adapter = new EventPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes tab order: about is position 0 and feed is position 1, and each
        // title is stored at the same index as its page.
        adapter.addFragment(EventAboutFragment.Companion.newInstance(event, answer), getString(R.string.event_tab_about));
        adapter.addFragment(EventFeedFragment.Factory.newInstance(event), getString(R.string.event_tab_feed));
        binding.pager.setAdapter(adapter);
        // Tabs take their labels from getPageTitle, so the adapter must be set on the pager first.
        binding.tabs.setupWithViewPager(binding.pager);

        // The about tab's view model is shared with this activity; its event fills the header.
        EventAboutViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(EventAboutViewModel.class);
        // Scoped to this activity, so the same instance lives across configuration changes and
        // goes to any fragment that asks with the activity as owner.
        viewModel.getState().observe(this, this::renderEvent);
    }

    private void renderEvent(Resource<Event> state) {
        // A missing state, or one without data, returns early, so the header keeps the event it
        // last showed.
        Event event = state == null ? null : state.getData();
        if (event == null) {
            return;
        }
        binding.setEvent(event);
        Attendee attendee = event.getAttendee();
        RsvpCode code = attendee == null ? null : attendee.getStatusCode();
        // Example: going or maybe_going gives true; not_going, no attendee entry or no status
        // gives false.
        binding.setFollowing(code == RsvpCode.going || code == RsvpCode.maybe_going);
    }

    private static final class EventPagerAdapter extends FragmentPagerAdapter {
        private final java.util.ArrayList<Fragment> fragments = new java.util.ArrayList<>();
        private final java.util.ArrayList<String> titles = new java.util.ArrayList<>();

        EventPagerAdapter(FragmentManager manager) {
            // Only the visible page is moved to the resumed state; the other page stays at
            // started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Fragments and titles are parallel lists and must grow together, since getItem and
         * getPageTitle read the same index.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
