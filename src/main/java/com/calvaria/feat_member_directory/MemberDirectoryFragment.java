/*
 * Shows the member directory as a three-page pager: all members, the member's own network, and
 * connection requests, each a data-bound list fed by one MemberDirectoryViewModel. newInstance
 * stores a search keyword and a flag that opens the requests page. onCreateView creates the view
 * model first; the pager then builds each page through createPage, which wires search and paging
 * to the view model, observes that page's LiveData and starts its first load. Every list uses a
 * MembersAdapter, whose rows send connect and decline actions to the view model and open profiles
 * through Navigator.
 */
package com.calvaria.feat_member_directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.calvaria.CalvariaApplication;
import com.calvaria.R;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryAllMembersBinding;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryBinding;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryConnectionRequestsBinding;
import com.calvaria.feat_member_directory.allmembers.MemberActionListener;
import com.calvaria.feat_member_directory.binding.MemberDirectoryBinding;
import com.calvaria.feat_member_directory.contacts.ContactActions;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogFragment;
import com.calvaria.model.profile3.Member;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.ConnectionStatusBinding;
import com.calvaria.ui.callbacks.sheet.ConnectionListener;
import com.calvaria.utils.custom.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The member directory that memberDirectoryIntent and connectionRequestsIntent open over Home: its
 * pager holds all members, the member's network and the connection requests
 * (fragment_member_directory_all_members, _my_network, _connection_requests).
 */
