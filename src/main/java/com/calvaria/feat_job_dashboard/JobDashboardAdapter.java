/*
 * Feeds a RecyclerView with one row per entry in an ordered section list, using each section's
 * enum ordinal as the row's view type. onCreateViewHolder turns that ordinal back into a
 * data-binding layout and a section-specific holder, wired to its injected listener and, for some,
 * the shared job-save actions or preferences. Section data arrives later through the
 * set...Resource methods and setOnboardingManager. Each stores its value only when its section is
 * in the list, then calls notifyItemChanged with a string tag. The payload overload of
 * onBindViewHolder reads that tag and rebinds just the matching holder, so setSections must run
 * before any setter.
 */
package com.calvaria.feat_job_dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.companies.CompanyListViewHolder;
import com.calvaria.feat_job_dashboard.companies.CompanyListener;
import com.calvaria.feat_job_dashboard.databinding.CompanyListBindingBase;
import com.calvaria.feat_job_dashboard.databinding.DashboardBinding;
import com.calvaria.feat_job_dashboard.databinding.GeneratedBindingBase;
import com.calvaria.feat_job_dashboard.databinding.MySchoolJobsSectionBinding;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardEmptyStateBinding;
import com.calvaria.feat_job_dashboard.databinding.JobDetailsBinding;
import com.calvaria.feat_job_dashboard.databinding.JobTitleBinding;
import com.calvaria.feat_job_dashboard.databinding.SeekingPreferencesBindingBase;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselViewHolder;
import com.calvaria.feat_job_dashboard.joblist.JobListHolder;
import com.calvaria.feat_job_dashboard.joblist.JobListListener;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListHolder;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;
import com.calvaria.feat_job_dashboard.onboarding.OnboardingViewHolder;
import com.calvaria.feat_job_dashboard.promo.PromoListener;
import com.calvaria.feat_job_dashboard.promo.PromoViewHolder;
import com.calvaria.feat_job_dashboard.searches.SearchListener;
import com.calvaria.feat_job_dashboard.searches.SearchSectionViewHolder;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembers;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersViewHolder;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.feat_onboarding.binding.QuestionBindingBase;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.company.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Final, and built with every listener up front; holders receive the listeners only at creation,
 * so changing one needs a new adapter.
 */
