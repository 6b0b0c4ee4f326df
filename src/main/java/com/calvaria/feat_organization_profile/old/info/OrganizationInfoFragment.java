/*
 * Shows one organization's profile: it takes an Organization parcelable from saved state or from
 * the fragment arguments and fills a data-bound layout with its description, key facts, contacts,
 * banner video and map marker. Members, albums and events come through OrganizationInfoViewModel
 * LiveData, and observers copy each successful result into its adapter and binding variables.
 * onSaveInstanceState writes the organization and the loaded lists under the keys onCreateView
 * reads back, so a recreated view restores them instead of loading again. The MapView created in
 * onCreateView gets lifecycle calls forwarded until onDestroyView destroys it and clears the
 * field.
 */
package com.calvaria.feat_organization_profile.old.info;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_organization_profile.R;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileDetailBinding;
import com.calvaria.feat_organization_profile.di.OrganizationProfileComponentImpl;
import com.calvaria.feat_organization_profile.old.info.albums.AlbumsAdapter;
import com.calvaria.feat_organization_profile.old.info.contacts.ContactsAdapter;
import com.calvaria.feat_organization_profile.old.info.events.EventsAdapter;
import com.calvaria.feat_organization_profile.old.info.members.MembersAdapter;
import com.calvaria.lib_video_player.VideoContainer;
import com.calvaria.lib_video_player.WebViewVideoPlayer;
import com.calvaria.model.album.Album;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.location.Place;
import com.calvaria.model.organization.Contact;
import com.calvaria.model.organization.KeyFact;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * analyticsModule and viewModelFactory are public fields read through getters; viewModelFactory is
 * read inside the lazy view model initializer, so it has to be set by the time getViewModel is
 * first called in onCreateView.
 */
public final class OrganizationInfoFragment extends BaseFragment {

    /**
     * Single shared Factory whose newInstance is the one shown way to put the organization into
     * the arguments under the "organization" key.
     */
    public static final Factory factory = new Factory();

    public AnalyticsLogger analyticsModule;

    public ViewModelProvider.Factory viewModelFactory;

    public OrganizationProfileDetailBinding binding;

    /**
     * Null before onCreateView and after onDestroyView, which is why every lifecycle forwarder
     * checks it before use.
     */
    private MapView mapView;

    /**
     * Lazy holders run their initializers on first getValue, which happens in onCreateView;
     * requireContext and the injected factory would not be usable in the constructor.
     */
    private final Lazy viewModel;
    private final Lazy albumsAdapter;
    private final Lazy upcomingEventsAdapter;
    private final Lazy pastEventsAdapter;
    private final Lazy membersAdapter;

    /**
     * Built eagerly, unlike the other adapters, because its constructor needs no context.
     */
    private final ContactsAdapter aboutAdapter;

    public OrganizationInfoFragment() {

        // Scoped to this fragment through ViewModelProviders.of(this, ...), using the injected
        // factory read at the moment of first access.
        viewModel = LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(OrganizationInfoViewModel.class));

        // First callback opens one tapped album; the second opens the full album list. Both log
        // analytics with the "organization_profile" source first.
        albumsAdapter = LazyKt.lazy(() -> new AlbumsAdapter(requireContext(), album -> {

            getAnalyticsModule().logGoToAlbum(album.getAlbumId(), "organization_profile");

            startActivity(Navigator.INSTANCE.albumDetailsIntent(
                    requireContext(),
                    album));

            return Unit.INSTANCE;

        }, () -> {

            // The list screen gets whatever albums state is current; if the state or its data is
            // null the tap does nothing. A null organization is logged with id 0.
            Resource<List<Album>> albumsResource = (Resource) getViewModel().getAlbumsState().getValue();

            if (albumsResource != null) {

                List<Album> albums = albumsResource.getData();

                if (albums != null) {

                    Organization organization = getBinding().getOrganization();

                    getAnalyticsModule().logGoToAlbumList(organization == null ? 0L : organization.getId(), "organization_profile");

                    startActivity(Navigator.INSTANCE.albumsIntent(
                            requireContext(),
                            albums));
                }
            }

            return Unit.INSTANCE;
        }));

