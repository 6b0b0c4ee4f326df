/*
 * Feeds a RecyclerView of job search results that mixes a count header, job rows, loading rows
 * and, outside flat mode, a second block of suggested jobs. Each row's kind and data follow from
 * its position alone. getItemViewType maps positions to six integer types, onCreateViewHolder
 * inflates one of four holder classes, and onBindViewHolder turns the position back into an index
 * into items or suggestedJobs. The owner pushes data through setItems, addItems, addSuggestedJobs
 * and the state and filter setters, and each notifies only the rows it affects, so the position
 * arithmetic must agree across all of them. User actions leave through Listener, except non-flat
 * saving, which goes through saveJobManager.
 */
package com.calvaria.jobsearch.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.jobsearch.R
import com.calvaria.jobsearch.binding.ToggleBaseBinding
import com.calvaria.lib_save_job_manager.JobSaveActions
import com.calvaria.model.job.JobPreview
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter
import com.calvaria.model.jobsearch.JobSearchTab
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.ListStatus
import com.calvaria.ui.binding2.SummaryBinding
import com.calvaria.ui.binding2.DetailBinding
import com.calvaria.ui.binding2.StatusBaseBinding
import com.calvaria.ui.callbacks.search.SearchActions
import com.calvaria.ui.callbacks.search.SearchCallback
import com.calvaria.ui.image.SingleActionListener
import java.text.NumberFormat

/**
 * flatList picks between the two row layouts below, and hasMore both enables the header and hides
 * each row's menu anchor; both are fixed for the adapter's lifetime.
 */