public final class JobDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Handed only to the suggested-members holder in onCreateViewHolder.
     */
    private final BasePreferencesManager preferencesManager;
    private final RecentJobListListener latestJobsSectionListener;
    private final SearchListener mySearchesSectionListener;
    private final JobCarouselListener mySchoolJobsSectionListener;
    private final PromoListener newContentSectionListener;
    private final CompanyListener companiesHiringSectionListener;
    private final SuggestedMembersListener suggestedMembersListener;
    private final JobListListener followedCompaniesJobsSectionListener;
    /**
     * One instance is shared by the latest-jobs holder, the school-jobs carousel holder and the
     * followed-companies job-list holder.
     */
    private final JobSaveActions saveJobManager;
    /**
     * Element order is adapter position order, so index 0 is the top row; only setSections assigns
     * it, always with a fresh list, and nothing edits it in place.
     */
    private ArrayList<DashboardSection> sections;

    /**
     * These fields stay null until the matching setter runs while its section is in the list; each
     * payload branch below is skipped while its field is null, and control falls through to the
     * next test.
     */
    private OnboardingViewModel onboardingManager;
    private Resource<? extends List<JobAlert>> savedSearchesResource;
    private Resource<? extends List<JobSearchBundle>> recentSearchesResource;
    private Resource<? extends List<JobPreview>> mySchoolJobsResource;
    private Resource<? extends List<Company>> companiesToFollowResource;
    private Resource<SuggestedMembers> connectionsFromSchoolResource;
    private Resource<? extends List<JobPreview>> followedCompaniesJobsResource;
    private Resource<? extends List<JobPreview>> latestJobsResource;

    /**
     * Every dependency is null-checked up front, so a missing listener fails at construction
     * rather than at the first onCreateViewHolder; the section list starts empty, giving an item
     * count of zero until setSections is called.
     */
    public JobDashboardAdapter(JobSaveActions saveJobManager, BasePreferencesManager preferencesManager, RecentJobListListener latestJobsSectionListener, SearchListener mySearchesSectionListener, JobCarouselListener mySchoolJobsSectionListener, PromoListener newContentSectionListener, CompanyListener companiesHiringSectionListener, SuggestedMembersListener suggestedMembersListener, JobListListener followedCompaniesJobsSectionListener) {
        Intrinsics.checkNotNullParameter(saveJobManager, "saveJobManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(latestJobsSectionListener, "latestJobsSectionListener");
        Intrinsics.checkNotNullParameter(mySearchesSectionListener, "mySearchesSectionListener");
        Intrinsics.checkNotNullParameter(mySchoolJobsSectionListener, "mySchoolJobsSectionListener");
        Intrinsics.checkNotNullParameter(newContentSectionListener, "newContentSectionListener");
        Intrinsics.checkNotNullParameter(companiesHiringSectionListener, "companiesHiringSectionListener");
        Intrinsics.checkNotNullParameter(suggestedMembersListener, "suggestedMembersListener");
        Intrinsics.checkNotNullParameter(followedCompaniesJobsSectionListener, "followedCompaniesJobsSectionListener");
        this.saveJobManager = saveJobManager;
        this.preferencesManager = preferencesManager;
        this.latestJobsSectionListener = latestJobsSectionListener;
        this.mySearchesSectionListener = mySearchesSectionListener;
        this.mySchoolJobsSectionListener = mySchoolJobsSectionListener;
        this.newContentSectionListener = newContentSectionListener;
        this.companiesHiringSectionListener = companiesHiringSectionListener;
        this.suggestedMembersListener = suggestedMembersListener;
        this.followedCompaniesJobsSectionListener = followedCompaniesJobsSectionListener;
        this.sections = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Row count equals section count, so it is zero before setSections and after it is given
        // an empty list.
        return this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal doubles as the view type, and onCreateViewHolder and the payload
        // branches compare against the same ordinals, so reordering the enum keeps them
        // consistent; a position outside the list throws IndexOutOfBoundsException from
        // ArrayList.get.
        return this.sections.get(position).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    // Partial rebinds: only the section whose data changed is refreshed; anything else falls back to a full bind.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        JobCarouselViewHolder jobCarouselViewHolder;
        RecentJobListHolder recentJobListHolder;
        CompanyListViewHolder companyListViewHolder;
        SearchSectionViewHolder searchSectionViewHolder;
        JobListHolder jobListHolder;
        SuggestedMembersViewHolder suggestedMembersViewHolder;
        OnboardingViewHolder onboardingViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView merges the tags from several notifyItemChanged calls on one position into
        // this list, and passes an empty list after notifyDataSetChanged or when it drops payloads
        // for a row that is not attached; both empty cases land in the final else.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Each branch needs its tag in the payloads, the row at this position to be that section,
        // and the stored value to be non-null; the tags are the exact strings the setters pass to
        // notifyItemChanged, and only the first branch whose test passes runs.
        if (payloads.contains("latest_jobs") && getItemViewType(position) == DashboardSection.latest_jobs.ordinal() && this.latestJobsResource != null) {
            if (holder instanceof RecentJobListHolder) {
                recentJobListHolder = (RecentJobListHolder) holder;
            } else {
                recentJobListHolder = null;
            }
            // A holder of another class returns without binding anything and does not fall back to
            // the full bind.
            if (recentJobListHolder == null) {
                return;
            }
            // Data comes from the stored field, not from the payload; the tag strings are markers
            // only, so whatever the latest setter stored is what gets bound.
            Resource<? extends List<JobPreview>> resource = this.latestJobsResource;
            if (resource != null) {
                recentJobListHolder.bind(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("latestJobsResource");
                throw null;
            }
        } else if (payloads.contains("saved_searches") && getItemViewType(position) == DashboardSection.my_searches.ordinal() && this.savedSearchesResource != null) {
            if (holder instanceof SearchSectionViewHolder) {
                searchSectionViewHolder = (SearchSectionViewHolder) holder;
            } else {
                searchSectionViewHolder = null;
            }
            if (searchSectionViewHolder == null) {
                return;
            }
            Resource<? extends List<JobAlert>> resource = this.savedSearchesResource;
            if (resource != null) {
                searchSectionViewHolder.bindSavedSearches(resource);
                // Tests the recent field separately, because this branch's own condition only
                // guaranteed the saved-searches value.
                if (payloads.contains("recent_searches") && this.recentSearchesResource != null) {
                    searchSectionViewHolder.bindRecentSearches(this.recentSearchesResource);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("savedSearchesResource");
                throw null;
            }
        } else if (payloads.contains("recent_searches") && getItemViewType(position) == DashboardSection.my_searches.ordinal() && this.recentSearchesResource != null) {
            if (holder instanceof SearchSectionViewHolder) {
                searchSectionViewHolder = (SearchSectionViewHolder) holder;
            } else {
                searchSectionViewHolder = null;
            }
            if (searchSectionViewHolder == null) {
                return;
            }
            Resource<? extends List<JobSearchBundle>> resource = this.recentSearchesResource;
            if (resource != null) {
                searchSectionViewHolder.bindRecentSearches(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recentSearchesResource");
                throw null;
            }
        } else if (payloads.contains("my_school_jobs") && getItemViewType(position) == DashboardSection.my_school_jobs.ordinal() && this.mySchoolJobsResource != null) {
            if (holder instanceof JobCarouselViewHolder) {
                jobCarouselViewHolder = (JobCarouselViewHolder) holder;
            } else {
                jobCarouselViewHolder = null;
            }
            if (jobCarouselViewHolder == null) {
                return;
            }
            Resource<? extends List<JobPreview>> resource = this.mySchoolJobsResource;
            if (resource != null) {
                jobCarouselViewHolder.bindResource(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mySchoolJobsResource");
                throw null;
            }
        } else if (payloads.contains("companies_hiring") && getItemViewType(position) == DashboardSection.companies_hiring.ordinal() && this.companiesToFollowResource != null) {
            if (holder instanceof CompanyListViewHolder) {
                companyListViewHolder = (CompanyListViewHolder) holder;
            } else {
                companyListViewHolder = null;
            }
            if (companyListViewHolder == null) {
                return;
            }
            Resource<? extends List<Company>> resource = this.companiesToFollowResource;
            if (resource != null) {
                companyListViewHolder.bindResource(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("companiesToFollowResource");
                throw null;
            }
        } else if (payloads.contains("connection_from_school") && getItemViewType(position) == DashboardSection.suggested_members.ordinal() && this.connectionsFromSchoolResource != null) {
            if (holder instanceof SuggestedMembersViewHolder) {
                suggestedMembersViewHolder = (SuggestedMembersViewHolder) holder;
            } else {
                suggestedMembersViewHolder = null;
            }
            if (suggestedMembersViewHolder == null) {
                return;
            }
            Resource<SuggestedMembers> resource = this.connectionsFromSchoolResource;
            if (resource != null) {
                suggestedMembersViewHolder.bindResource(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("connectionsFromSchoolResource");
                throw null;
            }
        } else if (payloads.contains("onboarding") && getItemViewType(position) == DashboardSection.onboarding.ordinal() && this.onboardingManager != null) {
            if (holder instanceof OnboardingViewHolder) {
                onboardingViewHolder = (OnboardingViewHolder) holder;
            } else {
                onboardingViewHolder = null;
            }
            if (onboardingViewHolder == null) {
                return;
            }
            OnboardingViewModel onboardingViewModel = this.onboardingManager;
            if (onboardingViewModel != null) {
                onboardingViewHolder.bindOnboarding(onboardingViewModel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onboardingManager");
                throw null;
            }
        } else if (payloads.contains("followed_companies_jobs") && getItemViewType(position) == DashboardSection.followed_companies_jobs.ordinal() && this.followedCompaniesJobsResource != null) {
            if (holder instanceof JobListHolder) {
                jobListHolder = (JobListHolder) holder;
            } else {
                jobListHolder = null;
            }
            if (jobListHolder == null) {
                return;
            }
            Resource<? extends List<JobPreview>> resource = this.followedCompaniesJobsResource;
            if (resource != null) {
                jobListHolder.bind(resource);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("followedCompaniesJobsResource");
                throw null;
            }
        } else {
            // Reached for empty payloads, unknown tags, a tag arriving at a row of another
            // section, or a stored value that is still null.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == DashboardSection.onboarding.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.onboarding_layout, parent, false);
            // Throws, with this text as the message, if inflate returns null, before the cast and
            // the holder constructor see the value.
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.onboarding_layout,\n                        parent,\n                        false\n                    )");
            viewHolder = new OnboardingViewHolder((QuestionBindingBase) binding);
        } else if (viewType == DashboardSection.latest_jobs.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.latest_jobs_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.latest_jobs_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new RecentJobListHolder((JobDashboardEmptyStateBinding) binding, this.latestJobsSectionListener, this.saveJobManager);
        } else if (viewType == DashboardSection.my_searches.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.my_searches_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.my_searches_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new SearchSectionViewHolder((JobDetailsBinding) binding, this.mySearchesSectionListener);
        } else if (viewType == DashboardSection.my_school_jobs.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.my_school_jobs_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.my_school_jobs_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new JobCarouselViewHolder((MySchoolJobsSectionBinding) binding, this.mySchoolJobsSectionListener, this.saveJobManager);
        } else if (viewType == DashboardSection.new_content.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.new_content_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.new_content_section,\n                        parent,\n                        false\n                    )");
            // new_content has neither a setter nor a payload branch, so the promo holder gets only
            // its listener from this adapter.
            viewHolder = new PromoViewHolder((JobTitleBinding) binding, this.newContentSectionListener);
        } else if (viewType == DashboardSection.companies_hiring.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.companies_to_follow_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.companies_to_follow_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new CompanyListViewHolder((CompanyListBindingBase) binding, this.companiesHiringSectionListener);
        } else if (viewType == DashboardSection.suggested_members.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.suggested_members_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.suggested_members_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new SuggestedMembersViewHolder((DashboardBinding) binding, this.suggestedMembersListener, this.preferencesManager);
        } else if (viewType == DashboardSection.followed_companies_jobs.ordinal()) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.followed_companies_jobs_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.followed_companies_jobs_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new JobListHolder((SeekingPreferencesBindingBase) binding, this.followedCompaniesJobsSectionListener, this.saveJobManager);
        } else {
            // Any view type not matched above, including ordinals of sections without a dedicated
            // holder, gets a row with no listener or data.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), DashboardIds.empty_section, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                        LayoutInflater.from(parent.context),\n                        R.layout.empty_section,\n                        parent,\n                        false\n                    )");
            viewHolder = new EmptySectionViewHolder((GeneratedBindingBase) binding);
        }
        return viewHolder;
    }

    /**
     * All setters follow one pattern: find the section's position and, if it is present, store the
     * value and notify that position with the tag. If the section is absent, the value is
     * discarded rather than kept. A section added by a later setSections therefore shows nothing
     * until its setter runs again. Example: sections [onboarding, companies_hiring] give index 1
     * and notifyItemChanged(1, companies_hiring).
     */
    public final void setCompaniesHiringResource(Resource<? extends List<Company>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // indexOf returns the first match, so a section listed twice has only its first row
        // refreshed.
        int indexOf = this.sections.indexOf(DashboardSection.companies_hiring);
        if (indexOf >= 0) {
            this.companiesToFollowResource = resource;
            notifyItemChanged(indexOf, "companies_hiring");
        }
    }

    public final void setConnectionsFromSchoolResource(Resource<SuggestedMembers> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int indexOf = this.sections.indexOf(DashboardSection.suggested_members);
        if (indexOf >= 0) {
            this.connectionsFromSchoolResource = resource;
            notifyItemChanged(indexOf, "connection_from_school");
        }
    }

    public final void setFollowedCompaniesJobsResource(Resource<? extends List<JobPreview>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int indexOf = this.sections.indexOf(DashboardSection.followed_companies_jobs);
        if (indexOf >= 0) {
            this.followedCompaniesJobsResource = resource;
            notifyItemChanged(indexOf, "followed_companies_jobs");
        }
    }

    public final void setLatestJobsResource(Resource<? extends List<JobPreview>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int indexOf = this.sections.indexOf(DashboardSection.latest_jobs);
        if (indexOf >= 0) {
            this.latestJobsResource = resource;
            notifyItemChanged(indexOf, "latest_jobs");
        }
    }

    public final void setMySchoolJobsResource(Resource<? extends List<JobPreview>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int indexOf = this.sections.indexOf(DashboardSection.my_school_jobs);
        if (indexOf >= 0) {
            this.mySchoolJobsResource = resource;
            notifyItemChanged(indexOf, "my_school_jobs");
        }
    }

    public final void setOnboardingManager(OnboardingViewModel onboardingManager) {
        Intrinsics.checkNotNullParameter(onboardingManager, "onboardingManager");
        int indexOf = this.sections.indexOf(DashboardSection.onboarding);
        if (indexOf >= 0) {
            this.onboardingManager = onboardingManager;
            notifyItemChanged(indexOf, "onboarding");
        }
    }

    public final void setRecentSearchesResource(Resource<? extends List<JobSearchBundle>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Recent and saved searches share the my_searches row, and each setter notifies it with
        // its own tag.
        int indexOf = this.sections.indexOf(DashboardSection.my_searches);
        if (indexOf >= 0) {
            this.recentSearchesResource = resource;
            notifyItemChanged(indexOf, "recent_searches");
        }
    }

    public final void setSavedSearchesResource(Resource<? extends List<JobAlert>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int indexOf = this.sections.indexOf(DashboardSection.my_searches);
        if (indexOf >= 0) {
            this.savedSearchesResource = resource;
            // Sending saved searches alone rebinds only the saved list; the recent list is rebound
            // in the same pass only if recent_searches is merged into the same payload list.
            notifyItemChanged(indexOf, "saved_searches");
        }
    }

    /**
     * Copies the caller's list, so later changes to it do not move rows. notifyDataSetChanged
     * rebinds every visible row with empty payloads, which reaches only the full bind. Stored
     * values from earlier setters are kept, but no branch reapplies them until a setter notifies
     * again.
     */
    public final void setSections(List<? extends DashboardSection> setUp) {
        Intrinsics.checkNotNullParameter(setUp, "setUp");
        this.sections = new ArrayList<>(setUp);
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each instance references its adapter; the inflated root
     * becomes the row's itemView.
     */
    public final class EmptySectionViewHolder extends RecyclerView.ViewHolder {
        private final GeneratedBindingBase binding;

        public EmptySectionViewHolder(GeneratedBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
