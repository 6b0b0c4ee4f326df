/*
 * Feeds a RecyclerView with a header row, one row per company and a trailing loading-more row.
 * With n companies, the header sits at position 0, company i at position i + 1, and the loading
 * row at n + 1. Because of this layout, every list index is shifted by one when rows are notified
 * or bound. Callers push data through setCompanies, addCompanies, updateCompany, setTotalCount and
 * setLoadingMoreState. Each of these notifies only the rows it touches, except setCompanies, which
 * refreshes everything. Row taps and taps on the loading row are routed to the CompanyInteractions
 * passed to the constructor.
 */
package com.calvaria.feat_company_directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_company_directory.databinding.CompanyInfoBinding;
import com.calvaria.feat_company_directory.databinding.CompanyLogoBinding;
import com.calvaria.model.company.Company;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyBaseViewHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Partial-update payload: a change that carries it refreshes only the company's info, not the
     * whole row.
     */
    private static final String FOLLOW_PAYLOAD = "follow";

    private final Context context;
    private final CompanyInteractions interactions;
    /**
     * Holds the list given to setCompanies by reference, and getCompanies returns that same list.
     * Outside changes to it therefore alter the rows without any notify call.
     */
    private ArrayList<Company> companies;

    /**
     * Shown by the header row; it stays 0 until setTotalCount is called.
     */
    private int totalCount;

    private final int headerViewType;
    private final int companyViewType;
    private final int loadingViewType;

    private ListState loadingMoreState;

    public CompanyListAdapter(Context context, CompanyInteractions interactions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(interactions, "interactions");

        this.context = context;
        this.interactions = interactions;

        companies = new ArrayList<>();

        // View types are 0, 1 and 2, for header, company and loading in that order.
        // onCreateViewHolder treats any type other than the first two as the loading row.
        this.headerViewType = 0;
        this.companyViewType = 1 + headerViewType;
        this.loadingViewType = 1 + companyViewType;

        // State shown by the loading row until setLoadingMoreState is first called.
        loadingMoreState = ListState.factory.stopped(true);
    }

    public final void addCompanies(ArrayList<Company> list) {
        Intrinsics.checkNotNullParameter(list, "companies");

        companies.addAll(list);

        // The inserted range starts after the header and the existing companies. Example: with 3
        // companies, adding 2 gives size 5, start 5 - 2 + 1 = 4 and count 2. Those are positions 4
        // and 5, and the loading row moves from 4 to 6.
        notifyItemRangeInserted(companies.size() - list.size() + 1, list.size());
    }

    public final void updateCompany(Company company) {
        Intrinsics.checkNotNullParameter(company, "company");
        // The match uses Company's equals, so the argument must equal the stored entry. If no
        // entry matches, nothing is changed or notified.
        int index = companies.indexOf(company);
        if (index >= 0) {
            getCompanies().set(index, company);
            // Adds 1 for the header, and passes the follow payload so that only the info binding
            // is refreshed.
            notifyItemChanged(index + 1, FOLLOW_PAYLOAD);
        }
    }

    public final ArrayList<Company> getCompanies() {
        return companies;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the loading row, so an empty list still shows 2
        // items.
        return companies.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 companies: the item count is 5, so position 0 is the header, positions 1
        // to 3 are companies and 4 is the loading row. With no companies, position 0 is the header
        // and position 1 is the loading row.
        return position == 0 ? headerViewType : (position == getItemCount() - 1) ? loadingViewType : companyViewType;
    }

    public final Context getContext() {
        return context;
    }

    public final CompanyInteractions getInteractions() {
        return interactions;
    }

    @Override
    public void onBindViewHolder(CompanyBaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        int viewType = getItemViewType(position);

        // Each branch also checks the holder's class, so a holder of the wrong class is left
        // unbound instead of failing a cast.
        if (viewType == headerViewType && holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(totalCount);
        } else if (viewType == loadingViewType && holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bind(loadingMoreState);
        } else if (viewType == companyViewType && holder instanceof CompanyViewHolder) {
            // Subtracting 1 undoes the header offset, so position 1 shows companies[0].
            Company company = companies.get(position - 1);
            Intrinsics.checkNotNullExpressionValue(company, "companies[position - 1]");
            ((CompanyViewHolder) holder).bind(company);
        }
    }

    @Override
    public void onBindViewHolder(CompanyBaseViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Empty payloads mean a full bind. Payloads that include the follow payload rebind only
        // the info. Any other non-empty payload list leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.contains(FOLLOW_PAYLOAD)) {
            // The cast is checked, so a holder that is not a company row is skipped.
            CompanyViewHolder companyHolder = holder instanceof CompanyViewHolder ? (CompanyViewHolder) holder : null;
            if (companyHolder != null) {
                Company company = companies.get(position - 1);
                Intrinsics.checkNotNullExpressionValue(company, "companies[position - 1]");
                companyHolder.updateFollowState(company);
            }
        }
    }

    @Override
    public CompanyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        CompanyBaseViewHolder holder;

        // Each view type inflates its own layout without attaching it to the parent, because
        // RecyclerView attaches the view itself.
        if (viewType == companyViewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.company_search_item_layout, parent, false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context),\n                        R.layout.company_search_item_layout, parent, false)");
            CompanyViewHolder companyViewHolder = new CompanyViewHolder((CompanyLogoBinding) binding);
            holder = companyViewHolder;
        } else if (viewType == headerViewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.company_list_header_layout, parent, false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context),\n                        R.layout.company_list_header_layout, parent, false)");
            HeaderViewHolder headerViewHolder = new HeaderViewHolder((CompanyInfoBinding) binding);
            holder = headerViewHolder;
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.loading_more_state, parent, false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context),\n                        R.layout.loading_more_state, parent, false)");
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder((StatusBaseBinding) binding);
            holder = loadingViewHolder;
        }

        return holder;
    }

    public final void setCompanies(ArrayList<Company> companies) {
        Intrinsics.checkNotNullParameter(companies, "companies");
        // Replaces the reference without copying, then redraws every row, including the header and
        // the loading row.
        this.companies = companies;
        notifyDataSetChanged();
    }

    public final void setLoadingMoreState(ListState loadingMoreState) {
        Intrinsics.checkNotNullParameter(loadingMoreState, "loadingMoreState");
        this.loadingMoreState = loadingMoreState;
        // The loading row is always last, so its index follows from the current item count.
        notifyItemChanged(getItemCount() - 1);
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // The header is always at position 0.
        notifyItemChanged(0);
    }

    /**
     * Base holder for all three row kinds; each subclass keeps its own typed binding.
     */
    public class CompanyBaseViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public CompanyBaseViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(CompanyListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;

        }

    }

    /**
     * Implemented by the owner; every company callback receives the company its row was bound to.
     */
    public interface CompanyInteractions {
        void onLoadMore();

        void onOpenClicked(Company company);

        void onFollowClicked(Company company);

        void onShareClicked(Company company);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class CompanyViewHolder extends CompanyBaseViewHolder {
        private final CompanyLogoBinding binding;

        public CompanyViewHolder(CompanyLogoBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(CompanyListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public CompanyLogoBinding getBinding() {
            return binding;
        }

        public final void bind(Company company) {
            Intrinsics.checkNotNullParameter(company, "company");
            getBinding().setInfo(company);
            // Picks the plural string by job count and passes the same count as the format
            // argument, so for example 1 and 5 can select different plural forms.
            getBinding().setTagline(CompanyListAdapter.this.getContext().getResources().getQuantityString(CompanyPluralStrings.followersCountPlural, company.getJobCount(), company.getJobCount()));
            // A new presenter is made on each bind and captures this row's company, so taps on a
            // recycled row report the company bound most recently.
            getBinding().setPresenter(new CompanyItemActions() {

                @Override
                public void onOpenClicked() {
                    getInteractions().onOpenClicked(company);
                }

                @Override
                public void onShareClicked() {
                    getInteractions().onShareClicked(company);
                }

                @Override
                public void onFollowClicked() {
                    getInteractions().onFollowClicked(company);
                }
            });
            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not first show the previous company.
            getBinding().executePendingBindings();
        }

        /**
         * Resets only the info; the tagline and presenter from the last full bind stay as they
         * were.
         */
        public final void updateFollowState(Company company) {
            Intrinsics.checkNotNullParameter(company, "company");
            getBinding().setInfo(company);
            getBinding().executePendingBindings();
        }
    }

    public final class HeaderViewHolder extends CompanyBaseViewHolder {
        private final CompanyInfoBinding binding;

        public HeaderViewHolder(CompanyInfoBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(CompanyListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public CompanyInfoBinding getBinding() {
            return binding;
        }

        public final void bind(int count) {
            getBinding().setCount(count);
            // A count of exactly 1 uses the singular string. Any other count, 0 included, is
            // formatted with US grouping, so 1234 becomes "1,234".
            getBinding().setText(
                    (count == 1) ?
                            getContext().getString(R.string.company_directory_count_one) :
                            getContext().getString(
                                    R.string.company_directory_count,
                                    NumberFormat.getNumberInstance(
                                            Locale.US).format(count
                                    )
                            )
            );
            getBinding().executePendingBindings();
        }
    }

    public final class LoadingViewHolder extends CompanyBaseViewHolder {
        private final StatusBaseBinding binding;

        public LoadingViewHolder(StatusBaseBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(CompanyListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public StatusBaseBinding getBinding() {
            return binding;
        }

        public final void bind(ListState listState) {
            Intrinsics.checkNotNullParameter(listState, "loadingMoreState");
            getBinding().setModel(listState);
            // Tapping the loading row asks the owner to load more, whatever state is bound.
            getBinding().setHandler(new SingleActionListener() {

                @Override
                public void onTap() {
                    getInteractions().onLoadMore();
                }
            });
            getBinding().executePendingBindings();
        }
    }
}