class JobSearchResultAdapter(
    val saveJobManager: JobSaveActions,
    val listener: Listener,
    val flatList: Boolean,
    private val hasMore: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shown in the header and changed only by updateSearchFilter, which rebinds position 0.
     */
    var totalCount = 0
        private set

    /**
     * Main results; element i sits at position i + 1 because the header holds position 0. setItems
     * replaces it with a copy of the caller's list, and addItems appends to it.
     */
    var items = ArrayList<JobPreview>()
        private set

    /**
     * With results, the suggested header follows the header, n jobs and the loading row, so n = 3
     * gives position 5; with no results it is the first row, position 0.
     */
    private fun suggestedHeaderPosition(): Int = if (items.isEmpty()) 0 else items.size + 2

    // Suggested jobs come after the results, the loading row and the suggested header
    private fun getSuggestedJobIndexForPosition(position: Int): Int = position - suggestedHeaderPosition() - 1

    /**
     * Only grows, through addSuggestedJobs; setItems does not clear it.
     */
    var suggestedJobs = ArrayList<JobPreview>()
        private set

    fun addSuggestedJobs(jobs: List<JobPreview>) {
        // New rows go right after the existing suggestions: with 3 results and 2 suggestions
        // already shown, start = 5 + 1 + 2 = 8.
        val start = suggestedHeaderPosition() + 1 + suggestedJobs.size
        suggestedJobs.addAll(jobs)
        // Sizes match when the list was empty before this call, so the first batch also rebinds
        // the suggested header, whose flag depends on suggestedJobs being non-empty.
        if (suggestedJobs.size == jobs.size) {
            notifyItemChanged(suggestedHeaderPosition())
        }
        notifyItemRangeInserted(start, jobs.size)
    }

    /**
     * Flat: header, results, loading. Non-flat with results: header, n results, loading, suggested
     * header, m suggestions, suggested loading, so n + m + 4. Without results, only the suggestion
     * block remains, so m + 2.
     */
    override fun getItemCount(): Int {
        return if (flatList) {
            items.size + 2
        } else {
            if (items.isNotEmpty()) {
                items.size + 1 + 2 + suggestedJobs.size + 1
            } else {
                suggestedJobs.size + 2
            }
        }
    }

    // View types: 0 header, 1 job, 2 loading, 3 suggested header, 4 suggested job, 5 suggested loading
    override fun getItemViewType(position: Int): Int {
        return if (flatList) {
            when {
                position == 0 -> 0
                // The last row is always loading, so with no items position 1 is the loading row.
                position == itemCount - 1 -> 2
                else -> 1
            }
        } else {
            when {
                // With no results, the main header and loading rows are dropped and the suggestion
                // block starts at position 0.
                items.isEmpty() -> {
                    when {
                        position == 0 -> 3
                        position == itemCount - 1 -> 5
                        else -> 4
                    }
                }
                // Example with 3 results and 2 suggestions (9 rows): 0 header, 1 to 3 jobs, 4
                // loading, 5 suggested header, 6 and 7 suggestions, 8 suggested loading.
                position == 0 -> 0
                position in 1..items.size -> 1
                position == items.size + 1 -> 2
                position == items.size + 2 -> 3
                position == itemCount - 1 -> 5
                else -> 4
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are soft, so a holder of an unexpected class is left unbound instead of
        // throwing.
        when (getItemViewType(position)) {
            0 -> (holder as? HeaderViewHolder)?.bind(totalCount, jobSearchType, organizationFilter, hasMore)
            1 -> (holder as? JobViewHolder)?.bind(items[position - 1])
            2 -> (holder as? LoadingViewHolder)?.bind(state)
            3 -> (holder as? SuggestedHeaderViewHolder)?.bind()
            // With 3 results the suggested header is at 5, so position 6 reads suggestedJobs[0].
            4 -> (holder as? JobViewHolder)?.bind(suggestedJobs[getSuggestedJobIndexForPosition(position)])
            // Both loading rows share LoadingViewHolder but read different state fields.
            5 -> (holder as? LoadingViewHolder)?.bind(loadingMoreState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2 and 5 share one layout; every other type, including 1 and 4, gets the job row
        // layout.
        return when (viewType) {
            0 -> HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.job_directory_header_layout, parent, false))
            2, 5 -> LoadingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.loading_more_state, parent, false))
            3 -> SuggestedHeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.suggested_jobs_header_layout, parent, false))
            else -> JobViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.job_directory_item_layout, parent, false))
        }
    }

    /**
     * Status for the main loading row; assigning it directly skips the row refresh that
     * updateState performs.
     */
    var state: ListState = ListState.factory.stopped(true)

    fun setItems(list: List<JobPreview>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun updateState(state: ListState) {
        this.state = state
        // items.lastIndex + 2 equals items.size + 1, the loading row after the results; with 10
        // items, position 11 is notified.
        notifyItemChanged(items.lastIndex + 2)
    }

    private var jobSearchType = JobSearchTab.ALL

    fun updateSearchFilter(count: Int, jobSearchType: JobSearchTab) {
        // The header is rebound when the count or the search type changes.
        if (this.totalCount != count || this.jobSearchType != jobSearchType) {
            this.totalCount = count
            this.jobSearchType = jobSearchType
            notifyItemChanged(0)
        }
    }

    private var organizationFilter = JobSearchOrganizationFilter()

    fun setOrganizationFilter(organizationFilter: JobSearchOrganizationFilter) {
        this.organizationFilter = organizationFilter
        // Rebinds the header every time, even when the new filter equals the old one.
        notifyItemChanged(0)
    }

    /**
     * Status for the last row; the suggested header also reads it and counts as having content
     * while it is LOADING.
     */
    var loadingMoreState = ListState.factory.stopped(true)
        private set

    fun setLoadingMoreState(state: ListState) {
        loadingMoreState = state
        // With no suggestions the header's flag depends only on this status, so the header is
        // rebound too.
        if (suggestedJobs.isEmpty()) {
            notifyItemChanged(suggestedHeaderPosition())
        }
        notifyItemChanged(itemCount - 1)
    }

    fun addItems(list: List<JobPreview>) {
        items.addAll(list)
        // items.size - list.size + 1 is the old size plus one: 10 old items plus 5 new inserts
        // positions 11 to 15.
        notifyItemRangeInserted(items.size - list.size + 1, list.size)
    }

    fun updateJobSaved(jobId: Long, saved: Boolean) {
        // Only main results are searched, so a suggested job with the same id keeps its old flag.
        val index = items.indexOfFirst { it.jobId == jobId }
        if (index > -1) {
            // Mutates the JobPreview in place, then rebinds its row at index + 1 to account for
            // the header.
            items[index].isSavedJob = saved
            notifyItemChanged(index + 1)
        }
    }

    /**
     * Used for both main results and suggestions, so its callbacks cannot tell which block a job
     * came from.
     */
    inner class JobViewHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(job: JobPreview) {
            binding.setDetailModel(job)

            // Hidden when the pay range is empty or only whitespace.
            binding.row7.visibility = if (job.payRange.trim().isEmpty()) View.GONE else View.VISIBLE
            // Pay ranges longer than 14 characters are replaced by a fixed string resource rather
            // than shown in part.
            binding.timeText.text = if (job.payRange.length > 14) itemView.context.resources.getString(R.string.job_pay_range_corrupted) else job.payRange

            // A fresh presenter is built on each bind, so its callbacks capture this row's job.
            binding.setPresenter(object : SearchActions {
                override fun onResultAdded(job: JobPreview) {
                    listener.onJobClicked(job)
                }

                @SuppressLint("RestrictedApi")
                override fun onSearchCleared() {
                    listener.onJobMenuOpened(job)
                    // The menu is rebuilt from the XML resource each time it opens, and both item
                    // titles are overwritten with string resources.
                    val wrapper = MenuBuilder(binding.root.context)
                    MenuInflater(binding.root.context).inflate(R.menu.menu_result_job_saved, wrapper)
                    wrapper.findItem(R.id.action_save_job).setTitle(R.string.job_save)
                    wrapper.findItem(R.id.action_unsave_job).setTitle(R.string.job_remove)
                    // Anchored to binding.frame, the view whose visibility depends on hasMore
                    // below.
                    val popup = MenuPopupHelper(binding.root.context, wrapper, binding.frame)
                    popup.setForceShowIcon(true)
                    wrapper.setCallback(object : MenuBuilder.Callback {
                        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                            when (item.itemId) {
                                R.id.action_save_job -> {
                                    listener.onJobSaved(job)
                                    return true
                                }
                                R.id.action_unsave_job -> {
                                    listener.onJobUnsaved(job)
                                    return true
                                }
                            }
                            // Any other item id is reported as unhandled.
                            return false
                        }

                        override fun onMenuModeChange(menu: MenuBuilder) {
                        }

                    })
                    popup.show()
                }

                override fun onResultRemoved(job: JobPreview) {
                    // A member's list (suggestions after the results) saves; a visitor's flat list
                    // asks for the sign-in first.
                    if (!flatList) {
                        // shouldSave is the resulting saved state. The saved count moves by one
                        // only when it differs from the job's current flag, so a repeated answer
                        // gives no change.
                        saveJobManager.saveJob(job, "job_search_result") { shouldSave ->
                            if (job.isSavedJob && !shouldSave) {
                                listener.onSavedCountChanged(-1)
                            } else if (!job.isSavedJob && shouldSave) {
                                listener.onSavedCountChanged(1)
                            }
                            job.isSavedJob = shouldSave
                            binding.setDetailModel(job)
                            // Applied at once because this callback runs outside onBindViewHolder.
                            binding.executePendingBindings()
                        }
                    } else {
                        listener.onJobDetailsRequested(job)
                    }
                }
            })

            // This is reset on every bind because holders are reused across rows: the menu shows
            // on the saved and applied lists (hasMore false), whose listener answers its items.
            binding.frame.visibility = if (hasMore) View.GONE else View.VISIBLE

            binding.executePendingBindings()
        }
    }

    /**
     * second is true while there are suggestions or they are loading; first is true while there
     * are no main results.
     */
    inner class SuggestedHeaderViewHolder(private val binding: ToggleBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.setSecond(suggestedJobs.isNotEmpty() || loadingMoreState.status == ListStatus.LOADING)
            binding.setFirst(items.isEmpty())
            binding.executePendingBindings()
        }
    }

    inner class HeaderViewHolder(private val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(count: Int, jobSearchType: JobSearchTab, organizationFilter: JobSearchOrganizationFilter, hasMore: Boolean) {
            val res = binding.root.context.resources
            // The when is exhaustive over JobSearchTab, so each new tab needs its own label
            // resource here.
            val type = when (jobSearchType) {
                JobSearchTab.ALL -> R.plurals.jobsearch_result_label
                JobSearchTab.SAVED_JOBS -> R.plurals.jobsearch_saved_jobs_label
                JobSearchTab.APPLICATIONS -> R.plurals.jobsearch_applications_label
            }
            // count selects the plural form, and the formatted number fills it, grouped for the
            // default locale: 1234 becomes 1,234 in US English.
            val str = res.getQuantityString(type, count, NumberFormat.getNumberInstance().format(count))
            binding.setLabel(str)
            // The adapter's hasMore, passed in, enables the header.
            binding.setEnabled(hasMore)
            binding.setCount(count)
            binding.setJob(organizationFilter)
            binding.setPresenter(object : SearchCallback {
                override fun onSearchClosed() {
                    listener.onHeaderClicked()
                }
            })

            binding.executePendingBindings()
        }
    }

    /**
     * Serves both loading rows; a tap on either one calls the same onLoadMoreRequested.
     */
    inner class LoadingViewHolder(private val binding: StatusBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(state: ListState) {
            binding.setModel(state)
            binding.setHandler(object : SingleActionListener {
                override fun onTap() {
                    listener.onLoadMoreRequested()
                }

            })

            binding.executePendingBindings()
        }

    }

    /**
     * onSavedCountChanged receives +1 or -1 from the save callback in JobViewHolder.
     */
    interface Listener {
        fun onJobSaved(job: JobPreview)
        fun onJobUnsaved(job: JobPreview)
        fun onJobClicked(job: JobPreview)
        fun onJobMenuOpened(job: JobPreview)
        fun onJobDetailsRequested(job: JobPreview)
        fun onLoadMoreRequested()
        fun onHeaderClicked()
        fun onSavedCountChanged(value: Int)
    }
}
