/*
 * Shows suggested job previews in a RecyclerView. setJobs replaces the whole list and rebinds
 * every row. Each row binds a JobPreview together with a SearchActions presenter. onResultAdded
 * forwards the job to the openJob callback. onResultRemoved asks saveJobManager to save the job
 * under a source tag, then refreshes the row with the returned saved state. Each bind also adjusts
 * the row's margins, hides the frame, and decides how the pay range is shown.
 */
package com.calvaria.feat_course_page.suggested

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.feat_course_page.R
import com.calvaria.lib_save_job_manager.JobSaveActions
import com.calvaria.model.job.JobPreview
import com.calvaria.ui.binding2.DetailBinding
import com.calvaria.ui.callbacks.search.SearchActions
import com.calvaria.utils.DisplayUtils

internal class SuggestedJobsAdapter(
    val saveJobManager: JobSaveActions,
    val openJob: (JobPreview) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<JobPreview> = arrayListOf()

    fun setJobs(jobs: List<JobPreview>) {
        // The list is copied, so later changes to the caller's list do not alter the items without
        // a notify call.
        this.items = ArrayList(jobs)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check always passes here, because onCreateViewHolder creates only
        // JobViewHolder.
        if (holder is JobViewHolder) (holder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = DataBindingUtil.inflate<DetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.job_directory_item_layout, parent, false
        )
        return JobViewHolder(v)
    }

    internal inner class JobViewHolder(val binding: DetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(job: JobPreview) {
            binding.setDetailModel(job)
            binding.setPresenter(
                object : SearchActions {

                    override fun onSearchCleared() {}

                    override fun onResultAdded(job: JobPreview) {
                        openJob(job)
                    }

                    override fun onResultRemoved(job: JobPreview) {
                        // The callback receives the new saved state. The job is updated, and the
                        // row is rebound immediately so the saved indicator changes at once.
                        saveJobManager.saveJob(job, "course_page_suggested_jobs") {
                            job.setSavedJob(it)
                            binding.setDetailModel(job)
                            binding.executePendingBindings()
                        }
                    }
                }
            )
            binding.subtitle.maxLines = 2
            binding.subtitle.ellipsize = TextUtils.TruncateAt.END
            // The existing layout params are copied, then the margins are set to 0 dp at the end
            // and 10 dp at the start, converted to pixels.
            val params =
                RecyclerView.LayoutParams(binding.root.layoutParams)
            params.marginEnd = DisplayUtils.INSTANCE.dpToPx(binding.container.context, 0f)
            params.marginStart = DisplayUtils.INSTANCE.dpToPx(binding.container.context, 10f)
            binding.root.layoutParams = params
            binding.frame.visibility = View.GONE
            // Pending bindings are applied here, so the direct changes to row7 and timeText below
            // come after the bound values.
            binding.executePendingBindings()
            // A blank or whitespace-only pay range hides the row. A range longer than 14
            // characters, for example one of 15 characters, shows the see_details string instead.
            binding.row7.visibility =
                if (job.payRange.trim().isEmpty()) View.GONE else View.VISIBLE
            binding.timeText.text =
                if (job.payRange.length > 14) itemView.context.resources.getString(R.string.see_details) else job.payRange
        }
    }
}
