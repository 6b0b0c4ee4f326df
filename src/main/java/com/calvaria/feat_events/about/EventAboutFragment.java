/*
 * Shows one event's details: it fills a data-binding layout with the event, a formatted date
 * range, a clickable link description and a sized cover image, puts a marker on an embedded map,
 * and forwards RSVP and attendee-list taps. The event comes from the "event" argument; if it is
 * not fully loaded the view model loads it and renderState applies the result, otherwise the map
 * is drawn at once. A "force_attend" argument can ask for one RSVP change, which applyForcedAttend
 * makes at most once per fragment, with its guard flag kept across recreation. MapView lifecycle
 * calls are forwarded by hand from the fragment callbacks.
 */
package com.calvaria.feat_events.about;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_events.R;
import com.calvaria.feat_events.about.EventAboutFragment.Companion.ForceAttend;
import com.calvaria.feat_events.databinding.FragmentEventDetailBinding;
import com.calvaria.feat_events.injection.DaggerEventsComponent;
import com.calvaria.model.attendee.Attendee;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.DateHelper;
import com.calvaria.utils.DisplayUtils;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class EventAboutFragment extends BaseFragment {
    /**
     * Holds the newInstance factory and the ForceAttend enum, which are reached as
     * EventAboutFragment.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Must be set before the view model is first read, because the lazy view model asks for this
     * factory only on first access.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public AnalyticsLogger analytics;

    /**
     * Assigned in onCreateView; the getter returns null before that.
     */
    public FragmentEventDetailBinding binding;

    /**
     * Null until onCreateView and again after onDestroyView, which is why every lifecycle forward
     * checks it first.
     */
    private MapView mapView;

    /**
     * Becomes true once the forced RSVP step has run, even if no toggle was needed, so later
     * SUCCESS states or a recreated fragment do not toggle again.
     */
    private boolean hasForcedAttend;

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of that activity asking for the same class.
     */
    private final Lazy<EventAboutViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(
                    requireActivity(),
                    getViewModelFactory()
            ).get(EventAboutViewModel.class));

    /**
     * Resolved once from the arguments: no bundle or no key gives none, and "maybe" gives
     * ForceAttend.maybe; valueOf throws IllegalArgumentException for a string that names no
     * constant.
     */
    private final Lazy<ForceAttend> forceAttend = LazyKt.lazy(() -> {
        Bundle arguments = getArguments();
        String name;
        if (arguments == null) {
            name = null;
        } else {
            name = arguments.getString("force_attend", ForceAttend.none.name());
        }
        return ForceAttend.valueOf(name == null ? ForceAttend.none.name() : name);
    });

    private EventAboutViewModel getViewModel() {
        return viewModel.getValue();
    }

    private ForceAttend getForceAttend() {
        return forceAttend.getValue();
    }

    public final AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public final FragmentEventDetailBinding getBinding() {
        return binding;
    }

    public final void setBinding(FragmentEventDetailBinding binding) {
        this.binding = binding;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Builds the events component from this context and the core component located through the
     * application context, then injects this fragment; requireContext and requireActivity throw
     * unless the fragment is attached.
     */
    @Override
    public void injectDependencies() {
        DaggerEventsComponent.builder().context(requireContext()).coreComponent(
                CoreComponentLocator.INSTANCE.locate(
                        requireActivity().getApplicationContext()
                )
        ).build().injectEventDetail(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_event_about,
                container,
                false
        );
        setBinding((FragmentEventDetailBinding) inflated);

        // The layout calls this listener; RSVP taps only ask the view model to toggle, and the new
        // status comes back through the observed state.
        getBinding().setAttendees(new EventAboutListener() {
            @Override
            public void onImageClicked(String url) {
                // Opens a full-screen viewer for a one-item list holding the tapped URL, with the
                // status bar hidden.
                Context context = requireContext();
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                new ImageViewer.Builder<>(
                        context,
                        urls
                ).hideStatusBar(true).show();
            }

            @Override
            public void onMaybeClicked() {
                getViewModel().toggleMaybeGoing();
            }

            @Override
            public void onNotGoingClicked() {
                getViewModel().toggleNotGoing();
            }

            @Override
            public void onGoingClicked() {
                getViewModel().toggleGoing();
            }

            @Override
            public void onGoingShareClicked(Event event) {
                // Both share handlers log with the "event_page" source and open the attendee list
                // filtered by an RSVP code name; "interested" maps to maybe_going.
                getAnalytics().logGoToEventAttendees(
                        event.getId(),
                        event.getSlug(),
                        "going",
                        "event_page"
                );
                startActivity(
                        Navigator.INSTANCE.eventAttendeesIntent(
                                requireContext(),
                                event,
                                RsvpCode.going.name()
                        )
                );
            }

            @Override
            public void onInterestedShareClicked(Event event) {
                getAnalytics().logGoToEventAttendees(
                        event.getId(),
                        event.getSlug(),
                        "interested",
                        "event_page"
                );
                startActivity(
                        Navigator.INSTANCE.eventAttendeesIntent(
                                requireContext(),
                                event,
                                RsvpCode.maybe_going.name()
                        )
                );
            }
        });

        // Tied to the view lifecycle, so observation ends in onDestroyView and a new observer is
        // added for each new view.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> renderState(state));

        // MapView needs onCreate with the saved state before getMapAsync; the later lifecycle
        // calls are forwarded in the overrides below.
        mapView = getBinding().mapView;
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

        // Restores the guard so a recreated fragment does not apply the forced RSVP a second time.
        if (savedInstanceState != null && savedInstanceState.containsKey("has_forced_attend")) {
            hasForcedAttend = savedInstanceState.getBoolean("has_forced_attend");
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            Event event = (Event) arguments.getParcelable("event");
            if (event != null) {
                // A partial event is loaded through the view model and finished in renderState; a
                // full one is handled here without waiting for state.
                if (!event.isFullyLoaded()) {
                    getViewModel().loadEvent(event);
                } else {
                    // On this path the view-model state may still be empty, so applyForcedAttend
                    // treats the status as other; with force going that leads to one toggleGoing
                    // call.
                    applyForcedAttend();
                    showEventMap(event);
                }
            }
        }

        return getBinding().getRoot();
    }

    /**
     * Every status is passed to the binding; only SUCCESS with data and ERROR do more.
     */
    private void renderState(Resource<Event> state) {
        getBinding().setState(state);
        switch (state.getStatus()) {
            case SUCCESS: {
                Event event = state.getData();
                if (event == null) {
                    break;
                }

                getBinding().setEvent(event);
                // Each date is parsed with the offset pattern and split into "MMMM dd" and "HH:mm"
                // parts for event_date_time; the end part is added after " - " only when the end
                // date is non-empty.
                getBinding().setTitle(
                        getString(
                                R.string.event_date_time,
                                DateHelper.INSTANCE.changeFormat(
                                        event.getLocalizedStartDate(),
                                        "MMMM dd",
                                        "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                                ),
                                DateHelper.INSTANCE.changeFormat(
                                        event.getLocalizedStartDate(),
                                        "HH:mm",
                                        "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                                )
                        ) + (event.getLocalizedEndDate().isEmpty() ? "" :
                                " - " + getString(
                                        R.string.event_date_time,
                                        DateHelper.INSTANCE.changeFormat(
                                                event.getLocalizedEndDate(),
                                                "MMMM dd",
                                                "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                                        ),
                                        DateHelper.INSTANCE.changeFormat(
                                                event.getLocalizedEndDate(),
                                                "HH:mm",
                                                "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                                        )
                                ))
                );

                // The link text is the string resource with the URL inserted, and the prefix is
                // taken as everything before the last URL-length characters: for a 30-character
                // text and a 20-character URL, the first 10 characters get the regular font.
                String link = getString(
                        R.string.event_link_text,
                        event.getLink().getUrl()
                );
                SpannableString description = new SpannableString(link);
                // Skipped when the resource adds no characters beyond the URL, since the prefix
                // would be empty.
                if (link.length() - event.getLink().getUrl().length() > 0) {
                    SpannableUtils.applyFont(
                            description,
                            getContext(),
                            SpanUtils.Font.WORK_SANS_REGULAR,
                            link.substring(0, link.length() - event.getLink().getUrl().length())
                    );
                }
                SpannableUtils.applyFont(description, getContext(), SpanUtils.Font.WORK_SANS_MEDIUM, event.getLink().getUrl());
                // A tap always logs; a Custom Tab opens only when the host is a BaseActivity, so
                // in any other host nothing opens. Unit is returned because the callback is a
                // Kotlin function type.
                SpannableUtils.setClickableLink(description, event.getLink().getUrl(), () -> {
                    getAnalytics().logOpenCustomTabs("event_about", event.getLink().getUrl());
                    FragmentActivity activity = getActivity();
                    BaseActivity hostActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    if (hostActivity != null) {
                        CustomTabsIntent customTabsIntent =
                                hostActivity.getCalvariaCustomTabsIntentBuilder(hostActivity).build();
                        hostActivity.openCustomTab(
                                customTabsIntent,
                                Uri.parse(event.getLink().getUrl())
                        );
                    }
                    return Unit.INSTANCE;
                });
                getBinding().descriptionText.setText(description);
                // Without LinkMovementMethod the clickable span would not receive taps.
                getBinding().descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

                // The cover size comes from the event, with an 8 dp top margin converted to pixels
                // for this context.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        event.getImageWidth(getContext()),
                        event.getImageHeight(getContext())
                );
                params.topMargin = DisplayUtils.INSTANCE.dpToPx(requireContext(), 8f);
                getBinding().coverImage.setLayoutParams(params);
                // After the first run the guard makes this a no-op, while the map is drawn again
                // on every SUCCESS.
                applyForcedAttend();
                showEventMap(event);
                break;
            }
            // An error closes the whole host activity instead of showing a message here.
            case ERROR: {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the current RSVP from view-model state, falling back to other when state, event or
     * attendee is missing, and toggles only when it differs from the request; for example maybe
     * with status maybe_going does nothing, and maybe with status going calls toggleMaybeGoing.
     */
    private void applyForcedAttend() {
        if (hasForcedAttend) return;

        // Set before the switch so that none also counts as done.
        hasForcedAttend = true;

        RsvpCode rsvpCode = null;
        Resource<Event> state = getViewModel().getState().getValue();
        if (state != null) {
            Event event = state.getData();
            if (event != null) {
                Attendee attendee = event.getAttendee();
                if (attendee != null) {
                    rsvpCode = attendee.getStatusCode();
                }
            }
        }
        if (rsvpCode == null) {
            rsvpCode = RsvpCode.other;
        }
        switch (getForceAttend()) {
            case going:
                if (rsvpCode != RsvpCode.going) getViewModel().toggleGoing();
                break;
            case maybe:
                if (rsvpCode != RsvpCode.maybe_going) getViewModel().toggleMaybeGoing();
                break;
            case not_going:
                if (rsvpCode != RsvpCode.not_going) getViewModel().toggleNotGoing();
                break;
            default:
                // do nothing
                break;
        }
    }

    private void showEventMap(Event event) {
        if (mapView != null) {
            // The map arrives later through the callback, which keeps the event captured here.
            mapView.getMapAsync(googleMap -> moveMapToEvent(
                    event,
                    googleMap
            ));
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            // Forwarded before super.onPause, mirroring onResume, which forwards after
            // super.onResume.
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public String getScreenName() {
        return "EventAboutFragment";
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // Nulled after destroying so later forwards skip the released map.
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back.
        outState.putBoolean("has_forced_attend", hasForcedAttend);
    }

    /**
     * Adds an azure marker titled with the location name, opens its info window at once and moves
     * the camera to it without animation at zoom level 3.0.
     */
    private static void moveMapToEvent(
            Event event,
            GoogleMap googleMap
    ) {
        LatLng latLng = new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude());
        googleMap.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                        .title(event.getLocation().getName())
        ).showInfoWindow();
        googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target(latLng)
                                .zoom(3.0f)
                                .build()
                )
        );
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Packs the event and the forceAttend name under the keys the lazy fields read back;
         * forceAttend must be non-null because name() is called on it.
         */
        public final EventAboutFragment newInstance(Event event, ForceAttend forceAttend) {
            EventAboutFragment fragment = new EventAboutFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("event", event);
            arguments.putString("force_attend", forceAttend.name());
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * none requests no change; the others are matched in applyForcedAttend to going,
         * maybe_going and not_going.
         */
        public enum ForceAttend {
            none, going, maybe, not_going
        }
    }
}