public final class MemberDirectoryFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreateView; changing one side alone
     * loses the argument.
     */
    private static final String KEYWORD = "keyword";
    private static final String REQUESTS = "requests";

    /**
     * Filled from the application's component in injectDependencies; onCreateView passes it to
     * ViewModelProviders, so injection has to have run by then.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * One view model serves all three pages; it is set in onCreateView before the adapter builds
     * any page, and every lambda and listener below reads it.
     */
    private MemberDirectoryViewModel viewModel;

    /**
     * keyword is stored as given, null included, and later drives the first load of the all
     * members page; requests makes the pager open on the connection requests page.
     */
    public static MemberDirectoryFragment newInstance(String keyword, boolean requests) {
        MemberDirectoryFragment fragment = new MemberDirectoryFragment();
        Bundle args = new Bundle();
        args.putString(KEYWORD, keyword);
        args.putBoolean(REQUESTS, requests);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies() {
        CalvariaApplication.Companion.getCalvariaComponent().inject(this);
    }

    @Override
    public String getScreenName() {
        return "MemberDirectoryFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so pages rebuilt after the view is recreated get the same view
        // model and the data it already holds.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MemberDirectoryViewModel.class);
        String keyword = requireArguments().getString(KEYWORD);
        FragmentMemberDirectoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_directory, container, false);
        // A plain PagerAdapter over views rather than fragments: createPage inflates each page the
        // first time the pager asks for its position.
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Positions 0, 1 and 2 match the branches of createPage; the last branch there
                // catches every position other than 0 and 1.
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                // The page view doubles as the pager's key object, which isViewFromObject compares
                // by identity.
                View page = createPage(LayoutInflater.from(pager.getContext()), pager, position, keyword);
                pager.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object page) {
                // The observers set in createPage are bound to the fragment's view lifecycle, not
                // to this page, so removing the page does not remove them.
                pager.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        binding.pager.setOffscreenPageLimit(2); // all three pages stay built, so each observes and loads once
        if (requireArguments().getBoolean(REQUESTS)) {
            // Position 2 is the requests page; without this the pager opens on all members.
            binding.pager.setCurrentItem(2);
        }
        return binding.getRoot();
    }

    /**
     * Inflates the page for a position, gives its list a MembersAdapter, wires search and paging
     * to the view model, observes the matching LiveData, then starts the first load. Position 0 is
     * all members (contacts false), 1 is the network (contacts true), and anything else is
     * connection requests.
     */
    private View createPage(LayoutInflater inflater, ViewGroup pager, int position, String keyword) {
        if (position == 0) {
            FragmentMemberDirectoryAllMembersBinding page = DataBindingUtil.inflate(inflater, R.layout.fragment_member_directory_all_members, pager, false);
            MembersAdapter adapter = showMembers(page.memberList);
            // false selects the all members list in the view model; the network page passes true.
            loadMoreAtEnd(page.memberList, false);
            // The layout's pagination callback reloads with the keyword from the arguments, not
            // with the last query typed into the search bar.
            page.setPagination(() -> viewModel.loadMembers(keyword, false));
            page.setMemberActions(new MemberActionListener() {
                @Override
                public void onPrimaryAction() {
                    invite(); // Invite friends, under a search that found nobody
                }

                @Override
                public void onSecondaryAction() {
                    // binding_1: it draws nothing (an empty row and a badge with no picture) and its name says no action
                }
            });
            // Suggestion taps are ignored; only a submitted query reloads the list.
            page.searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
                @Override
                public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                }

                @Override
                public void onSearchAction(String currentQuery) {
                    // Reloads all members for the typed query; an empty query is passed on
                    // unchanged.
                    viewModel.loadMembers(currentQuery, false);
                }
            });
            // Each emission sets the page state and replaces the rows; when the resource carries
            // null data the old rows stay, and the total shown is the adapter's row count after
            // the update.
            viewModel.getMembers(false).observe(getViewLifecycleOwner(), resource -> {
                page.setState(resource);
                page.setTotalCount(adapter.set(resource.getData()));
            });
            // Starts the first load with the keyword from the arguments.
            viewModel.loadMembers(keyword, false);
            return page.getRoot();
        } else if (position == 1) {
            // The network page binds through MemberDirectoryBinding, whose setters differ from
            // page 0: setImageSource takes the reload callback and setResource the state.
            MemberDirectoryBinding page = DataBindingUtil.inflate(inflater, R.layout.fragment_member_directory_my_network, pager, false);
            MembersAdapter adapter = showMembers(page.memberList);
            loadMoreAtEnd(page.memberList, true);
            // The reload callback fetches the whole network with no keyword, so it drops any
            // search typed in the bar.
            page.setImageSource(() -> viewModel.loadMembers(null, true));
            page.setListener(new ContactActions() {
                @Override
                public void onSyncStarted() {
                    // binding_1: it draws nothing (an empty row and a badge with no picture) and its name says no action
                }

                @Override
                public void onSyncFinished() {
                    // binding_8: the app reads no device contacts, so there is nothing to sync; the button stays hidden
                }

                @Override
                public void onSyncFailed() {
                    invite(); // the invite card, and Invite friends under a search of the network that found nobody
                }
            });
            // the network's search; hasMore tells the page that its list is a search's result (the search bar stays, and an empty one offers Invite friends)
            page.searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
                @Override
                public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                }

                @Override
                public void onSearchAction(String currentQuery) {
                    // An empty query sets hasMore to false, so the list counts as the full network
                    // instead of a search result; any other text sets it to true.
                    page.setHasMore(!currentQuery.isEmpty());
                    // The query, empty or not, goes to the contacts list of the view model.
                    viewModel.loadMembers(currentQuery, true);
                }
            });
            // Same update as on page 0, but through setResource; null data keeps the previous rows
            // and count.
            viewModel.getMembers(true).observe(getViewLifecycleOwner(), resource -> {
                page.setResource(resource);
                page.setTotalCount(adapter.set(resource.getData()));
            });
            // First load of the full network, with no keyword.
            viewModel.loadMembers(null, true);
            return page.getRoot();
        }
        // Every position other than 0 and 1 ends here; no search listener or end-of-list loading
        // is wired for this page, so only the layout's pagination callback reloads it.
        FragmentMemberDirectoryConnectionRequestsBinding page = DataBindingUtil.inflate(inflater, R.layout.fragment_member_directory_connection_requests, pager, false);
        page.setListener(this::invite); // the invite card
        MembersAdapter adapter = showMembers(page.memberList);
        page.setPagination(() -> viewModel.loadRequests());
        viewModel.getRequests().observe(getViewLifecycleOwner(), resource -> {
            page.setState(resource);
            // The badge shows the adapter's row count after the update, for example 4 requests
            // give a badge of 4; null data keeps the previous count.
            page.setBadgeCount(adapter.set(resource.getData()));
        });
        // First load of the connection requests.
        viewModel.loadRequests();
        return page.getRoot();
    }

    /**
     * Shown as a child of this fragment under a fixed tag; it is reached from the invite cards and
     * from searches on pages 0 and 1 that found nobody.
     */
    private void invite() {
        MemberInviteDialogFragment.Companion.newInstance().show(getChildFragmentManager(), "invite_contacts_dialog");
    }

    /**
     * Each page gets its own adapter instance, so the three lists never share rows.
     */
    private MembersAdapter showMembers(RecyclerView list) {
        MembersAdapter adapter = new MembersAdapter();
        list.setAdapter(adapter);
        return adapter;
    }

    /** Members come a page at a time: the list's end asks for the next. */
    private void loadMoreAtEnd(RecyclerView list, boolean contacts) {
        // The list's layout manager must already be a LinearLayoutManager when this runs, or the
        // cast fails.
        list.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) list.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Passes the listener's page number and the list flag (true for the network) to
                // the view model.
                viewModel.loadMoreMembers(contacts, page);
            }
        });
    }

    /** The members' rows (member_directory_item_layout) with their connection's actions. */
    private final class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter's own copy of the rows; set replaces it as a whole.
         */
        private final List<Member> members = new ArrayList<>();

        /**
         * Replaces every row with data and redraws the whole list; null leaves the rows as they
         * were. Returns the row count after the call, for example null after 12 rows returns 12.
         */
        int set(List<Member> data) {
            if (data != null) {
                members.clear();
                members.addAll(data);
                notifyDataSetChanged();
            }
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated through data binding so that onBindViewHolder can fetch the binding back
            // from the item view.
            ConnectionStatusBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.member_directory_item_layout, parent, false);
            // An anonymous holder is enough, because the row binding carries all of the row's
            // state.
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Member member = members.get(position);
            ConnectionStatusBinding row = DataBindingUtil.getBinding(holder.itemView);
            // The member's position is looked up when the view model calls back, since set may
            // have moved the rows in the meantime; if the member is no longer in the list, indexOf
            // returns -1.
            Runnable changed = () -> notifyItemChanged(members.indexOf(member));
            row.setConnectionInfo(member);
            // Connect and accept both call connect with the same arguments, and reject and remove
            // both call decline.
            row.setConnectionListener(new ConnectionListener() {
                @Override
                public void onConnect() {
                    viewModel.connect(member, changed);
                }

                @Override
                public void onAccept() {
                    viewModel.connect(member, changed);
                }

                @Override
                public void onReject() {
                    viewModel.decline(member, changed);
                }

                @Override
                public void onRemove() {
                    viewModel.decline(member, changed);
                }

                @Override
                public void onViewProfile() {
                    // Both the profile action and a tap on an existing connection open the
                    // member's profile.
                    startActivity(Navigator.INSTANCE.memberProfileIntent(requireContext(), member));
                }

                @Override
                public void onConnectedClick() {
                    startActivity(Navigator.INSTANCE.memberProfileIntent(requireContext(), member));
                }
            });
            // Binds at once rather than on the next frame, so a recycled row never shows the
            // previous member.
            row.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
