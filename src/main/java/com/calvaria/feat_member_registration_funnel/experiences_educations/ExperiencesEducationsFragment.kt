/*
 * Registration funnel step where the user builds lists of work experiences and educations. Each
 * add or edit opens the same editor activity with an EditProfileType and its own request code, and
 * the returned item is added to or updated in the adapter, which holds both lists. The adapter
 * reports its item counts so the action button is enabled only while at least one item exists. The
 * action hands both lists to the activity-scoped view model and asks the host activity to advance
 * once saving completes. Both lists are kept in the saved-state bundle and restored after the
 * adapter is attached.
 */
package com.calvaria.feat_member_registration_funnel.experiences_educations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseFragment
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelViewModel
import com.calvaria.feat_member_registration_funnel.FunnelListener
import com.calvaria.feat_member_registration_funnel.R
import com.calvaria.feat_member_registration_funnel.StepCompletionListener
import com.calvaria.feat_member_registration_funnel.binding.ExperiencesBaseBinding
import com.calvaria.feat_member_registration_funnel.di.DaggerFunnelComponent
import com.calvaria.model.profile3.EditProfileType
import com.calvaria.model.profile3.Education
import com.calvaria.model.profile3.Experience
import javax.inject.Inject

class ExperiencesEducationsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the adapter's count callback writes to it, so that callback must
     * not fire before the view has been created.
     */
    lateinit var binding: ExperiencesBaseBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModel lazy reads viewModelFactory, so this injection has to run before viewModel is
     * first accessed.
     */
    override fun injectDependencies() {
        DaggerFunnelComponent.builder()
            .setContext(requireContext())
            .setCoreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build().inject(this)
    }

    /**
     * Lazy and held by the fragment rather than the view, so the lists survive the view being
     * destroyed and recreated while the fragment instance lives. Both the add listeners and the
     * add-first lambdas launch identical intents, so either path arrives at the same result
     * handler.
     */
    private val adapter: ExperiencesEducationsAdapter by lazy {
        // The edit lambdas pass the item and its adapter position; the edit handlers later require
        // a "position" extra in the result to update that slot. The count callback adds both
        // counts: 0 and 0 disables the button, while 1 and 0 or 0 and 2 enables it.
        ExperiencesEducationsAdapter(
            addExperienceListener = object : StepCompletionListener {
                override fun onStepCompleted() {
                    startActivityForResult(
                        Navigator.experienceEducationIntent(
                            requireContext(),
                            EditProfileType.ADD_EXPERIENCE
                        ),
                        REQUEST_CODE_ADD_EXPERIENCE
                    )
                }
            },
            addEducationListener = object : StepCompletionListener {
                override fun onStepCompleted() {
                    startActivityForResult(
                        Navigator.experienceEducationIntent(requireContext(), EditProfileType.ADD_EDUCATION),
                        REQUEST_CODE_ADD_EDUCATION
                    )
                }
            },
            editExperienceListener = { experience, position ->
                startActivityForResult(
                    Navigator.experienceEducationIntent(
                        requireContext(),
                        EditProfileType.EDIT_EXPERIENCE,
                        experience = experience,
                        position = position
                    ),
                    REQUEST_CODE_EDIT_EXPERIENCE
                )
            },
            onAddFirstExperienceListener = {
                startActivityForResult(
                    Navigator.experienceEducationIntent(
                        requireContext(),
                        EditProfileType.ADD_EXPERIENCE
                    ),
                    REQUEST_CODE_ADD_EXPERIENCE
                )
            },
            editEducationListener = { education, position ->
                startActivityForResult(
                    Navigator.experienceEducationIntent(
                        requireContext(),
                        EditProfileType.EDIT_EDUCATION,
                        education = education,
                        position = position
                    ),
                    REQUEST_CODE_EDIT_EDUCATION
                )
            },
            onAddFirstEducationListener = {
                startActivityForResult(
                    Navigator.experienceEducationIntent(requireContext(), EditProfileType.ADD_EDUCATION),
                    REQUEST_CODE_ADD_EDUCATION
                )
            },
            hasSelectedItemListener = { experiencesCount, educationCount ->
                binding.setEnabled(experiencesCount + educationCount != 0)
            }
        )
    }

    /**
     * Scoped to the activity, not the fragment, so every funnel step on the same activity shares
     * one instance and its loading state.
     */
    private val viewModel: MemberRegistrationFunnelViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[
            MemberRegistrationFunnelViewModel::class.java
        ]
    }

    /**
     * A list is only stored when it is non-empty; restore checks containsKey, so an empty list
     * leaves the adapter in its initial state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (adapter.experiences.isNotEmpty()) {
            outState.putParcelableArrayList(EXPERIENCES_KEY, adapter.experiences)
        }
        if (adapter.educations.isNotEmpty()) {
            outState.putParcelableArrayList(EDUCATIONS_KEY, adapter.educations)
        }
    }

    /**
     * Any request code not matched below is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ADD_EXPERIENCE -> {
                handleAddExperienceResult(resultCode, data)
            }
            REQUEST_CODE_EDIT_EXPERIENCE -> {
                handleEditExperienceResult(resultCode, data)
            }
            REQUEST_CODE_ADD_EDUCATION -> {
                handleAddEducationResult(resultCode, data)
            }
            REQUEST_CODE_EDIT_EDUCATION -> {
                handleEditEducationResult(resultCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<ExperiencesBaseBinding>(
            inflater,
            R.layout.fragment_experiences_educations,
            container,
            false
        ).apply {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not collect a duplicate.
            viewModel.loading.observe(viewLifecycleOwner, Observer { setVisibility(it) })

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter must be attached before the saved lists are restored further down, so
            // that those updates reach the visible list.
            recyclerView.adapter = adapter

            // Saving hands both adapter lists to the shared view model; the host activity is told
            // to advance only from the completion callback, and a host without
            // FunnelListener throws there rather than failing silently.
            setListener(object : ActionCallback {
                override fun onAction() {
                    viewModel.saveExperiencesAndEducations(
                        adapter.experiences,
                        adapter.educations
                    ) {
                        (activity as? FunnelListener ?: throw Exception(
                            "Activity doesn't implement FunnelListener"
                        )).onNext()
                    }
                }
            })
            // Starts disabled; only the adapter's count callback turns it on.
            setEnabled(false)
        }

        // Savedstate is null on first creation, so nothing is restored then; a missing list falls
        // back to an empty one.
        savedInstanceState?.takeIf { it.containsKey(EXPERIENCES_KEY) }
            ?.let { adapter.setExperiences(it.getParcelableArrayList<Experience>(EXPERIENCES_KEY) ?: emptyList()) }

        savedInstanceState?.takeIf { it.containsKey(EDUCATIONS_KEY) }
            ?.let { adapter.setEducations(it.getParcelableArrayList<Education>(EDUCATIONS_KEY) ?: emptyList()) }

        return binding.root
    }

    private fun handleAddExperienceResult(resultCode: Int, data: Intent?) {
        // A cancelled result, a missing extra or a null parcel all leave the adapter unchanged.
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("experience") == true) {
            data.getParcelableExtra<Experience>("experience")
                ?.let { adapter.addExperience(it) }
        }
    }

    private fun handleEditExperienceResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK
            && data?.hasExtra("experience") == true
            && data.hasExtra("position")
        ) {
            // The default of 0 is never used, because the condition above already requires the
            // "position" extra.
            val position = data.getIntExtra("position", 0)
            data.getParcelableExtra<Experience>("experience")
                ?.let { adapter.updateExperience(it, position) }
        }
    }

    private fun handleAddEducationResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("education") == true) {
            data.getParcelableExtra<Education>("education")
                ?.let { adapter.addEducation(it) }
        }
    }

    /**
     * Same checks as the experience edit: the result needs both the item and its position,
     * otherwise it is dropped.
     */
    private fun handleEditEducationResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK
            && data?.hasExtra("education") == true
            && data.hasExtra("position")
        ) {
            // The position comes from the result intent, not from local state, so it has to match
            // the index the edit lambda sent out.
            val position = data.getIntExtra("position", 0)
            data.getParcelableExtra<Education>("education")
                ?.let { adapter.updateEducation(it, position) }
        }
    }

    override fun getScreenName(): String {
        return "ExperiencesEducationsFragment"
    }

    /**
     * Always returns false; this screen reports itself as not cancellable.
     */
    fun isCancellable() = false

    companion object {
        /**
         * The four codes must stay distinct, since onActivityResult chooses the handler from the
         * code alone.
         */
        const val REQUEST_CODE_ADD_EXPERIENCE = 1001
        const val REQUEST_CODE_EDIT_EXPERIENCE = 1002
        const val REQUEST_CODE_ADD_EDUCATION = 1003
        const val REQUEST_CODE_EDIT_EDUCATION = 1004
        /**
         * These keys are used only for the saved-state bundle; the editor result extras use their
         * own literal keys "experience", "education" and "position".
         */
        const val EXPERIENCES_KEY = "experiences"
        const val EDUCATIONS_KEY = "educations"
    }
}