        // Upcoming and past events use two separate EventsAdapter instances with identical tap
        // handling, so each keeps its own list.
        upcomingEventsAdapter = LazyKt.lazy(() -> new EventsAdapter(requireContext(), event -> {

            getAnalyticsModule().logGoToEvent(event.getId(), "organization_profile");

            startActivity(Navigator.INSTANCE.eventsIntent(
                    requireContext(),
                    event));

            return Unit.INSTANCE;
        }));

        pastEventsAdapter = LazyKt.lazy(() -> new EventsAdapter(requireContext(), event -> {

            getAnalyticsModule().logGoToEvent(event.getId(), "organization_profile");

            startActivity(Navigator.INSTANCE.eventsIntent(
                    requireContext(),
                    event));

            return Unit.INSTANCE;
        }));

        membersAdapter = LazyKt.lazy(() -> new MembersAdapter(member -> {

            startActivity(Navigator.INSTANCE.memberProfileIntent(
                    requireContext(),
                    member));

            return Unit.INSTANCE;
        }));

        aboutAdapter = new ContactsAdapter();
    }

    private AlbumsAdapter getAlbumsAdapter() {
        return (AlbumsAdapter) albumsAdapter.getValue();
    }

    private MembersAdapter getMembersAdapter() {
        return (MembersAdapter) membersAdapter.getValue();
    }

    private EventsAdapter getPastEventsAdapter() {
        return (EventsAdapter) pastEventsAdapter.getValue();
    }

    private EventsAdapter getUpcomingEventsAdapter() {
        return (EventsAdapter) upcomingEventsAdapter.getValue();
    }

    /**
     * The first call builds the view model through the lazy holder; the cast is needed because
     * Lazy is used raw here.
     */
    public final OrganizationInfoViewModel getViewModel() {
        return (OrganizationInfoViewModel) viewModel.getValue();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final OrganizationProfileDetailBinding getBinding() {
        return binding;
    }

    public final void setBinding(OrganizationProfileDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Name reported for screen tracking, which shouldTrackScreen turns on for this fragment.
     */
    @Override
    public String getScreenName() {
        return "OrganizationInfoFragment";
    }

    @Override
    public void injectDependencies() {

        // Builds the feature component from the core component found through the application
        // context, then injects this fragment; requireContext and requireActivity throw if the
        // fragment is not attached.
        OrganizationProfileComponentImpl.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectOrganizationInfoFragment(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        setBinding(DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_organization_info,
                container,
                false));

        getBinding().mAdminsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().mAdminsList.setAdapter(aboutAdapter);

        getBinding().mMembersList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Albums go into mMembersList, upcoming events into mLinksList and past events into
        // mJobsList, while members use mEventsList below; the view names do not follow the
        // content.
        getBinding().mMembersList.setAdapter(getAlbumsAdapter());

        getBinding().mLinksList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().mLinksList.setAdapter(getUpcomingEventsAdapter());

        getBinding().mJobsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().mJobsList.setAdapter(getPastEventsAdapter());

        MapView map = getBinding().mMapView;
        mapView = map;
        // MapView requires onCreate with the saved state before initMap calls getMapAsync.
        map.onCreate(savedInstanceState);

        // A vertical layout manager that refuses vertical scrolling, so the members list does not
        // scroll on its own and scrolling is left to the enclosing layout.
        getBinding().mEventsList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getBinding().mEventsList.setAdapter(getMembersAdapter());

        getBinding().setInfo(new OrganizationInfoActions() {
            @Override
            public void onMessageOrganization() {
                Organization organization = getBinding().getOrganization();
                // A null organization sends id 0; the view model hands back a conversation, whose
                // id opens the conversation screen.
                getViewModel().openConversation(organization == null ? 0L : organization.getId(), conversation -> {
                    startActivity(Navigator.INSTANCE.conversationByIdIntent(
                            requireContext(),
                            conversation.getConversationId()));
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onSeeAllMembers() {
                // The "+N members" button: all the members working there, from the same members
                // search as the three shown here.
                Organization organization = getBinding().getOrganization();
                // Without an organization the button does nothing and no analytics event is
                // logged.
                if (organization != null) {
                    getAnalyticsModule().logGoToRelatedEmployees("organization_profile");
                    startActivity(Navigator.INSTANCE.relatedEmployeesIntent(requireContext(), organization.getId()));
                }
            }

            @Override
            public void onOpenBanner() {
                Organization organization = getBinding().getOrganization();
                if (organization != null) {
                    String image = organization.getBannerImagePath();
                    if (image != null) {
                        // Shows the banner as a one-image gallery with the status bar hidden; a
                        // null banner path skips it.
                        new ImageViewer.Builder<>(requireContext(), kotlin.collections.CollectionsKt.arrayListOf(new String[]{image}))
                                .hideStatusBar(true)
                                .show();
                    }
                }
            }
        });

        // These three listeners request data again, for albums, members and events in that order,
        // passing id 0 when the binding holds no organization.
        getBinding().setCallback(new SingleActionListener() {
            @Override
            public void onTap() {
                Organization organization = getBinding().getOrganization();
                getViewModel().scheduleAlbums(organization == null ? 0L : organization.getId());
            }
        });

        getBinding().setAddHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                Organization organization = getBinding().getOrganization();
                getViewModel().scheduleMembers(organization == null ? 0L : organization.getId());
            }
        });

        getBinding().setEditHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                Organization organization = getBinding().getOrganization();
                getViewModel().scheduleEvents(organization == null ? 0L : organization.getId());
            }
        });

        // The binding receives every resource, whatever its status, but the adapter and the
        // members variable change only on SUCCESS with non-null data; the adapter gets its own
        // copy of the list.
        getViewModel().getMembersState().observe(getViewLifecycleOwner(), resource -> {

            getBinding().setMembersResource(resource);

            if (resource.getStatus() == ResourceStatus.SUCCESS) {

                List<Member> members = resource.getData();

                if (members != null) {

                    getBinding().setMembers(members);

                    getMembersAdapter().setMembers(new ArrayList<>(members));
                }
            }
        });

        // The title counts members beyond those loaded: with 12 in total and 3 loaded, the
        // banner_members plural gets 9 as both quantity and argument. It is recomputed only when
        // the count changes, reading whichever members list is current then.
        getViewModel().getMembersCount().observe(getViewLifecycleOwner(), totalMembers -> {

            getBinding().setMemberCount(totalMembers);

            Resource<List<Member>> membersResource = (Resource) getViewModel().getMembersState().getValue();

            if (membersResource != null) {

                List<Member> members = membersResource.getData();

                if (members != null) {

                    getBinding().setTitle(getResources().getQuantityString(
                            R.plurals.banner_members,
                            totalMembers - members.size(),
                            totalMembers - members.size()));
                }
            }
        });

        // Same pattern as members: the binding always gets the resource, and the adapter gets a
        // copy only on SUCCESS with data.
        getViewModel().getAlbumsState().observe(getViewLifecycleOwner(), resource -> {

            getBinding().setResource(resource);

            if (resource.getStatus() == ResourceStatus.SUCCESS) {

                List<Album> albums = resource.getData();

                if (albums != null) {

                    getAlbumsAdapter().setAlbums(new ArrayList<>(albums));
                }
            }
        });

        // Events are split on isPast, keeping order, and each event lands in exactly one list: [A
        // past, B upcoming, C past] gives upcoming [B] and past [A, C].
        getViewModel().getEventsState().observe(getViewLifecycleOwner(), resource -> {

            getBinding().setEventsResource(resource);

            if (resource.getStatus() == ResourceStatus.SUCCESS) {

                List<Event> events = resource.getData();

                if (events != null) {

                    ArrayList<Event> upcomingEvents = new ArrayList<>();
                    for (Event event : events) {
                        if (!event.isPast()) {
                            upcomingEvents.add(event);
                        }
                    }

                    // Adapters receive copies, while the binding variables hold the filtered lists
                    // themselves.
                    getUpcomingEventsAdapter().setEvents(new ArrayList<>(upcomingEvents));

                    getBinding().setLinks(upcomingEvents);

                    ArrayList<Event> pastEvents = new ArrayList<>();
                    for (Event event : events) {
                        if (event.isPast()) {
                            pastEvents.add(event);
                        }
                    }

                    getPastEventsAdapter().setEvents(new ArrayList<>(pastEvents));

                    getBinding().setAdmins(pastEvents);
                }
            }
        });

        Organization organization;
        // Saved state takes priority over the arguments, so a recreated view uses the organization
        // written by onSaveInstanceState. With neither present, everything below is skipped: no
        // loads, no contacts and no map.
        if (savedInstanceState != null && savedInstanceState.containsKey("organization")) {
            organization = savedInstanceState.getParcelable("organization");
        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                organization = null;
            } else {
                organization = arguments.getParcelable("organization");
            }
        }

        if (organization != null) {

            getBinding().setOrganizationData(organization);

            // The trailing newline comes before the key facts, each of which adds its own "\n\n"
            // prefix.
            getBinding().setDescription(organization.getDescription() + "\n");

            // Each pass reads the current description back and appends to it; a fact labelled
            // "Size" with value "50" adds "\n\nSize :\n50".
            for (KeyFact keyFact : organization.getKeyFacts()) {

                OrganizationProfileDetailBinding detailBinding = getBinding();
                String description = getBinding().getDescription();

                SpannableString text = new SpannableString("\n\n" + keyFact.getLabel() + " :\n" + keyFact.getValue());

                SpannableUtils.applyFont(text, getContext(), SpanUtils.Font.WORK_SANS_MEDIUM, keyFact.getLabel());
                SpannableUtils.applyFont(text, getContext(), SpanUtils.Font.WORK_SANS_REGULAR, keyFact.getValue());

                detailBinding.setDescription(description + text);
            }

            // The banner video plays only when the hosting activity implements VideoContainer and
            // supplies a container view; only the first banner's URL is used.
            if (!organization.getBanners().isEmpty()) {

                VideoContainer videoContainer = null;
                FragmentActivity activity = getActivity();
                if (activity instanceof VideoContainer) {
                    videoContainer = (VideoContainer) activity;
                }

                if (videoContainer != null) {

                    FrameLayout frameLayout = videoContainer.getVideoContainerView();

                    if (frameLayout != null) {

                        String videoUrl = kotlin.collections.CollectionsKt.first(organization.getBanners()).getData().getUrl();
                        WebView webView = getBinding().mWebView;
                        NestedScrollView scrollView = getBinding().mScrollView;

                        WebViewVideoPlayer.loadVideo$default(
                                WebViewVideoPlayer.INSTANCE,
                                videoUrl,
                                webView,
                                frameLayout,
                                scrollView,
                                false,
                                16,
                                null);
                    }
                }
            }

            // Placeholders and contacts missing a first or last name are left out
            List<Contact> realContacts = new ArrayList<>();
            for (Contact contact : organization.getContacts()) {
                if (!contact.isPlaceholder()) {
                    realContacts.add(contact);
                }
            }

            List<Contact> namedContacts = new ArrayList<>();
            for (Contact contact : realContacts) {
                // isBlank treats empty and whitespace-only names as missing, and both names must
                // pass.
                if (!StringsKt.isBlank(contact.getFirstName()) && !StringsKt.isBlank(contact.getLastName())) {
                    namedContacts.add(contact);
                }
            }

            // Replaces the adapter's contacts in place and redraws the whole list.
            aboutAdapter.getContacts().clear();
            aboutAdapter.getContacts().addAll(namedContacts);
            aboutAdapter.notifyDataSetChanged();

            // The presence of a saved key decides between restoring and loading; a null saved list
            // becomes an empty successful resource. The total is restored only when members were
            // saved too.
            if (savedInstanceState != null && savedInstanceState.containsKey("members")) {

                ArrayList<Member> members = savedInstanceState.getParcelableArrayList("members");

                getViewModel().getMembersState().setValue(Resource.factory.<List<Member>>success(
                        members == null ? new ArrayList<>() : members));

                if (savedInstanceState.containsKey("total_members")) {

                    getViewModel().getMembersCount().setValue(savedInstanceState.getInt("total_members"));

                }

            } else {

                // Nothing was saved for members, so both the list and its count come from a fresh
                // load.
                getViewModel().loadMembers(organization.getId());

            }

            // Albums follow the same rule: restore the saved list or load it by organization id.
            if (savedInstanceState != null && savedInstanceState.containsKey("albums")) {

                ArrayList<Album> albums = savedInstanceState.getParcelableArrayList("albums");

                getViewModel().getAlbumsState().setValue(Resource.factory.<List<Album>>success(
                        albums == null ? new ArrayList<>() : albums));

            } else {

                getViewModel().loadAlbums(organization.getId());

            }

            // Events follow the same rule, and the restored list passes through the observer's
            // past and upcoming split again.
            if (savedInstanceState != null && savedInstanceState.containsKey("events")) {

                ArrayList<Event> events = savedInstanceState.getParcelableArrayList("events");

                getViewModel().getEventsState().setValue(Resource.factory.<List<Event>>success(
                        events == null ? new ArrayList<>() : events));

            } else {

                getViewModel().loadEvents(organization.getId());

            }

            // The map is set up only when an organization exists; otherwise the MapView stays
            // blank.
            initMap();
        }

        return getBinding().getRoot();
    }

    private void initMap() {

        MapView map = mapView;
        if (map != null) {

            // The callback can run after onCreateView returns, so drawOrganizationLocation reads
            // the organization from the binding at that moment.
            map.getMapAsync(googleMap -> drawOrganizationLocation(googleMap));
        }

    }

    private void drawOrganizationLocation(GoogleMap googleMap) {

        Organization organization = getBinding().getOrganization();
        if (organization != null) {

            Place location = organization.getLocation();
            if (location != null) {

                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());

                // Hue 210 matches BitmapDescriptorFactory.HUE_AZURE; the info window with the
                // address opens straight away instead of waiting for a tap.
                googleMap.addMarker(new MarkerOptions()
                        .position(position)
                        .icon(BitmapDescriptorFactory.defaultMarker(210f))
                        .title(location.getAddress())).showInfoWindow();
                // Jumps without animation to zoom 3, a wide view centred on the marker.
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder()
                                .target(position)
                                .zoom(3f)
                                .build()));
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The map is destroyed and the field cleared before super, so later lifecycle forwarders
        // skip it.
        MapView map = mapView;
        if (map != null) {
            map.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        // Forwarded so the map can free memory when the system asks.
        super.onLowMemory();

        MapView map = mapView;
        if (map != null) {
            map.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        // Pause is forwarded before super and resume after super, mirroring each other.
        MapView map = mapView;
        if (map != null) {
            map.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        MapView map = mapView;
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // If the binding holds no organization, null is stored under the key, and onCreateView
        // then prefers that null over the arguments.
        outState.putParcelable("organization", getBinding().getOrganization());

        // Each list is saved only when its data is non-null, copied into an ArrayList because
        // putParcelableArrayList takes that type.
        Resource<List<Member>> membersResource = (Resource) getViewModel().getMembersState().getValue();
        if (membersResource != null) {
            List<Member> members = membersResource.getData();
            if (members != null) {
                outState.putParcelableArrayList("members", new ArrayList<>(members));
            }
        }

        // The count is saved under its own key and restored only together with the members list.
        Integer totalMembers = (Integer) getViewModel().getMembersCount().getValue();
        if (totalMembers != null) {
            outState.putInt("total_members", totalMembers);
        }

        Resource<List<Album>> albumsResource = (Resource) getViewModel().getAlbumsState().getValue();
        if (albumsResource != null) {
            List<Album> albumsList = albumsResource.getData();
            if (albumsList != null) {
                outState.putParcelableArrayList("albums", new ArrayList<>(albumsList));
            }
        }

        // Events are saved unsplit; the observer splits them again after the restore.
        Resource<List<Event>> eventsResource = (Resource) getViewModel().getEventsState().getValue();
        if (eventsResource != null) {
            List<Event> eventsList = eventsResource.getData();
            if (eventsList != null) {
                outState.putParcelableArrayList("events", new ArrayList<>(eventsList));
            }
        }

    }

    public static final class Factory {

        /**
         * The private constructor leaves the static factory field as the only instance.
         */
        private Factory() {
        }

        /**
         * Stores the organization under "organization", the key onCreateView reads when no saved
         * state has one.
         */
        public final OrganizationInfoFragment newInstance(Organization organization) {
            OrganizationInfoFragment fragment = new OrganizationInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("organization", organization);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

}
