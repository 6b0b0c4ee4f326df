/*
 * Feeds a RecyclerView with an organization's job previews. A header row shows the total count,
 * and a trailing call-to-action row labelled with the organization name appears only when fewer
 * jobs are held than that total. updateJobs replaces the list, total and name together and
 * refreshes every row; getItemCount and getItemViewType derive the row layout from those values,
 * onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. Job rows send
 * taps to openJob and save requests to JobSaveActions, whose result callback writes the saved flag
 * into the same JobPreview object and rebinds the row.
 */
package com.calvaria.feat_organization_profile.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.databinding.AbstractJobsHeaderBinding;
import com.calvaria.feat_organization_profile.databinding.OrganizationProfileButtonBinding;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.binding2.DetailBinding;
import com.calvaria.ui.callbacks.search.SearchActions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class OrganizationJobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    private final Function0<Unit> browseMoreJobs;
    /**
     * Total jobs the organization has, which can exceed jobs.size(); it drives the header number
     * and whether the call-to-action row exists, and stays 0 until updateJobs runs.
     */
    private int totalJobs;
    /**
     * List owned by the adapter through the copy in updateJobs; getJobs returns this same list,
     * which the fragment writes into saved instance state.
     */
    private ArrayList<JobPreview> jobs;
    private final JobSaveActions saveJobManager;
    private final Function1<JobPreview, Unit> openJob;
    private String organizationName;
    public OrganizationJobsAdapter(JobSaveActions saveJobManager,
                                   Function1<? super JobPreview, Unit> openJob,
                                   Function0<Unit> browseMoreJobs) {
        jobs = new ArrayList<>();
        organizationName = "";

        this.saveJobManager = saveJobManager;
        // Narrowing the wildcard lets the field be invoked with a JobPreview, which any function
        // accepting a supertype of JobPreview also takes.
        this.openJob = (Function1<JobPreview, Unit>) openJob;
        this.browseMoreJobs = browseMoreJobs;


    }

    public final Function0<Unit> getBrowseMoreJobs() {
        return this.browseMoreJobs;
    }

    public final ArrayList<JobPreview> getJobs() {
        return this.jobs;
    }

    public final Function1<JobPreview, Unit> getOpenJob() {
        return this.openJob;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, plus one for the call to action when fewer jobs are held
        // than totalJobs. Example: 3 jobs of 10 gives 5 rows, 3 of 3 gives 4 rows with no call to
        // action, and before any update the count is 1, the header alone.
        return this.jobs.size() + (this.jobs.size() < this.totalJobs ? 2 : 1);
    }

    // Position 0 is the header, the jobs follow, and the row after the last job is the call to action.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = 0;
        } else if (position == CollectionsKt.getLastIndex(this.jobs) + 2) {
            viewType = 2;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    public final JobSaveActions getSaveJobManager() {
        return this.saveJobManager;
    }

    public final void updateJobs(List<JobPreview> jobs, int totalJobs, String organizationName) {
        // Copying keeps the rows apart from later changes to the caller's list, while the
        // JobPreview objects themselves are the same instances.
        this.jobs = new ArrayList<>(jobs);
        this.totalJobs = totalJobs;
        this.organizationName = organizationName;
        // All rows are rebound because the header count and call-to-action label can change along
        // with the list.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        switch(viewType) {
            case 0: {
                HeaderViewHolder headerHolder;
                // A holder of another class is skipped rather than cast, so that row stays as it
                // was.
                if (holder instanceof OrganizationJobsAdapter.HeaderViewHolder) {
                    headerHolder = (OrganizationJobsAdapter.HeaderViewHolder)holder;
                } else {
                    headerHolder = null;
                }

                if (headerHolder != null) {
                    headerHolder.bind(this.totalJobs);
                }

                return;
            }
            case 1: {
                OrganizationJobsAdapter.JobViewHolder jobHolder;
                if (holder instanceof OrganizationJobsAdapter.JobViewHolder) {
                    jobHolder = (OrganizationJobsAdapter.JobViewHolder)holder;
                } else {
                    jobHolder = null;
                }

                if (jobHolder != null) {
                    // Job rows start at position 1 because the header takes position 0.
                    JobPreview job = this.jobs.get(position - 1);
                    jobHolder.bind(job);
                }

                return;
            }
            case 2: {
                CtaViewHolder ctaHolder;
                if (holder instanceof OrganizationJobsAdapter.CtaViewHolder) {
                    ctaHolder = (OrganizationJobsAdapter.CtaViewHolder)holder;
                } else {
                    ctaHolder = null;
                }

                if (ctaHolder != null) {
                    ctaHolder.bind(this.organizationName);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case 0: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.jobs_header_item, parent, false);
                AbstractJobsHeaderBinding headerBinding = (AbstractJobsHeaderBinding)binding;
                return new OrganizationJobsAdapter.HeaderViewHolder(headerBinding);
            }
            case 1:
            // Any view type other than 0 and 2 gets a job row.
            default: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.job_directory_item_layout, parent, false);
                DetailBinding detailBinding = (DetailBinding)binding;
                return new OrganizationJobsAdapter.JobViewHolder(detailBinding);
            }
            case 2: {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.jobs_cta_item, parent, false);
                OrganizationProfileButtonBinding buttonBinding = (OrganizationProfileButtonBinding)binding;
                return new OrganizationJobsAdapter.CtaViewHolder(buttonBinding);
            }
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final AbstractJobsHeaderBinding binding;
        public HeaderViewHolder(AbstractJobsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int totalCount) {
            this.binding.setCount(totalCount);
        }
    }

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        private final DetailBinding binding;

        public JobViewHolder(DetailBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final DetailBinding getBinding() {
            return this.binding;
        }

        /**
         * A new presenter is set on every bind, and its methods act on the model they are handed
         * rather than on the job captured here.
         */
        public final void bind(final JobPreview job) {
            this.binding.setDetailModel(job);
            // The frame is hidden in every job row.
            this.binding.frame.setVisibility(View.GONE);
            this.binding.setPresenter(new SearchActions() {
                @Override
                public void onSearchCleared() {
                }

                @Override
                public void onResultAdded(JobPreview model) {
                    // onResultAdded hands the model to the adapter's openJob function.
                    OrganizationJobsAdapter.this.getOpenJob().invoke(model);
                }

                @Override
                public void onResultRemoved(JobPreview model) {
                    // onResultRemoved asks JobSaveActions to save the model with the source tag
                    // organization_profile; the resulting saved flag comes back through
                    // SaveResultCallback.
                    OrganizationJobsAdapter.this.getSaveJobManager().saveJob(model, "organization_profile", new SaveResultCallback(model, JobViewHolder.this));
                }

            });
        }
    }

    // Receives the new saved state and rebinds the row with it.
    static final class SaveResultCallback extends Lambda implements Function1 {
        /**
         * job is the same object held in the adapter's list, so changing its flag also changes
         * what getJobs, and hence saved instance state, reports.
         */
        private final JobPreview job;
        private final OrganizationJobsAdapter.JobViewHolder holder;

        SaveResultCallback(JobPreview job, OrganizationJobsAdapter.JobViewHolder holder) {
            // Arity 1 matches the single saved argument that invoke receives.
            super(1);
            this.job = job;
            this.holder = holder;
        }

        public final void setSaved(boolean saved) {
            // The flag is written before setDetailModel so the rebound row shows the new state.
            this.job.setSavedJob(saved);
            this.holder.getBinding().setDetailModel(this.job);
        }

        @Override
        public Object invoke(Object saved) {
            // The argument is unboxed to a boolean, so the caller has to pass a Boolean.
            setSaved((Boolean) saved);
            return Unit.INSTANCE;
        }
    }

    public final class CtaViewHolder extends RecyclerView.ViewHolder {
        private final OrganizationProfileButtonBinding binding;

        public CtaViewHolder(OrganizationProfileButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The label is the organization name from the last updateJobs call.
         */
        public final void bind(final String organizationName) {
            this.binding.setLabel(organizationName);
            this.binding.setListener(new BrowseMoreListener() {
                @Override
                public void onBrowseMore() {
                    // Runs the browse-more function given to the constructor.
                    OrganizationJobsAdapter.this.getBrowseMoreJobs().invoke();
                }
            });

        }
    }

    public interface Callback {
        void onTrigger();
    }

    public interface BrowseMoreListener {
        void onBrowseMore();
    }

    /**
     * Holds no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
       private Companion() {
        }

       public Companion(DefaultConstructorMarker marker) {
           this();
       }
    }

}
