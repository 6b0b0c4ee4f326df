/*
 * Drives one RecyclerView with two sections, experiences above educations. Each section takes one
 * row per entry, or a single placeholder row when it is empty. Callers fill the two lists through
 * the set, add and update methods. Each of those, and each row's own delete, ends in onChanged,
 * which rebinds all rows and reports both counts. Positions map to list indices through
 * experienceRowCount, and each bound row captures its index in the listener it gives its binding,
 * so the full rebind keeps those indices current.
 */
package com.calvaria.feat_member_registration_funnel.experiences_educations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.feat_member_registration_funnel.R
import com.calvaria.feat_member_registration_funnel.StepCompletionListener
import com.calvaria.feat_member_registration_funnel.binding.EmptyStateAltBaseBinding
import com.calvaria.feat_member_registration_funnel.binding.EmptyStateBaseBinding
import com.calvaria.feat_member_registration_funnel.binding.FunnelAvatarBinding
import com.calvaria.feat_member_registration_funnel.binding.FunnelEntryBinding
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.Experience

/**
 * The experiences of the member, then the educations. An empty section shows one row that adds
 * the first entry; otherwise each entry can be edited or deleted, and the last entry of a section
 * offers to add another one. Every change reports the two counts to hasSelectedItemListener.
 */
class ExperiencesEducationsAdapter(
    private val addExperienceListener: StepCompletionListener,
    private val addEducationListener: StepCompletionListener,
    private val editExperienceListener: (Experience, Int) -> Unit,
    private val onAddFirstExperienceListener: () -> Unit,
    private val editEducationListener: (Education, Int) -> Unit,
    private val onAddFirstEducationListener: () -> Unit,
    private val hasSelectedItemListener: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public for reading; changing it directly notifies neither the view nor
     * hasSelectedItemListener, which only this adapter's own methods do.
     */
    val experiences = ArrayList<Experience>()

    val educations = ArrayList<Education>()

    /**
     * Never below 1, since an empty section still shows its placeholder. Example: 0 experiences
     * give 1 row, and 3 give 3.
     */
    private val experienceRowCount: Int
        get() = if (experiences.isEmpty()) 1 else experiences.size

    private val educationRowCount: Int
        get() = if (educations.isEmpty()) 1 else educations.size

    fun setExperiences(list: List<Experience>) {
        experiences.clear()
        experiences.addAll(list)
        onChanged()
    }

    fun setEducations(list: List<Education>) {
        educations.clear()
        educations.addAll(list)
        onChanged()
    }

    /**
     * Appends at the end, so the new entry becomes the last one and takes over the add-another
     * flag after the rebind.
     */
    fun addExperience(experience: Experience) {
        experiences.add(experience)
        onChanged()
    }

    /**
     * A position outside the list, such as -1, changes nothing and reports nothing.
     */
    fun updateExperience(experience: Experience, position: Int) {
        if (position in experiences.indices) {
            experiences[position] = experience
            onChanged()
        }
    }

    fun addEducation(education: Education) {
        educations.add(education)
        onChanged()
    }

    fun updateEducation(education: Education, position: Int) {
        if (position in educations.indices) {
            educations[position] = education
            onChanged()
        }
    }

    /**
     * A full rebind refreshes the last-entry flag and the captured indices, which shift on every
     * add or delete. The listener then gets the experience count first and the education count
     * second.
     */
    private fun onChanged() {
        notifyDataSetChanged()
        hasSelectedItemListener(experiences.size, educations.size)
    }

    /**
     * Example: 2 experiences and no educations give 2 + 1 = 3 rows, the last one being the
     * empty-educations placeholder.
     */
    override fun getItemCount(): Int = experienceRowCount + educationRowCount

    /**
     * Positions below experienceRowCount are the experience section; all later positions are
     * educations, or the placeholder if there are none.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < experienceRowCount -> if (experiences.isEmpty()) EMPTY_EXPERIENCES else EXPERIENCE
        educations.isEmpty() -> EMPTY_EDUCATIONS
        else -> EDUCATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EMPTY_EXPERIENCES -> EmptyExperiencesHolder(
                DataBindingUtil.inflate(inflater, R.layout.experiences_empty_item, parent, false)
            )
            EXPERIENCE -> ExperienceHolder(
                DataBindingUtil.inflate(inflater, R.layout.experience_entry_item, parent, false)
            )
            EMPTY_EDUCATIONS -> EmptyEducationsHolder(
                DataBindingUtil.inflate(inflater, R.layout.educations_empty_item, parent, false)
            )
            else -> EducationHolder(
                DataBindingUtil.inflate(inflater, R.layout.education_entry_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyExperiencesHolder -> holder.bind()
            is ExperienceHolder -> holder.bind(position)
            is EmptyEducationsHolder -> holder.bind()
            is EducationHolder -> holder.bind(position - experienceRowCount)
        }
    }

    inner class EmptyExperiencesHolder(private val binding: EmptyStateBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.setViewModel(object : StepCompletionListener {
                override fun onStepCompleted() = onAddFirstExperienceListener()
            })
            binding.executePendingBindings()
        }
    }

    inner class EmptyEducationsHolder(private val binding: EmptyStateAltBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.setViewModel(object : StepCompletionListener {
                override fun onStepCompleted() = onAddFirstEducationListener()
            })
            binding.executePendingBindings()
        }
    }

    inner class ExperienceHolder(private val binding: FunnelEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int) {
            val experience = experiences[index]
            binding.setItem(experience)
            // Each bind sets expanded to false, so the full rebind in onChanged resets it on every
            // row.
            binding.setExpanded(false)
            // Only the last experience offers to add another one.
            binding.setCurrent(index == experiences.lastIndex)
            binding.setListener(object : ItemActionListener {
                override fun onEdit() = editExperienceListener(experience, index)

                override fun onDelete() {
                    // Removes by the index captured at bind time. The rebind in onChanged then
                    // gives the rows below their shifted indices, and deleting the only experience
                    // brings the placeholder back.
                    experiences.removeAt(index)
                    onChanged()
                }

                override fun onAdd() = addExperienceListener.onStepCompleted()
            })
            binding.executePendingBindings()
        }
    }

    inner class EducationHolder(private val binding: FunnelAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int) {
            val education = educations[index]
            // The education binding takes the entry, the expanded flag, the last-entry flag and
            // the action listener under different variable names from the experience binding.
            binding.setProfile(education)
            binding.setIsExpanded(false)
            // Only the last education offers to add another one.
            binding.setIsVisible(index == educations.lastIndex)
            binding.setExperienceState(object : ItemActionListener {
                override fun onEdit() = editEducationListener(education, index)

                override fun onDelete() {
                    // Same delete path as for experiences; removing the only education shows the
                    // empty-educations placeholder again.
                    educations.removeAt(index)
                    onChanged()
                }

                override fun onAdd() = addEducationListener.onStepCompleted()
            })
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Codes shared by getItemViewType and onCreateViewHolder; any code not matched there
         * builds an education row.
         */
        private const val EMPTY_EXPERIENCES = 0
        private const val EXPERIENCE = 1
        private const val EMPTY_EDUCATIONS = 2
        private const val EDUCATION = 3
    }
}
