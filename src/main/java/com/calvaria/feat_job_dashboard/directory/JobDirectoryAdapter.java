/*
 * Feeds a RecyclerView with job rows followed by a single footer row that shows paging status and
 * requests more when tapped. Callers replace the whole list with setJobs, grow it with appendJobs,
 * and push footer status through setLoadingMoreState. Each job row gets a presenter whose
 * callbacks do one of three things: forward an open tap to JobListener, show a share/hide popup
 * menu, or toggle the saved state through JobSaveActions and report the change to the saved count.
 */
package com.calvaria.feat_job_dashboard.directory;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.JobDashboardResourceIds;
import com.calvaria.feat_job_dashboard.JobDashboardStrings;
import com.calvaria.feat_job_dashboard.R;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.ListState;
import com.calvaria.ui.binding2.DetailBinding;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.callbacks.search.SearchActions;
import com.calvaria.ui.image.SingleActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class JobDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Receives every row action; both the row presenters and the footer tap handler call back into
     * it.
     */
    private final JobListener listener;

    /**
     * Performs the save toggle for a job and reports the resulting saved flag through a callback
     * built in JobViewHolder.
     */
    private final JobSaveActions saveJobManager;

    /**
     * Job rows in display order; list index i equals adapter position i because the footer always
     * comes after the last job.
     */
    private ArrayList<JobPreview> jobs;

    /**
     * Status shown in the footer row; it starts as the factory's stopped state with its defaulted
     * argument.
     */
    private ListState loadingMoreState;

    public JobDirectoryAdapter(JobListener listener, JobSaveActions saveJobManager) {
        this.listener = listener;
        this.saveJobManager = saveJobManager;
        this.jobs = new ArrayList<>();
        this.loadingMoreState = ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null);
    }

    public final void setLoadingMoreState(ListState state) {
        this.loadingMoreState = state;
        // The footer is always the last position, so only that row is rebound; with no jobs that
        // is position 0.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Rows already shown are not rebound: with 10 jobs and 5 appended, positions 10 to 14 are
     * reported inserted and the footer moves from 10 to 15.
     */
    public final void appendJobs(List<JobPreview> jobs) {
        this.jobs.addAll(jobs);
        // New items start where the loading footer was.
        notifyItemRangeInserted(this.jobs.size() - jobs.size(), jobs.size());
    }

    // One extra row for the loading footer.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.jobs.size() + 1;
    }

    // 0 is the loading footer (last row), 1 is a job.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // With 3 jobs the count is 4, so position 3 is the footer and 0 to 2 are jobs; an empty
        // list yields only the footer at position 0.
        return (getItemCount() - 1 == position) ? 0 : 1;
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the
     * displayed rows out of step.
     */
    public final ArrayList<JobPreview> getJobs() {
        return this.jobs;
    }

    public final ListState getLoadingMoreState() {
        return this.loadingMoreState;
    }

    /**
     * Copies the input so that later changes to the caller's list do not reach the adapter, then
     * rebinds every row because no diff is computed.
     */
    public final void setJobs(List<JobPreview> jobs) {
        this.jobs = new ArrayList<>(jobs);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same view type used at creation; the instanceof checks skip binding
        // when a holder of the other kind arrives.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType == 1 && (holder instanceof JobViewHolder)) {
                JobViewHolder jobViewHolder = (JobViewHolder) holder;
                // Safe to index directly because type 1 is never the last position, so position is
                // below jobs.size().
                JobPreview jobPreview = this.jobs.get(position);
                jobViewHolder.bind(jobPreview);
                return;
            }
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bind(this.loadingMoreState);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the footer layout and any other type inflates a job row; the generic
        // bindings are cast to the generated types each holder expects.
        if (viewType == 0) {
            ViewDataBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),

                            R.layout.loading_more_state, parent,
                            false);
            return new LoadingViewHolder((StatusBaseBinding) loadingBinding);
        }
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),

                        R.layout.job_directory_item_layout, parent, false);
        return new JobViewHolder((DetailBinding) itemBinding);
    }

    /**
     * Footer row that displays the current ListState and lets a tap ask the listener for the next
     * page.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final StatusBaseBinding binding;

        public LoadingViewHolder(StatusBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ListState loadingMoreState) {
            this.binding.setModel(loadingMoreState);
            // A new handler is set on every bind, and a tap calls onLoadMore whatever state is
            // displayed.
            this.binding.setHandler(new SingleActionListener() {
                @Override
                public void onTap() {
                    JobDirectoryAdapter.this.listener.onLoadMore();
                }
            });
            // Applies the binding changes now, so a recycled row does not show stale content until
            // the next frame.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Job row that binds one JobPreview and installs a presenter with three callbacks: open the
     * job, show the overflow menu, and toggle saved.
     */
    public final class JobViewHolder extends RecyclerView.ViewHolder {

        private final DetailBinding binding;

        public JobViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(JobPreview job) {
            this.binding.setDetailModel(job);
            // The menu callbacks use the job captured in this bind, while the open and save
            // callbacks use the job passed in by the binding.
            this.binding.setPresenter(new SearchActions() {
                @Override
                public void onResultAdded(JobPreview job2) {
                    JobDirectoryAdapter.this.listener.onJobClick(job2);
                }

                @Override
                @SuppressLint("RestrictedApi")
                public void onSearchCleared() {
                    // The listener is told before the menu is built, so it sees every opening even
                    // if the user dismisses the popup.
                    JobDirectoryAdapter.this.listener.onJobMenuOpened(job);
                    MenuBuilder menu = new MenuBuilder(JobViewHolder.this.getBinding().getRoot().getContext());
                    // The menu comes from a resource; both item titles are then replaced with
                    // string constants, and the popup is anchored to the row's iconThird view with
                    // icons forced visible.
                    new MenuInflater(JobViewHolder.this.getBinding().getRoot().getContext()).inflate(JobDashboardResourceIds.resId, menu);
                    menu.findItem(ViewIds.actionShare).setTitle(JobDashboardStrings.saveTitle);
                    menu.findItem(ViewIds.actionHide).setTitle(JobDashboardStrings.hideTitle);
                    MenuPopupHelper popup = new MenuPopupHelper(JobViewHolder.this.getBinding().getRoot().getContext(), menu, JobViewHolder.this.getBinding().iconThird);
                    popup.setForceShowIcon(true);
                    menu.setCallback(new MenuBuilder.Callback() {
                        @Override
                        public boolean onMenuItemSelected(MenuBuilder menu2, MenuItem item) {
                            // Returns true for the two handled ids to consume the selection; any
                            // other id returns false so the menu can pass it on.
                            if (item.getItemId() == ViewIds.actionShare) {
                                JobDirectoryAdapter.this.listener.onShareJob(job);
                                return true;
                            } else if (item.getItemId() != ViewIds.actionHide) {
                                return false;
                            } else {
                                JobDirectoryAdapter.this.listener.onHideJob(job);
                                return true;
                            }
                        }

                        @Override
                        public void onMenuModeChange(MenuBuilder menu2) {
                        }
                    });
                    popup.show();
                }

                @Override
                public void onResultRemoved(JobPreview job2) {
                    // Sends the job to the save manager with a fixed source tag; the callback
                    // receives whether the job ends up saved.
                    JobDirectoryAdapter.this.saveJobManager.saveJob(job2, "dashboard_discover_jobs", new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean bool) {
                            // Function1 hands over a boxed Boolean; this bridge unboxes it and
                            // returns Unit as the Kotlin signature requires.
                            invoke(bool.booleanValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean saved) {
                            // Compares the old flag with the result to get a delta: saved to
                            // unsaved gives -1, unsaved to saved gives +1, and an unchanged result
                            // reports nothing.
                            if (job2.isSavedJob() && !saved) {
                                JobDirectoryAdapter.this.listener.onSavedCountChanged(-1);
                            } else if (!job2.isSavedJob() && saved) {
                                JobDirectoryAdapter.this.listener.onSavedCountChanged(1);
                            }
                            // The flag is written only after the comparison, because the delta
                            // depends on the old value; the model is then set again so the row
                            // redraws.
                            job2.setSavedJob(saved);
                            JobViewHolder.this.getBinding().setDetailModel(job2);
                            JobViewHolder.this.getBinding().executePendingBindings();
                        }
                    });
                }
            });
            this.binding.executePendingBindings();
        }

        public final DetailBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Row actions that go to the hosting screen; from this adapter, onSavedCountChanged always
     * receives a delta of +1 or -1, never a total.
     */
    public interface JobListener {
        void onHideJob(JobPreview job);

        void onJobClick(JobPreview job);

        void onJobMenuOpened(JobPreview job);

        void onLoadMore();

        void onSavedCountChanged(int n);

        void onShareJob(JobPreview job);
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
